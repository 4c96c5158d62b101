/*
 * Supplies the yearly recap to the view model as a stream of Resource states backed by one remote
 * call.
 */
package yearrecap

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker
import app.yearrecap.YearRecapRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import recap.YearRecapResponse

class YearRecapRepository(
    private val yearRecapRemoteDataSource: YearRecapRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(
    networkConnectivityHelper = networkConnectivityHelper,
    appGeneralEventsBus = appGeneralEventsBus,
    ioDispatcher = ioDispatcher
) {

    /**
     * Wraps the remote call in the base class's resourceFlow; YearRecapViewModel collects it and
     * handles Loading, Success and Error.
     */
    fun getYearRecap(): Flow<Resource<YearRecapResponse>> =
        resourceFlow {
            yearRecapRemoteDataSource.getYearRecap()
        }
}
