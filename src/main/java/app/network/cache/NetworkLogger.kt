package app.network.cache

import zl.b0_2
import zl.d0_2

/**
 * All calls made for one request share the same requestId.
 */
interface NetworkLogger {
    fun onResponse(response: d0_2, requestId: String)
    fun onError(throwable: Throwable, request: b0_2, requestId: String)
    fun onRequest(request: b0_2, requestId: String)
}
