/*
 * Reports each stage of a network call to Analytics. onRequest hands the request to
 * LogBundleBuilder. onResponse builds a bundle from the request and the response, then tracks a
 * success or error event depending on the status code. onError tracks a failure event built from
 * the throwable. Every bundle comes from LogBundleBuilder.buildBundle.
 */
package analytics

import android.util.Log
import okhttp3.Request as ApiRequest
import okhttp3.Response as ApiResponse
import app.network.cache.NetworkLogger
import app.analytics3.EventParam
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.util.parseJsonObject

class ApiLogger : NetworkLogger {
    override fun onResponse(response: ApiResponse, requestId: String) {
        try {
            val request = response.request
            val responseBody = response.body
            if (response.isSuccessful) {
                // peekBody reads a copy of the body, so the body stays unread for whoever consumes
                // the response next; Long.MAX_VALUE lets the whole body be buffered in memory.
                val json = if (responseBody != null) response.peekBody(Long.MAX_VALUE).string().parseJsonObject() else null
                val successEventBundle = LogBundleBuilder.buildBundle(
                    requestId,
                    request,
                    json,
                    response.code
                )
                Analytics.getInstance().trackEvent(AnalyticsEvents.requestDidSucceedEvent(successEventBundle))
            } else {
                // readErrorBody gives a parsed object for a valid JSON body, the raw text
                // otherwise, and "" when there is no body; a text body ends up stored under the
                // ERROR_RESPONSE key.
                val errorEventBundle = LogBundleBuilder.buildBundle(
                    requestId,
                    request,
                    LogBundleBuilder.readErrorBody(responseBody),
                    response.code,
                    EventParam.ERROR_RESPONSE.name
                )
                Analytics.getInstance().trackEvent(AnalyticsEvents.requestErrorEvent(errorEventBundle))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error logging response", e)
        }
    }

    override fun onError(t: Throwable, request: ApiRequest, requestId: String) {
        val message = t.message ?: t.toString()
        // A thrown error has no HTTP status, so the throwable's hash code fills the response-code
        // slot. The message is stored under the FAILURE_RESPONSE key.
        val eventBundle = LogBundleBuilder.buildBundle(requestId, request, message, t.hashCode(), EventParam.FAILURE_RESPONSE.name)
        Analytics.getInstance().trackEvent(AnalyticsEvents.responseFailedEvent(eventBundle))
    }

    override fun onRequest(request: ApiRequest, requestId: String) {
        LogBundleBuilder.logRequestDetailsAndHeaders(request, requestId)
    }

    companion object {
        private val TAG = ApiLogger::class.simpleName
    }
}
