/*
 * Delegates to StoreRepo to fetch a store's stories filtered by order type, returned as a resource
 * flow.
 */
package entrypoints.domain

import app.data.Resource
import app.dto.StoreAsStory
import app.store.datasource.StoreRepo
import kotlinx.coroutines.flow.Flow

class GetStoresByOrderTypeUseCase(private val storeRepo: StoreRepo) {

    fun getStoresByOrderType(storeId: String, orderType: String): Flow<Resource<StoreAsStory>> {
        return storeRepo.getStoriesOfStore(storeId, orderType)
    }
}
