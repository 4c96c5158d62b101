/*
 * Builds the promotion Flow by handing the remote fetch to resourceFlow from BaseRepository, which
 * also receives the connectivity helper, the app events bus and the dispatcher.
 */
package whatsnext.data

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.WhatsNextPromo

/**
 * The dispatcher defaults to Dispatchers.IO and goes to BaseRepository unchanged, so a test can
 * supply its own.
 */
class WhatsNextRepoImpl(
    private val whatsNextRemoteDataSource: WhatsNextRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher), WhatsNextRepo {

    override fun getCustomerTopRankedPromo(): Flow<Resource<WhatsNextPromo>> {
        return resourceFlow { whatsNextRemoteDataSource.fetchCustomerTopRankedPromo() }
    }
}
