/*
 * Asks StoreRepo for the average rating response of the given store ids and returns the
 * repository's Flow unchanged, adding no mapping or error handling.
 */
package store.fetch

import app.data.Resource as DataResource
import app.modifiers.AverageRatingResponse
import app.store.datasource.StoreRepo
import kotlinx.coroutines.flow.Flow

class FetchStoresUseCase(
    private val repo: StoreRepo
) {

    fun fetchStores(
        storeIds: List<String>
    ): Flow<DataResource<AverageRatingResponse>> {
        return repo.getAVGRatingOfRestaurant(
            storesId = storeIds
        )
    }

}
