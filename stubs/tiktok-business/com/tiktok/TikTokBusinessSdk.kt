// Stand-in for the TikTok Business SDK (app event tracking for TikTok ads), which no Maven
// repository the build uses serves. Events are kept in memory and logged, nothing is sent.
package com.tiktok

import android.app.Application
import android.util.Log

object TikTokBusinessSdk {
    private const val TAG = "TikTokBusinessSdk"

    var config: TTConfig? = null
        private set
    var isTracking = false
        private set

    /** Every event name tracked, oldest first. */
    val trackedEvents: MutableList<String> = mutableListOf()

    @JvmStatic
    fun initializeSdk(config: TTConfig) {
        this.config = config
    }

    @JvmStatic
    fun startTrack() {
        isTracking = true
    }

    @JvmStatic
    fun trackEvent(event: String) {
        trackedEvents.add(event)
        Log.d(TAG, "trackEvent $event")
    }

    /** The SDK settings: the app's ids and secret. */
    class TTConfig(val application: Application) {
        var appId: String? = null
            private set
        var appSecret: String? = null
            private set

        fun setAppId(appId: String): TTConfig = apply { this.appId = appId }

        fun setAppSecret(appSecret: String): TTConfig = apply { this.appSecret = appSecret }

        fun build(): TTConfig = this
    }
}
