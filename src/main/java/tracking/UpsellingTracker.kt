package tracking

import android.util.Log

/**
 * Counts the taps on the basket's upselling banner ("add items") and logs each one; the count is
 * kept for the session.
 */
object UpsellingTracker {

    private const val TAG = "UpsellingTracker"

    var bannerClickCount = 0
        private set

    fun trackBannerClick() {
        bannerClickCount++
        Log.d(TAG, "Upselling banner tapped ($bannerClickCount this session)")
    }
}
