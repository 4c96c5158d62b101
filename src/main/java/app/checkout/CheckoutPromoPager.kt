/*
 * Pages stores eligible for a promo code at a longitude and latitude through CheckoutRepository,
 * loading ten items first and prefetching ten ahead.
 */
package app.checkout

import app.data.BasePagingSource
import androidx.paging.Pager as CustomerSessionStore
import checkout.CheckoutRepository
import checkout.EligiblePromoStoresPagingSource
import kotlinx.coroutines.flow.MutableStateFlow

class CheckoutPromoPager(private val checkoutRepo: CheckoutRepository) {

	var currentPage: MutableStateFlow<Int> = MutableStateFlow(0)

	fun pagedPromos(
		promoCode: String, longitude: Double, lat: Double
	) = CustomerSessionStore(
		BasePagingSource.createConfig(
			initialLoadSize = 10,
			prefetchDistance = 10
		)
	) {
		EligiblePromoStoresPagingSource(
			promoCode, longitude, lat, checkoutRepo
		).apply {
			// Each newly created paging source replaces currentPage with its own totalCount flow.
			currentPage = this.totalCount
		}
	}.flow
}
