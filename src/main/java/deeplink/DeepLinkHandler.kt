/*
 * Each handler inspects an activity and reports a DeepLink, or null, through the callback.
 */
package deeplink

import android.app.Activity
import app.routing2.DeepLink

abstract class DeepLinkHandler {
    abstract fun handle(activity: Activity, callback: (DeepLink?) -> Unit)
}
