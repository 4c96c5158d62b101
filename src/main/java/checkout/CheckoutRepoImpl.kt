/*
 * Adapts the data source's suspending page fetch into a Flow of Resource states through
 * BaseRepository's safeFlow. The checker, event bus and dispatcher are only passed to the base
 * class.
 */
package checkout

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.EligibleStoresResponse

class CheckoutRepoImpl(
    private val checkoutRemoteDataSource: CheckoutRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: IoDispatcher
): BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher),
    CheckoutRepository {

    override fun getPaginatedStores(
        promCode: String,
        page: Int,
        longitude: Double,
        lat: Double
    )
    : Flow<Resource<EligibleStoresResponse>> {
        return  safeFlow {
            // Arguments are passed by position, matching the data source's promCode, page,
            // longitude, lat order.
            checkoutRemoteDataSource.getPaginatedStores(promCode, page, longitude, lat)
        }
    }
}
