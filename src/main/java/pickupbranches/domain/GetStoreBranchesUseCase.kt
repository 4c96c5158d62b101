/*
 * Fetches a store's pickup branches from the repository and passes each result on, with every
 * successful result reordered so opened branches come first. Each success also refills a cache of
 * branches paired with their store. findBranchById reads only that cache, so it can find a branch
 * only after the flow has been collected and has emitted a Success.
 */
package pickupbranches.domain

import app.data.Resource
import app.modifiers.PickUpStoreItem
import app.modifiers.PickupStoreBranch
import app.pickup3.BranchWithStore
import app.store.datasource.StoreRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

open class GetStoreBranchesUseCase(
    private val repo: StoreRepo
) {
    /**
     * Stays empty until the first Success arrives, and is fully replaced on each later one.
     */
    private var branches: List<BranchWithStore> = emptyList()

    open fun observeStoreBranches(
        storeId: String,
        latitude: Double,
        longitude: Double,
        countryISOCode: String
    ): Flow<Resource<PickUpStoreItem?>> {
        return repo.getBranches(
            storeId,
            latitude,
            longitude,
            countryISOCode
        )
            .onEach { resource ->
                if (resource is Resource.Success) {
                    // Sorting writes back into the emitted data before the cache is rebuilt, so
                    // collectors and the cache see the same order.
                    resource.data?.branches = sortByOpenedFirst(resource.data?.branches)
                    branches = toBranchItems(resource.data)
                }
            }
    }

    private fun toBranchItems(pickUpStoreItem: PickUpStoreItem?): List<BranchWithStore> {
        if (pickUpStoreItem == null || pickUpStoreItem.branches == null)
            return emptyList()
        return pickUpStoreItem.branches!!.map {
            BranchWithStore(it, pickUpStoreItem)
        }
    }

    // Opened branches come before the others
    private fun sortByOpenedFirst(branches: List<PickupStoreBranch>?): List<PickupStoreBranch>? {
        // Comparing second against first reverses false-before-true, so opened branches lead;
        // sortedWith is stable, so [closed A, opened B, opened C] becomes [B, C, A].
        return branches?.sortedWith { first, second ->
            compareValues(
                isOpened(second.workingStatus),
                isOpened(first.workingStatus)
            )
        }
    }

    private fun isOpened(workingStatus: PickUpStoreItem.StoreStatus?): Boolean {
        return workingStatus == PickUpStoreItem.StoreStatus.OPENED
    }

    /**
     * Throws NullPointerException when no cached branch has this id, including before any Success.
     */
    fun findBranchById(branchId: String) =
        branches.find { it.branch.id == branchId }!!
}
