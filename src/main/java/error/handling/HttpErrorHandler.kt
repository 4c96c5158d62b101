/*
 * Handles an HTTP error result by status code. A 401 logs the user out and a 500 shows the generic
 * message. Any other code shows the message parsed from the error body, or falls back to
 * handleDefaultError when there is no message. Subclasses can override handleError or
 * handleDefaultError to change this routing.
 */
package error.handling

import android.app.Activity
import android.widget.Toast
import app.analytics.Logout
import app.data.BlockedMessage
import app.result.HttpErrorResult
import app.util.getErrorBodyString
import com.google.gson.Gson

open class HttpErrorHandler : BaseErrorHandler() {

    open fun handleError(activity: Activity, error: HttpErrorResult) {

        val statusCode = error.responseCode
        // The body is parsed before the status check, even though only the else branch uses the
        // result.
        val apiError = parseApiError(error)

        when (statusCode) {

            401 -> {

                Logout.logout2(activity)
                error.markHandled()
            }

            500 -> showGenericError(activity, error)

            else -> {

                val message = apiError?.message

                if (message != null) {

                    Toast.makeText(
                        activity,
                        message,
                        Toast.LENGTH_LONG
                    ).show()

                    error.markHandled()

                } else {

                    handleDefaultError(activity, error)
                }
            }
        }
    }

    private fun parseApiError(error: HttpErrorResult): BlockedMessage? {

        return try {

            Gson().fromJson(
                getErrorBodyString(error.errorBody),
                BlockedMessage::class.java
            )

        } catch (exception: Exception) {

            // Any failure while reading or parsing the body gives null, which sends the else
            // branch to handleDefaultError.
            null
        }
    }

    protected open fun handleDefaultError(activity: Activity, error: HttpErrorResult) {

        showGenericError(activity, error)
    }
}
