/*
 * Routes a failed result to one of three injected handlers chosen by its type, after dropping null
 * activities, null results and results already handled. The nested Builder starts with
 * default-constructed handlers and lets each one be replaced through chained setters. Its build
 * method passes the current three handlers to the constructor.
 */
package app.errors

import android.app.Activity
import error.handling.HttpErrorHandler
import error.handling.NetworkErrorHandler
import error.handling.UnknownErrorHandler
import app.result.HttpErrorResult
import app.result.KeyedEvent
import app.result.ResultBase
import app.result.ThrowableResult

class ErrorDispatcher(
    private val apiErrorHandler: HttpErrorHandler,
    private val throwableErrorHandler: NetworkErrorHandler,
    private val keyedErrorHandler: UnknownErrorHandler
) {
    fun handleError(activity: Activity?, result: ResultBase?) {
        // A null activity stops here, so the handlers are called only with a non-null activity.
        if (activity == null) return
        if (result == null) return
        if (result.isHandled) return
        if (result is HttpErrorResult) {
            apiErrorHandler.handleError(activity, result)
        } else if (result is ThrowableResult) {
            throwableErrorHandler.handleError(activity, result)
        } else if (result is KeyedEvent) {
            // A ResultBase of any other type is silently ignored.
            keyedErrorHandler.handleError(activity, result)
        }
    }

    /**
     * Setters may be called in any order and repeatedly, and the last value wins. Any handler left
     * unset keeps its default.
     */
    class Builder {
        private var apiErrorHandler: HttpErrorHandler = HttpErrorHandler()
        private var throwableErrorHandler: NetworkErrorHandler = NetworkErrorHandler()
        private var keyedErrorHandler: UnknownErrorHandler = UnknownErrorHandler()
        fun setApiErrorHandler(apiErrorHandler: HttpErrorHandler): Builder {
            this.apiErrorHandler = apiErrorHandler
            return this
        }

        fun setKeyedErrorHandler(keyedErrorHandler: UnknownErrorHandler): Builder {
            this.keyedErrorHandler = keyedErrorHandler
            return this
        }

        fun setThrowableErrorHandler(throwableErrorHandler: NetworkErrorHandler): Builder {
            this.throwableErrorHandler = throwableErrorHandler
            return this
        }

        /**
         * Each call makes a new dispatcher from the current handlers, so one builder can produce
         * several dispatchers.
         */
        fun build(): ErrorDispatcher {
            return ErrorDispatcher(apiErrorHandler, throwableErrorHandler, keyedErrorHandler)
        }
    }
}
