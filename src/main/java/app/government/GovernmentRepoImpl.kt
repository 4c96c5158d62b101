package app.government

import app.data.BaseRepository
import app.data.Resource
import app.governments.GetGovernmentsResponse
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.flow.Flow
import coroutines.b1_2
import coroutines.h0_2

/**
 * ioDispatcher defaults to b1_2.b(); pass another dispatcher to run fetches elsewhere.
 */
class GovernmentRepoImpl(
    private val governmentRemoteDataSource: GovernmentRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: h0_2 = b1_2.b()
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher), GovernmentRepository {

    /**
     * Each call returns a new flow; the fetch itself runs inside safeFlow from BaseRepository.
     */
    override fun getGovernments(countryISOCode: String): Flow<Resource<GetGovernmentsResponse>> = safeFlow {
        governmentRemoteDataSource.fetchGovernmentsByIso(countryISOCode)
    }

    override fun getAllGovernments(): Flow<Resource<GetGovernmentsResponse>> = safeFlow {
        governmentRemoteDataSource.fetchGovernments()
    }
}
