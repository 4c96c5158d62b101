/*
 * Shared helper for the error handlers: shows the generic retry message as a long toast, then
 * marks the error handled.
 */
package error.handling

import android.app.Activity
import android.widget.Toast
import app.result.ResultBase
import tech.renlerex.shopx.R

open class BaseErrorHandler {

    protected fun showGenericError(activity: Activity, error: ResultBase) {

        Toast.makeText(
            activity,
            R.string.error_occurred_try_again,
            Toast.LENGTH_LONG
        ).show()

        error.markHandled()
    }
}
