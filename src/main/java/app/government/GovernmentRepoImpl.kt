/*
 * Implements GovernmentRepository by passing each remote data source call to safeFlow, inherited
 * from BaseRepository, which also receives the connectivity helper, event bus and dispatcher. Each
 * method returns a Flow of Resource, and the fetch itself runs inside the block given to safeFlow,
 * so when and on which dispatcher it runs is decided there.
 */
package app.government

import app.data.BaseRepository
import app.data.Resource
import app.governments.GetGovernmentsResponse
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * ioDispatcher defaults to Dispatchers.IO; pass another dispatcher to run fetches elsewhere.
 */
class GovernmentRepoImpl(
    private val governmentRemoteDataSource: GovernmentRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher), GovernmentRepository {

    /**
     * The ISO code is passed on unchanged, with no checks here.
     */
    override fun getGovernments(countryISOCode: String): Flow<Resource<GetGovernmentsResponse>> = safeFlow {
        governmentRemoteDataSource.fetchGovernmentsByIso(countryISOCode)
    }

    override fun getAllGovernments(): Flow<Resource<GetGovernmentsResponse>> = safeFlow {
        governmentRemoteDataSource.fetchGovernments()
    }
}
