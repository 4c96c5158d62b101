/*
 * Turns a failed result into a long Toast on the given Activity and marks the result handled so it
 * is not shown twice. handleError routes by type: HTTP errors by status code, throwables by
 * whether they are IOExceptions, and anything else is treated as a KeyedEvent. Each path shows its
 * Toast and calls markHandled only when the activity is non-null. With a null activity nothing is
 * shown and the result stays unhandled, except that a non-401/500 HTTP error is still parsed
 * first.
 */
package app.errors

import android.app.Activity
import android.widget.Toast
import app.analytics.Logout
import com.google.gson.Gson
import app.data.BlockedMessage
import java.io.IOException
import app.result.HttpErrorResult
import app.result.KeyedEvent
import app.result.ResultBase
import app.result.ThrowableResult
import tech.renlerex.shopx.R
import app.util.getErrorBodyString

open class DefaultErrorHandler {

    /**
     * Reads the error body as BlockedMessage JSON. Any exception while reading or parsing yields
     * null, which sends the caller to the generic message.
     */
    private fun parseErrorBody(error: HttpErrorResult): BlockedMessage? {
        return try {
            Gson().fromJson(getErrorBodyString(error.errorBody), BlockedMessage::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun showApiErrorMessage(activity: Activity?, error: HttpErrorResult) {
        val blockedMassage = parseErrorBody(error)
        // Example: a body whose message field is set shows that text. A body without one, or a
        // null activity, falls through to the generic toast.
        if (activity != null && blockedMassage?.message != null) {
            Toast.makeText(activity, blockedMassage.message, Toast.LENGTH_LONG).show()
            error.markHandled()
        } else {
            showGenericApiError(activity, error)
        }
    }

    protected fun handleApiError(activity: Activity?, error: HttpErrorResult) {
        // Codes 401 and 500 act only when the activity is non-null. Every other code tries the
        // server's own message first.
        when (error.responseCode) {
            401 -> {
                activity?.let {
                    // The result is marked handled only after logout2 returns, so an exception
                    // there leaves it unhandled.
                    Logout.logout2(it)
                    error.markHandled()
                }
            }

            500 -> {
                activity?.let {
                    Toast.makeText(activity, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
                    error.markHandled()
                }
            }

            else -> {
                showApiErrorMessage(activity, error)
            }
        }
    }

    private fun showGenericApiError(activity: Activity?, error: HttpErrorResult) {
        showGenericError(activity, error)
    }

    private fun showGenericKeyedError(activity: Activity?, event: KeyedEvent) {
        showGenericError(activity, event)
    }

    private fun showGenericThrowableError(activity: Activity?, error: ThrowableResult) {
        showGenericError(activity, error)
    }

    private fun showGenericError(activity: Activity?, result: ResultBase) {
        activity?.let {
            Toast.makeText(activity, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
            result.markHandled()
        }
    }

    private fun handleKeyedError(activity: Activity?, event: KeyedEvent) {

        // Both branches end in the same generic toast and markHandled call.
        when (event.key) {
            "unknown_error" -> showGenericError(activity, event)
            else -> showGenericKeyedError(activity, event)
        }
    }

    private fun handleThrowableError(activity: Activity?, result: ThrowableResult) {

        // IOException and its subclasses get the no-connection text. Every other throwable gets
        // the generic text.
        when (result.throwable) {

            is IOException -> activity?.let {
                Toast.makeText(activity, R.string.error_no_internet_connection, Toast.LENGTH_LONG).show()
                result.markHandled()
            }

            else -> {
                showGenericThrowableError(activity, result)
            }
        }
    }

    fun handleError(activity: Activity?, result: ResultBase?) {
        if (result == null) return
        // Skipping results that are already handled keeps one error from producing several toasts
        // when it is observed again.
        if (result.isHandled) return
        when (result) {
            is HttpErrorResult -> {
                handleApiError(activity, result)
            }

            is ThrowableResult -> {
                handleThrowableError(activity, result)
            }

            else -> {
                handleKeyedError(activity, result as KeyedEvent)
            }
        }
    }
}
