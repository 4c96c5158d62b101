/*
 * Forwards a branch id and coordinates to the repository to observe travel details for that
 * branch.
 */
package app.store2

import app.data.Resource
import app.stores.data.StoreRepository
import app.store.details.BranchTravelDetails
import kotlinx.coroutines.flow.Flow

class GetStorePickupPreparationUseCase(
    private val repository: StoreRepository
) {
    fun getStoresWithPreparationTime(
        branchId: String,
        lat: Double,
        lng: Double,
        storePickupPreparationTimeMaxInMinutes: Int?
    ): Flow<Resource<BranchTravelDetails>> {
        return repository.observeGiftBranchTravelTimeDetails(
            branchId = branchId,
            lat = lat,
            lng = lng,
            prepMax = storePickupPreparationTimeMaxInMinutes ?: 0
        )
    }
}
