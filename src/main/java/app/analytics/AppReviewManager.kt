/*
 * Shows the rate-app dialog at most once while the process lives and forwards the user's choice to
 * a callback: true when rate is clicked, false when the dialog is dismissed.
 */
package app.analytics

import android.util.Log
import androidx.fragment.app.FragmentActivity
import dialogs.RateAppDialogFragment

object AppReviewManager {
    private var reviewShown = false

    fun showReview(activity: FragmentActivity, actionListener: (Boolean)-> Unit) {
        Log.v("app-review","manager start")
        if (reviewShown) {
            return // Only show once per app session
        }
        Log.v("app-review","manager showed review")
        // This is set before the dialog is shown, so a second call returns early even if the first
        // dialog was dismissed.
        reviewShown = true
        val review = RateAppDialogFragment.newInstance(ReviewListener(actionListener))
        review.show(
            activity.getSupportFragmentManager(),
            RateAppDialogFragment::class.simpleName
        )
    }

    private class ReviewListener(private val listener: (Boolean) -> Unit) : RateAppDialogFragment.RateListener {
        override fun onDismissed() { listener(false)
            Log.v("app-review","review dismissed")

        }

        override fun onRateClicked() { listener(true)
            Log.v("app-review","review clicked")

        }
    }
}
