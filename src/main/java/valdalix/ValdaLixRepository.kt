package valdalix

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker
import app.valdalix.ValdaLixRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import recap.YearRecapResponse

/**
 * Connectivity checks and the events bus go only to BaseRepository. Dispatchers.IO is the default
 * dispatcher, and callers may pass another.
 */
class ValdaLixRepository(
    private val valdaLixRemoteDataSource: ValdaLixRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(
    networkConnectivityHelper = networkConnectivityHelper,
    appGeneralEventsBus = appGeneralEventsBus,
    ioDispatcher = ioDispatcher
) {

    fun getValdaLix(): Flow<Resource<YearRecapResponse>> =
        resourceFlow {
            valdaLixRemoteDataSource.getValdaLix()
        }
}
