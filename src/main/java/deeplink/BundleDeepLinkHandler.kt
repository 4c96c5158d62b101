package deeplink

import android.app.Activity
import app.routing2.DeepLink

class BundleDeepLinkHandler : DeepLinkHandler() {

    /**
     * If the helper returns no bundle, the callback gets null, so the caller always hears back.
     */
    override fun handle(activity: Activity, callback: (DeepLink?) -> Unit) {
        val bundle = s5.a_2.a(activity.intent)

        bundle?.let {
            callback(DeepLink.fromBundle(it))
        } ?: callback(null)
    }
}
