/*
 * Suspending fetch of one page of promo-eligible stores near given coordinates.
 */
package checkout

import tech.renlerex.shopx.data.models.EligibleStoresResponse

interface CheckoutRemoteDataSource {
    suspend fun getPaginatedStores(
        promCode: String,
        page: Int,
        longitude: Double,
        lat: Double
    ): EligibleStoresResponse
}
