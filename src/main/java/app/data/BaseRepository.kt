package app.data

import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base of the repositories: wraps one suspending fetch into a flow of Resource that first reports
 * Loading, then Success with the value, or Error with whatever the fetch threw. The fetch runs on
 * ioDispatcher. The helpers differ only in name; each repository uses the one it was written with.
 */
abstract class BaseRepository(
    protected val networkConnectivityHelper: LocationChecker,
    protected val appGeneralEventsBus: EventFlow,
    protected val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    protected fun <T> resourceFlow(fetch: suspend () -> T): Flow<Resource<T>> = flow<Resource<T>> {
        emit(Resource.Loading)
        emit(Resource.Success(fetch()))
    }.catch { throwable ->
        emit(Resource.Error(throwable))
    }.flowOn(ioDispatcher)

    protected fun <T> safeFlow(fetch: suspend () -> T): Flow<Resource<T>> = resourceFlow(fetch)

    protected fun <T> apiFlow(fetch: suspend () -> T): Flow<Resource<T>> = resourceFlow(fetch)

    protected fun <T> safeCall(fetch: suspend () -> T): Flow<Resource<T>> = resourceFlow(fetch)

    /**
     * Fetches from the server and keeps the result in the local cache; when the server cannot be
     * reached (or sends nothing) the cached value is emitted instead, and only when there is none
     * the error.
     */
    protected fun <T> fetchAndCache(
        remoteFetchBlock: suspend () -> T?,
        localFetchBlock: suspend () -> T,
        localSaveBlock: suspend (T) -> Unit
    ): Flow<Resource<T>> = flow<Resource<T>> {
        emit(Resource.Loading)
        val fetched = try {
            remoteFetchBlock() ?: throw IllegalStateException("empty response")
        } catch (throwable: Throwable) {
            val cached: T? = try { localFetchBlock() } catch (ignored: Throwable) { null }
            emit(if (cached != null) Resource.Success(cached) else Resource.Error(throwable))
            return@flow
        }
        localSaveBlock(fetched)
        emit(Resource.Success(fetched))
    }.flowOn(ioDispatcher)
}
