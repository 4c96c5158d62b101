/*
 * Implements the country repository by handing a remote fetch to BaseRepository, which is built
 * from the connectivity checker, the event bus and a dispatcher. The dispatcher defaults to
 * Dispatchers.IO, and a test can pass its own. Each call to getCountries makes a new flow.
 */
package country.repo

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import responses.CountryResponse

class CountryRepositoryImpl(
    private val countryRemoteDataSource: CountryRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher),
    CountryRepository {

    override fun getCountries(versionName: String, versionCode: Int): Flow<Resource<CountryResponse>> {
        // The block inside safeFlow runs only when the returned flow is collected, so the fetch
        // does not start until then.
        return safeFlow {
            countryRemoteDataSource.fetchCountries(versionName, versionCode)
        }
    }
}
