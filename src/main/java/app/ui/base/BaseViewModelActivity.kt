/*
 * Routes errors from a view model's error stream to the user. I/O failures open a retry dialog and
 * log an analytics event, and other failures show a toast. Confirming the dialog logs a retry
 * through handleRetry.
 */
package app.ui.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import dialogs.ConfirmDialogFragment
import app.ordering3.ErrorViewModel
import java.io.IOException
import tech.renlerex.shopx.R

abstract class BaseViewModelActivity<V : ErrorViewModel> : AppCompatActivity(), ConfirmDialogFragment.Listener {

    abstract fun getViewModel(): V?

    protected fun observeViewModelErrors() {
        getViewModel()?.errors?.observe(this) { e: Throwable ->
            onLoadFailure(e)
        }
    }

    private fun showNoInternetDialog() {
        val supportError = ConfirmDialogFragment()
        supportError.show(supportFragmentManager, "NoInternetConnectionDialog")
        supportError.setListener(this)
    }

    private fun onLoadFailure(e: Throwable) {
        // Only IOException and its subclasses are treated as a lost connection.
        when (e) {
            is IOException -> {
                showNoInternetDialog()
                logErrorEvent()
            }
            else -> showErrorToast()
        }
    }

    private fun logRetryEvent() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.reloadInternetConnectionEvent())
    }

    private fun logErrorEvent() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.internetConnectionErrorEvent())
    }

    private fun showErrorToast() {
        Toast.makeText(this, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
    }

    override fun onConfirm() {
        handleRetry()
    }

    /**
     * Overrides should call super to keep the retry analytics event.
     */
    protected open fun handleRetry() {
        logRetryEvent()
    }
}
