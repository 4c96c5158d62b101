package pickup

import app.data.Resource
import app.modifiers.PickUpStoreItem
import app.modifiers.PickupStoreBranch
import app.pickup3.BranchWithStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pickupbranches.domain.GetStoreBranchesUseCase
import tech.renlerex.shopx.base.data.NoContentException

class NearestBranchUseCase(private val getStoreBranchesUseCase: GetStoreBranchesUseCase) {

    // Selects the closest branch.
    // Prefers the nearest open branch; falls back to nearest overall if none are open.
    private fun selectNearestBranch(branches: List<PickupStoreBranch>): PickupStoreBranch? {
        // Only the open half of the partition is used. Branches with any other status count only
        // in the fallback below.
        val (openBranches, _) = branches.partition { it.workingStatus == PickUpStoreItem.StoreStatus.OPENED }
        // A null distance ranks as farthest, so a branch with a known distance always wins over
        // one without. On equal distance the earlier branch in the list is kept.
        val open = openBranches.minByOrNull { it.distance ?: Double.MAX_VALUE }

        if (open != null) return open

        return branches.minByOrNull { it.distance ?: Double.MAX_VALUE }
    }

    // Maps a raw store-branches resource to the nearest branch together with its store.
    //
    // - If the store has a nearest branch, returns BranchWithStore; otherwise Success(null).
    // - A NoContentException error also maps to Success(null).
    private fun mapPickupResource(
        pickupStoreResource: Resource<PickUpStoreItem?>
    ): Resource<BranchWithStore?> {
        return when (pickupStoreResource) {
            is Resource.Success -> {
                val store = pickupStoreResource.data
                // An empty branch list gives null here, which ends up as Success(null), the same
                // as a missing store.
                val branch = store?.branches?.let { selectNearestBranch(it) }
                if (store != null && branch != null) {
                    Resource.Success(BranchWithStore(branch, store))
                } else {
                    Resource.Success(null)
                }
            }
            is Resource.Error -> {
                if (pickupStoreResource.exception is NoContentException) {
                    // No content is treated as success (null result).
                    Resource.Success(null)
                } else {
                    // Errors other than NoContentException, and Loading below, are passed on
                    // unchanged.
                    Resource.Error(pickupStoreResource.exception)
                }
            }
            is Resource.Loading -> pickupStoreResource
        }
    }

    fun getNearestBranch(
        storeId: String, lat: Double, lng: Double, countryISOCode: String
    ): Flow<Resource<BranchWithStore?>> {
        // flowOn moves both the upstream observation and this mapping onto Dispatchers.IO.
        // Collectors still receive results in their own context.
        return getStoreBranchesUseCase.observeStoreBranches(storeId, lat, lng, countryISOCode)
                .map { pickupStoreResource -> mapPickupResource(pickupStoreResource) }
                .flowOn(Dispatchers.IO)
    }
}
