package util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Screen hand-offs shared by activities.
 */
object ActivityHelper {

    /**
     * Sends the user on from the force-update screen to the app's store listing, where the
     * update is installed: the store app when one handles market links, else the web listing.
     */
    fun openNext(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
