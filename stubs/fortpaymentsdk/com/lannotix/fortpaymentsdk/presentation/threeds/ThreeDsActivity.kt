// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.presentation.threeds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The SDK's 3-D Secure page. The stand-in has no issuer to check with: it reports the check as
 * failed (a broadcast on ACTION with FAILURE set) and closes.
 */
class ThreeDsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendBroadcast(Intent(ACTION).putExtra("FAILURE", true).setPackage(packageName))
        finish()
    }

    companion object {
        const val ACTION = "com.lannotix.fortpaymentsdk.webview.threeds"

        @JvmStatic
        fun start(context: Context, url: String?, environment: String, sdkToken: String) {
            val intent = Intent(context, ThreeDsActivity::class.java)
                .putExtra("url", url)
                .putExtra("environment", environment)
                .putExtra("sdkToken", sdkToken)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
