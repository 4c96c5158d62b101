// Stand-in for the WebEngage SDK (com.webengage:android-sdk), which the build cannot fetch.
// Events, user attributes and pushes handed to it are kept in memory and logged.
package com.webengage.sdk.android

import android.content.Context
import android.util.Log
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks

class WebEngage private constructor() {

    private val user = User()
    private val analytics = Analytics()
    var registrationId: String? = null
        private set
    val receivedMessages: MutableList<Map<String, String>> = mutableListOf()

    fun user(): User = user

    fun analytics(): Analytics = analytics

    fun setRegistrationID(token: String?) {
        registrationId = token
    }

    /**
     * The payload is only stored and logged here, and no registered push callback is called; the
     * SDK renders the push from this data.
     */
    fun receive(data: Map<String, String>) {
        receivedMessages.add(data)
        Log.d(TAG, "receive $data")
    }

    companion object {
        private const val TAG = "WebEngage"
        private val shared by lazy { WebEngage() }
        var config: WebEngageConfig? = null
            private set
        val pushCallbacks: MutableList<PushNotificationCallbacks> = mutableListOf()
        val inAppCallbacks: MutableList<InAppNotificationCallbacks> = mutableListOf()

        @JvmStatic
        fun get(): WebEngage = shared

        @JvmStatic
        fun engage(context: Context, config: WebEngageConfig) {
            this.config = config
        }

        @JvmStatic
        fun registerPushNotificationCallback(callback: PushNotificationCallbacks) {
            pushCallbacks.add(callback)
        }

        @JvmStatic
        fun registerInAppNotificationCallback(callback: InAppNotificationCallbacks) {
            inAppCallbacks.add(callback)
        }
    }
}
