/*
 * Callback contract for the outcomes of network calls. Implementers must handle responses and
 * failures, while onApiError has a default body that reacts only to HTTP 401.
 */
package app.callbacks

import app.analytics.Logout
import java.net.HttpURLConnection
import tech.renlerex.shopx.KoinzApplication
import okhttp3.ResponseBody

interface ApiErrorHandler {

    fun onApiResponse(callKey: String?, responseCode: Int, responseBody: Any?, vararg additionalData: Any?)

    fun onApiFailure(callKey: String?, throwable: Throwable?, vararg additionalData: Any?)

    fun onApiError(
        callKey: String?,
        responseCode: Int,
        responseBody: Any?,
        errorBody: ResponseBody?,
        vararg additionalData: Any?
    ) {
        // an unauthorized response logs the user out
        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Any other error code gets no action here, so an implementer that needs more must
            // override onApiError.
            Logout.logout(KoinzApplication.appContext)
        }
    }
}
