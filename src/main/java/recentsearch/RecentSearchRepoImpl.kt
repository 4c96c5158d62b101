/*
 * Wraps the local recent-search source in cold flows for the UI. Each flow emits Loading, then
 * either Success with the list or Error with the caught exception. The data-source call runs on
 * ioDispatcher through flowOn. No work starts until a flow is collected.
 */
package recentsearch

import app.data.BaseRepository
import app.data.Resource
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.renlerex.shopx.data.models.RecentSearch

class RecentSearchRepoImpl(
    private val recentSearchLocalDataSource: RecentSearchLocalDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher), RecentSearchRepo {

    override fun getRecentSearchesFlow(): Flow<Resource<List<RecentSearch>>> {

        return flow {
            // Collectors always get Loading before the result or the error.
            emit(Resource.Loading)
            try {
                val recent = recentSearchLocalDataSource.getRecentSearches()
                emit(Resource.Success(recent))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Resource.Error(e))
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * Each collection of the returned flow runs the insert again, so collecting twice saves the
     * search twice.
     */
    override suspend fun saveRecentSearch(recentSearch: RecentSearch): Flow<Resource<List<RecentSearch>>> {
        return flow {
            emit(Resource.Loading)
            try {
                val recent = recentSearchLocalDataSource.saveRecentSearch(recentSearch)
                emit(Resource.Success(recent))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Resource.Error(e))
            }
        }.flowOn(ioDispatcher)
    }

}
