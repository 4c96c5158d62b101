/*
 * Base for page-keyed lists that fetch each page with a blocking Retrofit call, with pages
 * numbered from 0 and loaded only forward. loadInitial and loadAfter run the subclass's fetchPage
 * on the calling thread and post loading, success or error to a LiveData. On success they convert
 * the body with mapResponse and pass it to the paging callback together with the next key. Each
 * load records its params, callback and kind, so retry can repeat the last load on a private
 * single-thread executor that is shut down when the source is invalidated.
 */
package app.orders.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import app.result.HttpErrorResult
import app.result.ThrowableResult
import data.resource.NetworkState
import retrofit2.Call
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

abstract class PaginationDataSource<ListObject : Any, ApiResponse>(
    private val pageSize: Int
) : PageKeyedDataSource<Int, ListObject>() {

    /**
     * postValue is used throughout so loads on background threads can update it; observers reach
     * it through getState.
     */
    private val stateLiveData = MutableLiveData<NetworkState>()

    protected abstract fun mapResponse(body: ApiResponse?): List<ListObject>?

    private var lastParams: Any? = null
    /**
     * Typed as Any? because initial and later loads use different param and callback types;
     * lastLoadWasInitial picks the cast in retryLoad, and null means no load has started yet.
     */
    private var lastCallback: Any? = null
    private var lastLoadWasInitial: Boolean? = null

    private val executor: Executor = Executors.newSingleThreadExecutor()

    init {
        // After shutdown the executor rejects new work, which makes retry calls throw
        // RejectedExecutionException, caught there.
        addInvalidatedCallback { (executor as ExecutorService).shutdown() }
    }

    protected abstract fun fetchPage(pageKey: Int): Call<ApiResponse>

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ListObject>
    ) {
        lastLoadWasInitial = true
        lastCallback = callback
        lastParams = params
        stateLiveData.postValue(NetworkState.loading())

        Log.d("PaginationDataSource", "Thread: ${Thread.currentThread().name}")

        // The first page always uses key 0, whatever the initial params hold.
        val pageParam = 0
        try {
            val response = fetchPage(pageParam).execute()

            if (response.isSuccessful) {
                stateLiveData.postValue(NetworkState.success())
                handleInitialSuccess(callback, response.body(), pageParam)
            } else {
                // A non-successful response posts the error and never calls the callback, so the
                // list gets nothing until retry repeats this load.
                stateLiveData.postValue(NetworkState.error(HttpErrorResult(response.code(), response.errorBody())))
            }

        } catch (ex: Exception) {
            // Network failures, and exceptions thrown by mapResponse or the callback inside the
            // try, end here as an error state.
            stateLiveData.postValue(NetworkState.error(ThrowableResult(ex)))
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ListObject>
    ) {
        // Pages are only loaded forward
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ListObject>
    ) {
        lastLoadWasInitial = false
        lastCallback = callback
        lastParams = params
        stateLiveData.postValue(NetworkState.loading())

        try {
            val response = fetchPage(params.key).execute()

            if (response.isSuccessful) {
                stateLiveData.postValue(NetworkState.success())
                handleLoadSuccess(callback, response.body(), params.key)
            } else {
                stateLiveData.postValue(NetworkState.error(HttpErrorResult(response.code(), response.errorBody())))
            }
        } catch (ex: Exception) {
            stateLiveData.postValue(NetworkState.error(ThrowableResult(ex)))
        }
    }

    private fun retryLoad() {
        // Returns without loading when no load has been recorded yet.
        if (lastLoadWasInitial == null || lastParams == null || lastCallback == null) return
        if (lastLoadWasInitial == true) {
            loadInitial(
                lastParams as LoadInitialParams<Int>,
                lastCallback as LoadInitialCallback<Int, ListObject>
            )
        } else {
            loadAfter(
                lastParams as LoadParams<Int>,
                lastCallback as LoadCallback<Int, ListObject>
            )
        }
    }

    fun getState() = stateLiveData

    /**
     * Example: with pageSize 20 and key 3, 20 items give next key 4, while 7 items give null,
     * which tells paging there are no more pages.
     */
    private fun nextKey(resultList: List<ListObject>, lastPageKey: Int) =
        if (resultList.size < pageSize) null else lastPageKey + 1

    private fun handleInitialSuccess(
        callback: LoadInitialCallback<Int, ListObject>,
        body: ApiResponse?,
        lastPageKey: Int
    ) {
        deliverInitialPage(callback, body, lastPageKey)
    }

    private fun handleLoadSuccess(
        callback: LoadCallback<Int, ListObject>,
        body: ApiResponse?,
        lastPageKey: Int
    ) {
        deliverPage(callback, body, lastPageKey)
    }

    private fun deliverInitialPage(
        callback: LoadInitialCallback<Int, ListObject>,
        body: ApiResponse?,
        lastPageKey: Int
    ) {
        val resultList = toList(body)
        // The previous key is null because pages are never loaded backward.
        callback.onResult(resultList, null, nextKey(resultList, lastPageKey))
    }

    private fun deliverPage(
        callback: LoadCallback<Int, ListObject>,
        body: ApiResponse?,
        lastPageKey: Int
    ) {
        val resultList = toList(body)
        callback.onResult(resultList, nextKey(resultList, lastPageKey))
    }

    /**
     * A null mapped result becomes an empty page rather than failing the load.
     */
    private fun toList(body: ApiResponse?): List<ListObject> = mapResponse(body) ?: ArrayList()


    /**
     * Runs the repeat on the executor instead of the caller's thread, because the loads block on
     * the network.
     */
    fun retry() {
        try {
            executor.execute {
                retryLoad()
            }
        } catch (ex: RejectedExecutionException) {
            // This source has been invalidated; its replacement does the loading.
        }
    }
}
