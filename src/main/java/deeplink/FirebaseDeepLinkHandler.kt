/*
 * Resolves a Firebase Dynamic Link from the activity's intent and passes the result to the
 * caller's callback. The lookup is asynchronous: the success and failure listeners each end in
 * exactly one callback call. A synchronous exception also reports null.
 */
package deeplink

import android.app.Activity
import android.net.Uri
import app.routing2.DeepLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class FirebaseDeepLinkHandler : DeepLinkHandler() {
    override fun handle(activity: Activity, callback: (DeepLink?) -> Unit) {
        try {
            // The listeners are bound to the activity, so the Tasks API drops them once the
            // activity stops.
            FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)
                .addOnSuccessListener(activity) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    onDynamicLinkSuccess(callback, pendingDynamicLinkData)
                }.addOnFailureListener(activity) { e: Exception -> onDynamicLinkFailure(callback, e) }
        } catch (e: Exception) {
            callback(null)
        }
    }

    private fun onDynamicLinkSuccess(
        callback: (DeepLink?) -> Unit, pendingDynamicLinkData: PendingDynamicLinkData?
    ) {
        if (pendingDynamicLinkData == null) {
            callback(null)
            return
        }

        var uri: Uri? = pendingDynamicLinkData.link
        val deepLinkUrl = uri.toString().split("?")[0]
        uri = pendingDynamicLinkData.link
        // The query, for example "id=5", is passed separately from the base URL.
        callback(DeepLink.fromUrl(uri?.query, deepLinkUrl))
    }

    private fun onDynamicLinkFailure(callback: (DeepLink?) -> Unit, e: Exception) {
        callback(null)
    }
}
