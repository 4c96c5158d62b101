/*
 * Looks up the greatest or closest available gift, fetches the store it points to, and emits both
 * together as a GiftWithStore resource. Loading and error states from the gift flow are passed
 * through, and a successful gift with null data emits nothing.
 */
package app.customer.stores

import app.data.Resource
import app.loyalty.LoyaltyItemRepo
import app.store.datasource.StoreRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

class GetGreatestOrClosestGiftWithStoreUseCase(
    private val loyaltyItemRepo: LoyaltyItemRepo,
    private val storeRepo: StoreRepo
) {
    operator fun invoke(): Flow<Resource<GiftWithStore>> {
        return loyaltyItemRepo.getGreatestOrClosestAvailableGift().transform {
            if (it is Resource.Success && it.data != null) {
                // Collecting the store flow inside transform suspends it, so the next gift
                // emission waits until this store flow completes.
                storeRepo.getStoreById(it.data?.storeId).combineLoyaltyItem(it, this)
            } else if (it is Resource.Loading) {
                emit(Resource.Loading)
            } else if (it is Resource.Error) {
                emit(Resource.Error(it.exception))
            }
        }
    }

    // Pairs each loaded store with the gift and forwards the result to the outer collector
    private suspend fun Flow<Resource<Store?>>.combineLoyaltyItem(
        loyaltyItem: Resource<LoyaltyItem?>,
        collector: FlowCollector<Resource<GiftWithStore>>
    ) = collect {
        // A store Loading, or a Success with null data, emits nothing downstream.
        if (it is Resource.Success && it.data != null) {
            // The cast and !! hold because invoke only calls this with a Success whose data is
            // non-null.
            val item = (loyaltyItem as Resource.Success).data!!
            val store = it.data!!
            collector.emit(Resource.Success(GiftWithStore(item, store)))
        } else if (it is Resource.Error) {
            collector.emit(Resource.Error(it.exception))
        }
    }
}
