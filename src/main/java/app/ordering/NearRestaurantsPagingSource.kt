package app.ordering

import app.data.BasePagingSource
import app.data.Resource
import app.dto.NearStores
import kotlinx.coroutines.flow.first

/**
 * Pages the stores near a branch (OrderPager's "more restaurants near you"), leaving out the
 * stores the screen already shows. The repository flow's first finished state is the page.
 */
class NearRestaurantsPagingSource(
    private val orderingRepo: FlowRepository,
    private val countryIsoCode: String,
    private val longitude: Double,
    private val latitude: Double,
    private val currentStoreIds: List<String>,
) : BasePagingSource<NearStores.StoreItem>() {

    override suspend fun loadPage(currentLoadingPageKey: Int, loadSize: Int): List<NearStores.StoreItem>? {
        val result = orderingRepo.getNearStoresToBranch(
            countryIsoCode = countryIsoCode,
            sradius = loadSize,
            days = currentLoadingPageKey,
            latitude = latitude,
            longitude = longitude,
            currentStoreIds = currentStoreIds
        ).first { it is Resource.Success || it is Resource.Error }
        return when (result) {
            is Resource.Success -> result.data.stores
            is Resource.Error -> throw result.exception
            else -> null
        }
    }
}
