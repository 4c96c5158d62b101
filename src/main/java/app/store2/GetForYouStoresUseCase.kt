/*
 * Merges the store stream with the store-tag stream into one list of gift states. combine re-runs
 * the lambda with the latest value of each source whenever either one emits.
 */
package app.store2

import app.data.Resource
import app.stores.data.StoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tech.renlerex.shopx.data.models.StoreGiftState

class GetForYouStoresUseCase(
    private val userStoreTagsUseCase: StoreTagsProvider,
    private val userStoresUseCase: StoresProvider,
    private val repository: StoreRepository
) {
    fun getForYouStores(): Flow<Resource<List<StoreGiftState>>> {
        return combine(
            userStoresUseCase.getStores(),
            userStoreTagsUseCase.getStoreTags()
        ) { stores, storeTagsPairs ->
            if (stores is Resource.Success && storeTagsPairs is Resource.Success) {
                val storesWithTags: List<StoreGiftState> = repository.combineStoresWithTags(
                    stores.data, storeTagsPairs.data
                )
                Resource.Success(storesWithTags)
            } else {
                // Error is produced only when both sources fail, and it carries the stores
                // exception; for example, stores Error with tags Success gives Loading.
                if (stores is Resource.Error && storeTagsPairs is Resource.Error) {
                    Resource.Error(stores.exception)
                } else {
                    Resource.Loading
                }
            }
        }
    }
}
