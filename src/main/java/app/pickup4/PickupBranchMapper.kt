/*
 * Builds the branch list state for one pickup store. Each branch becomes a PickupBranchUiModel
 * that carries the store's id and name, localized branch name and address, and two flags: selected
 * for the first branch, and nearest for the branch with the smallest known distance. A null branch
 * list gives an empty state.
 */
package app.pickup4

import android.content.Context
import app.analytics.UiText
import app.modifiers.PickUpStoreItem

/**
 * Maps a store with its branches to the branch list state. The first branch comes selected, so
 * the list always has a selection to move.
 */
class PickupBranchMapper(private val context: Context) {

    fun toUiState(item: PickUpStoreItem): PickupBranchListState {
        // Prefers enName, then name, then arName, and falls back to "".
        val storeName = item.enName ?: item.name ?: item.arName.orEmpty()
        // Branches without a distance are skipped. Distances null, 3.0 and 1.5 pick the 1.5
        // branch. On a tie, minByOrNull keeps the first. If no branch has a distance, none is
        // flagged.
        val nearestId = item.branches.orEmpty().filter { it.distance != null }.minByOrNull { it.distance!! }?.id
        val branches = item.branches.orEmpty().mapIndexed { index, branch ->
            PickupBranchUiModel(
                id = branch.id,
                storeId = item.id,
                storeName = storeName,
                name = UiText.LocalizedText(branch.enName.orEmpty(), branch.arName ?: branch.enName.orEmpty()),
                address = if (branch.enDetailedAddress == null && branch.arDetailedAddress == null) {
                    // With no detailed address in either language, the plain address is used as
                    // dynamic text. If that is missing too, the address is null.
                    branch.address?.let { UiText.DynamicText(it) }
                } else {
                    UiText.LocalizedText(
                        branch.enDetailedAddress.orEmpty(),
                        branch.arDetailedAddress ?: branch.enDetailedAddress.orEmpty()
                    )
                },
                lat = branch.lat,
                lng = branch.lng,
                workingStatus = branch.workingStatus,
                pickupPrepMin = branch.pickupPrepMin,
                pickupPrepMax = branch.pickupPrepMax,
                distance = branch.distance,
                isSelected = index == 0,
                isNearestBranch = branch.id == nearestId
            )
        }
        return PickupBranchListState(branches.toMutableList())
    }
}
