/*
 * Thin pass-through that returns the repository's resource flow of store details for one store ID.
 */
package entrypoints.domain

import app.data.Resource
import app.dto.GetStoreResponse
import app.store.datasource.StoreRepo
import kotlinx.coroutines.flow.Flow

class GetStoreUseCase(private val storeRepo: StoreRepo) {

    fun getStore(storeId: String): Flow<Resource<GetStoreResponse?>> {
        return storeRepo.getStoreDetails(storeId)
    }
}
