package app.delivery

import app.ordering3.ErrorViewModel

/**
 * Base of the ordering screens that own an [ErrorViewModel]: network errors are handled by
 * [ErrorHandlingFragment], and the screen gets hooks to reload its data and its store.
 */
abstract class BaseFragment<V : ErrorViewModel> : ErrorHandlingFragment<V>() {

    /**
     * Screens of this kind build their views in onCreateView, so nothing is done here.
     */
    override fun initViews() {}

    /**
     * Called on every resume, after the fragment is visible again.
     */
    open fun onActive() {}

    override fun onResume() {
        super.onResume()
        onActive()
    }

    /**
     * Reloads the screen's data. Overrides add their own reload and keep the super call.
     */
    open fun refreshData() {}

    /**
     * Reloads the store shown by the screen.
     */
    open fun refreshStore() {}

    /**
     * A retry from the no-internet dialog reloads the data after the retry event is logged.
     */
    override fun onRetry() {
        super.onRetry()
        refreshData()
    }
}
