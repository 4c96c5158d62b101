/*
 * Reads app-link data from the activity's intent with AppLinks and reports a DeepLink built from
 * that bundle, or null when there is none.
 */
package deeplink

import android.app.Activity
import app.routing2.DeepLink
import com.facebook.bolts.AppLinks

class BundleDeepLinkHandler : DeepLinkHandler() {

    override fun handle(activity: Activity, callback: (DeepLink?) -> Unit) {
        val bundle = AppLinks.getAppLinkData(activity.intent)

        bundle?.let {
            callback(DeepLink.fromBundle(it))
        } ?: callback(null)
    }
}
