/*
 * Turns coordinates, an optional country code and the current store ids into a Paging flow of
 * nearby store items backed by the FlowRepository. Each source the Pager asks for is a new
 * NearRestaurantsPagingSource built from the same captured arguments.
 */
package app.ordering4

import androidx.paging.Pager
import androidx.paging.PagingData
import app.data.BasePagingSource
import app.dto.NearStores
import app.ordering.FlowRepository
import app.ordering.NearRestaurantsPagingSource
import kotlinx.coroutines.flow.Flow

class OrderPager(val orderingRepo: FlowRepository) {
    fun fetchOrders(
        longitude: Double,
        latitude: Double,
        countryIsoCode: String?,
        currentStoreIds: List<String>
    ): Flow<PagingData<NearStores.StoreItem>> {
        // Paging needs a fresh PagingSource after every invalidation, so the factory builds a new
        // one each time, and a null country code becomes an empty string.
        val pager: Pager<Int, NearStores.StoreItem> =
            Pager(
                BasePagingSource.createConfig(), pagingSourceFactory = {
                    NearRestaurantsPagingSource(
                        orderingRepo, countryIsoCode ?: "", longitude, latitude, currentStoreIds
                    )
                }
            )
        return pager.flow
    }
}
