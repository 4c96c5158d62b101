// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.worker

import android.content.Context
import android.util.Log

/** Sends the SDK's logs to the gateway. The stand-in keeps them in the device log instead. */
class SendLogsWorker {
    companion object {
        private const val TAG = "SendLogsWorker"
        private var environment: String? = null

        @JvmStatic
        fun setEnvironment(environment: String) {
            this.environment = environment
        }

        @JvmStatic
        fun sendLogs(context: Context, log: Any?) {
            Log.d(TAG, "log for $environment: $log")
        }
    }
}
