/*
 * Turns the user's store stream into a list of stores that offer pickup or delivery. Each kept
 * store is paired with the latest expiry among its add-points operations and with its loyalty
 * items. Loading and Error pass straight through, and the work runs on the IO dispatcher.
 */
package app.store2

import app.data.Resource
import app.stores.data.StoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

class GetForYouAvailableStoresListUseCase(
    private val userStoresUseCase: StoresProvider,
    private val repository: StoreRepository
) {

    fun getAvailableStores(): Flow<Resource<List<Triple<Store, Long, List<LoyaltyItem>>>>> = channelFlow<Resource<List<Triple<Store, Long, List<LoyaltyItem>>>>> {
        // collectLatest cancels an unfinished build when a newer store list arrives, so only the
        // newest result is sent.
        userStoresUseCase.getStores().collectLatest { resource ->
            when (resource) {
                is Resource.Loading -> send(Resource.Loading)
                is Resource.Error -> {
                    send(Resource.Error(resource.exception))
                }

                is Resource.Success -> {
                    val list = mutableListOf<Triple<Store, Long, List<LoyaltyItem>>>()
                    // If data is null, the chain is skipped and an empty list is sent as Success;
                    // a store is kept when either status is "service_enabled".
                    resource.data?.filter { store ->
                        store.pickupStatus == "service_enabled" || store.deliveryStatus == "service_enabled"
                    }?.forEach { item ->
                        val operations = repository.getAddPointsOperations(item.id)
                        // latest expiry among the store's point operations, 0 if none
                        var operationEarliestExpireTime = 0L
                        for (operation in operations) {
                            // Operations with a null expiresAt are skipped; for example, expiries
                            // 100, null and 250 give 250.
                            operation.expiresAt?.let {
                                if (it > operationEarliestExpireTime) operationEarliestExpireTime = it
                            }
                        }
                        val loyaltyItems = repository.findLoyaltyItems(item.id, item.points)

                        // Stores whose loyalty lookup is null or empty are left out of the result.
                        if (!loyaltyItems.isNullOrEmpty()) {
                            list.add(Triple(item, operationEarliestExpireTime, loyaltyItems))
                        }
                    }
                    send(Resource.Success(list))
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}
