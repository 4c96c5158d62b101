/*
 * Splits throwable errors into two groups. An IOException is treated as lost connectivity and gets
 * a no-internet toast. Any other throwable goes to handleNonNetworkError, which by default shows
 * the generic message. Both paths mark the error handled, and subclasses can override either
 * branch.
 */
package error.handling

import android.app.Activity
import android.widget.Toast
import app.result.ThrowableResult
import tech.renlerex.shopx.R
import java.io.IOException

open class NetworkErrorHandler : BaseErrorHandler() {

    protected open fun showNoInternetError(activity: Activity, error: ThrowableResult) {

        Toast.makeText(
            activity,
            R.string.error_no_internet_connection,
            Toast.LENGTH_LONG
        ).show()

        error.markHandled()
    }

    open fun handleError(activity: Activity, error: ThrowableResult) {

        if (error.throwable is IOException) {

            showNoInternetError(activity, error)

        } else {

            handleNonNetworkError(activity, error)
        }
    }

    protected open fun handleNonNetworkError(activity: Activity, error: ThrowableResult) {

        showGenericError(activity, error)
    }
}
