/*
 * Routes keyed error events: the key "unknown_error" gets the generic message, and any other key
 * goes to the overridable handleOtherError.
 */
package error.handling

import android.app.Activity
import app.result.KeyedEvent

open class UnknownErrorHandler : BaseErrorHandler() {

    fun handleError(activity: Activity, error: KeyedEvent) {

        if (error.key == "unknown_error") {

            showGenericError(activity, error)

        } else {

            handleOtherError(activity, error)
        }
    }

    protected open fun handleOtherError(activity: Activity, error: KeyedEvent) {

        showGenericError(activity, error)
    }
}
