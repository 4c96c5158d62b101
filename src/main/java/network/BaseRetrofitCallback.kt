package network

import app.network.cache.NetworkLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that first reports each outcome to a [NetworkLogger] under the request id
 * (the session id of the call), then hands it to the subclass through [onRequestSuccess] or
 * [onRequestFailure] instead of onResponse and onFailure. Any HTTP reply, error codes included,
 * counts as a response; only a failed exchange goes to [onRequestFailure].
 */
abstract class BaseRetrofitCallback<T>(
    private val requestId: String?,
    private val networkLogger: NetworkLogger
) : Callback<T> {

    abstract fun onRequestSuccess(call: Call<T>, response: Response<T>)

    abstract fun onRequestFailure(call: Call<T>, t: Throwable)

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        networkLogger.onResponse(response.raw(), requestId.orEmpty())
        onRequestSuccess(call, response)
    }

    final override fun onFailure(call: Call<T>, t: Throwable) {
        networkLogger.onError(t, call.request(), requestId.orEmpty())
        onRequestFailure(call, t)
    }
}
