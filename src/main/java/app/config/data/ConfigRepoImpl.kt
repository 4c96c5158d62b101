/*
 * Repository that turns the remote config update into a Flow of Resource. Only the data source is
 * kept as a field. The connectivity helper, event bus and dispatcher go to BaseRepository, whose
 * safeFlow wraps the suspend call.
 */
package app.config.data

import app.data.BaseRepository
import app.data.Resource
import app.request.CustomerConfigRequest
import app.util2.EventFlow
import app.util2.LocationChecker as NetworkConnectivityHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ConfigRepoImpl(
    private val configRemoteDataSource: ConfigRemoteDataSource,
    networkConnectivityHelper: NetworkConnectivityHelper,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher),ConfigRepository {
    override fun updateCustomerConfig(customerConfigRequest: CustomerConfigRequest): Flow<Resource<Any>> {
        // The remote call runs only when safeFlow runs this lambda, so the request is not sent
        // when this method is called.
        return safeFlow{ configRemoteDataSource.updateCustomerConfig(customerConfigRequest) }
    }
}
