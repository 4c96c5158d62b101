package app.analytics

import android.content.Context
import android.widget.Toast
import app.data.Resource
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.data.ApiException
import tech.renlerex.shopx.base.data.NoInternetException
import tech.renlerex.shopx.base.data.ServerMessageApiException
import tech.renlerex.shopx.base.data.UnauthorizedApiException

/**
 * Shown with LENGTH_LONG, so the message stays up longer than the short default.
 */
private fun showNoInternetToast(context: Context) {
    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
}


private fun showGenericErrorToast(context: Context) {
    Toast.makeText(context, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
}


/**
 * An unauthorized error logs the user out and shows no toast. A server message is shown exactly as
 * the server sent it.
 */
private fun showApiError(context: Context, exception: ApiException) {
    when (exception) {
        is UnauthorizedApiException -> {
            Logout.logout(context)
        }
        is ServerMessageApiException -> {
            Toast.makeText(context, exception.serverMessage, Toast.LENGTH_LONG).show()
        }
        else -> showGenericErrorToast(context)
    }
}


/**
 * Displays an error message based on the type of failure in the resource.
 *
 * - API errors: shows server message or handles unauthorized/logout errors.
 * - No internet error: displays a no connection message.
 * - Other errors: shows a generic error message.
 *
 * @param context The [Context] used to show the toast.
 * @param resource The [Resource.Error] containing the error details.
 */
fun showResourceError(context: Context, resource: Resource.Error<*>) {
    // Branches are tried in order, so any ApiException is handled before the no-internet check is
    // reached.
    when (val t = resource.exception) {
        is ApiException -> showApiError(context, t)
        is NoInternetException -> showNoInternetToast(context)
        else -> showGenericErrorToast(context)
    }
}
