/*
 * Keeps a screen from showing two loading indicators at once: a shimmer placeholder for first
 * loads and the swipe-to-refresh spinner for pulls. Each method checks the current state first, so
 * repeated show or hide calls are harmless, and a null layout counts as not running.
 */
package app.analytics

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout

object ShimmerRefresher {
    fun showLoadingIfNotRefreshing(shimmer: ShimmerFrameLayout, srl: SwipeRefreshLayout?) {
        // Only show the shimmer if not currently refreshing
        if (!isRefreshing(srl) && !isShimmerRunning(shimmer)) {
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        }
    }
    /**
     * When a refresh is in progress only the spinner is stopped; the shimmer is hidden only when
     * no refresh is running.
     */
    fun hideLoading(shimmer: ShimmerFrameLayout, srl: SwipeRefreshLayout) {
        if (isRefreshing(srl)) {
            srl.setRefreshing(false)
        } else if (isShimmerRunning(shimmer)) {
            shimmer.visibility = View.GONE
            shimmer.stopShimmer()
        }
    }

    fun showLoading(shimmer: ShimmerFrameLayout) {
        if (!isShimmerRunning(shimmer)) {
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        }
    }

    fun stopRefreshing(srl: SwipeRefreshLayout) {
        if (isRefreshing(srl)) {
            srl.setRefreshing(false)
        } else ProgressDialogHelper.dismissLoading()
    }

    private fun isShimmerRunning(shimmer: ShimmerFrameLayout?): Boolean {
        return shimmer != null && shimmer.isShimmerStarted
    }

    private fun isRefreshing(srl: SwipeRefreshLayout?): Boolean {
        return srl != null && srl.isRefreshing
    }
}
