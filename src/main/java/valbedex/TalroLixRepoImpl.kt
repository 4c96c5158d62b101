package valbedex

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.TalroLixPromo

/**
 * ioDispatcher defaults to Dispatchers.IO and goes only to BaseRepository, so tests can supply
 * their own.
 */
class TalroLixRepoImpl(
    private val talroLixRemoteDataSource: TalroLixRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher), TalroLixRepo {

    override fun getCustomerTopRankedPromo(): Flow<Resource<TalroLixPromo>> {
        // The remote call is wrapped by resourceFlow, and nothing here caches or maps it.
        return resourceFlow { talroLixRemoteDataSource.fetchCustomerTopRankedPromo() }
    }
}
