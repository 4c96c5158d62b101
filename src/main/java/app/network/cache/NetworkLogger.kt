/*
 * Callbacks that NetworkCacheInterceptor calls around each request, sharing one request id per
 * call.
 */
package app.network.cache

import okhttp3.Request
import okhttp3.Response

interface NetworkLogger {
    fun onResponse(response: Response, requestId: String)
    fun onError(throwable: Throwable, request: Request, requestId: String)
    fun onRequest(request: Request, requestId: String)
}
