/*
 * Paging source for promo-eligible stores: for each requested page key it asks the repository for
 * a flow, waits for the first Success or Error, publishes the response's total count and returns
 * that page's stores. The query parameters stay fixed for each instance.
 */
package checkout

import app.data.BasePagingSource
import app.data.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import tech.renlerex.shopx.data.models.EligibleStoresResponse

class EligiblePromoStoresPagingSource(
    private val promCode: String,
    private val longitude: Double,
    private val lat: Double,
    private val checkoutRepo: CheckoutRepository,
) : BasePagingSource<EligibleStoresResponse.Store>() {

    /**
     * Starts at 0 until a page loads successfully; each success overwrites it with that response's
     * count.
     */
    private val _totalCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val totalCount: MutableStateFlow<Int>
        get() = _totalCount

    /**
     * The page key is sent as the API page number; loadSize is not used.
     */
    override suspend fun loadPage(currentLoadingPageKey: Int, loadSize: Int): List<EligibleStoresResponse.Store>? {

        val promoStoresFlow = checkoutRepo.getPaginatedStores(
            promCode = promCode, page = currentLoadingPageKey,
            longitude = longitude, lat = lat
        )

        // Wait for the first finished resource, skipping any intermediate states
        return when (val paginatedEligibleStoresResource = promoStoresFlow.first {
            it is Resource.Success || it is Resource.Error
        }) {
            is Resource.Success -> {
                _totalCount.emit(paginatedEligibleStoresResource.data?.count!!)
                paginatedEligibleStoresResource.data?.stores
            }
            is Resource.Error -> throw paginatedEligibleStoresResource.exception
            else -> {
                throw IllegalStateException("The resource returned should be either Success or Error and nothing else")
            }
        }
    }
}
