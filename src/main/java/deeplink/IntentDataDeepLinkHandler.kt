/*
 * Accepts a deep link only when the intent's data URI uses the app's own scheme.
 */
package deeplink

import android.app.Activity
import app.routing2.DeepLink
import tech.renlerex.shopx.R

class IntentDataDeepLinkHandler : DeepLinkHandler() {
    override fun handle(activity: Activity, callback: (DeepLink?) -> Unit) {
        val intent = activity.intent
        val data = intent.data
        val koinzScheme = activity.getString(R.string.koinz_scheme)

        // The scheme is read from the koinz_scheme string resource. On a match, only the URI's
        // query string is passed on.
        if (data != null && data.scheme == koinzScheme) {
            callback(DeepLink.fromUrl(data.query))
        } else {
            callback(null)
        }
    }

}
