/*
 * Repository contract: each page request yields a Flow of Resource states wrapping the
 * eligible-stores response.
 */
package checkout

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.EligibleStoresResponse

interface CheckoutRepository {

    fun getPaginatedStores(
        promCode: String,
        page: Int,
        longitude: Double,
        lat: Double
    ): Flow<Resource<EligibleStoresResponse>>
}
