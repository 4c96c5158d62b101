/*
 * Implements the data source by forwarding each page request to the ordering API, wrapped in the
 * base class's safeApiResult.
 */
package checkout

import app.customer.api.OrderingApi
import app.data.BaseRemoteDataSource
import tech.renlerex.shopx.data.models.EligibleStoresResponse

class CheckoutRemoteDataSourceImpl(private val orderingApi: OrderingApi): BaseRemoteDataSource(), CheckoutRemoteDataSource {

    override suspend fun getPaginatedStores(
        promCode: String,
        page: Int,
        longitude: Double,
        lat: Double
    ): EligibleStoresResponse {
        return safeApiResult {
            // Named arguments map lat to latitude and promCode to promoCode, so their order cannot
            // swap the coordinates.
            orderingApi.getEligibleStoresForPromo(
                promoCode = promCode,
                page = page,
                latitude = lat,
                longitude = longitude
            )
        }
    }
}
