/*
 * Passes the ids of the given store items to the repository and returns its promotions flow, typed
 * as the aliased Gson JsonObject.
 */
package app.store2

import app.data.Resource
import app.foryou.StoreListItem
import app.stores.data.StoreRepository
import com.google.gson.JsonObject as AnalyticsEventParams
import kotlinx.coroutines.flow.Flow

class StoreCardsByIdUseCase(
    private val repository: StoreRepository
) {

    fun fetchStoreCards(stores: List<StoreListItem.StoreItemUiModel>?): Flow<Resource<AnalyticsEventParams>> {
        // A null store list passes null ids rather than an empty list.
        return repository.observeStoresPromotions(stores?.map { it.id })
    }
}
