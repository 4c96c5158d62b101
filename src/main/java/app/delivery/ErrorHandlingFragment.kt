/*
 * Base for fragments whose view model publishes errors: onCreate runs the subclass's initViews and
 * then observes getViewModel().errors for the fragment's lifecycle. An IOException shows a confirm
 * dialog and logs a network error event, while any other throwable shows a long toast. Confirming
 * the dialog calls onRetry, which logs a retry event and which subclasses may override.
 */
package app.delivery

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.ordering3.ErrorViewModel
import dialogs.ConfirmDialogFragment
import java.io.IOException
import tech.renlerex.shopx.R

abstract class ErrorHandlingFragment<V : ErrorViewModel> : Fragment(),
    ConfirmDialogFragment.Listener {

    private var noInternetDialog: ConfirmDialogFragment? = null

    abstract fun getViewModel(): V

    abstract fun initViews()

    companion object {
        private fun handleError(fragment: ErrorHandlingFragment<*>, e: Throwable) {
            // An error delivered while the fragment has no context is dropped, since both the
            // dialog and the toast need one.
            if (fragment.context == null) return

            when (e) {
                is IOException -> {
                    fragment.showNoInternetDialog()
                    fragment.logNetworkErrorEvent()
                }

                else -> {
                    fragment.showErrorToast()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        observeErrors()
    }

    private fun observeErrors() {
        getViewModel().errors.observe(this) { e -> ErrorHandlingFragment.handleError(this, e) }
    }

    private fun showNoInternetDialog() {
        // Each IOException creates and shows a new dialog. The field keeps only the latest one,
        // and this fragment becomes its listener after show.
        noInternetDialog = ConfirmDialogFragment()
        noInternetDialog!!.show(childFragmentManager, "NoInternetConnectionDialog")
        noInternetDialog!!.setListener(this)
    }

    protected open fun onRetry() {
        logRetryEvent()
    }

    override fun onConfirm() {
        onRetry()
    }

    private fun logRetryEvent() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.reloadInternetConnectionEvent())
    }

    private fun logNetworkErrorEvent() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.internetConnectionErrorEvent())
    }

    private fun showErrorToast() {
        Toast.makeText(context, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
    }
}
