/*
 * Collects deep links from three handlers into one ResultAggregator sized to the handler count.
 * observe first installs the caller's callback, then resets the aggregator, and only then lets
 * each handler submit results for the given activity.
 */
package app.upsell

import android.app.Activity
import app.analytics.ResultAggregator
import app.routing2.DeepLink
import deeplink.BundleDeepLinkHandler
import deeplink.DeepLinkHandler
import deeplink.FirebaseDeepLinkHandler
import deeplink.IntentDataDeepLinkHandler

class UpsellManager() {

    private val providers = listOf<DeepLinkHandler>(
        FirebaseDeepLinkHandler(),
        BundleDeepLinkHandler(),
        IntentDataDeepLinkHandler()
    )

    private val callbackBuffer = ResultAggregator<DeepLink>(providers.size)

    /**
     * Observes deep links for the given activity and handles them using different handlers.
     */
    fun observe(activity: Activity, callback: (DeepLink?) -> Unit) {
        callbackBuffer.setCallback(callback)
        callbackBuffer.reset()

        providers.forEach {
            it.handle(activity, callbackBuffer::submit)
        }
    }

}
