package app.delivery

import app.ordering3.ErrorViewModel

/**
 * Base of the screens that create their own [ErrorViewModel] on demand: the view model is built
 * by [initViewModel] before the errors are observed, and a retry from the no-internet dialog
 * starts loading again.
 */
abstract class BaseViewModelFragment<V : ErrorViewModel> : ErrorHandlingFragment<V>() {

    /**
     * Returns the view model built by [initViewModel]; only valid after onCreate.
     */
    abstract fun requireViewModel(): V

    /**
     * Builds the view model. Runs in onCreate, before the errors are observed.
     */
    abstract fun initViewModel()

    override fun getViewModel(): V = requireViewModel()

    override fun initViews() {
        initViewModel()
    }

    /**
     * Loads the screen's data. Overrides keep the super call.
     */
    open fun onStartLoading() {}

    /**
     * A retry from the no-internet dialog loads again after the retry event is logged.
     */
    override fun onRetry() {
        super.onRetry()
        onStartLoading()
    }
}
