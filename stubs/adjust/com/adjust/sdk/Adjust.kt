// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which the build cannot fetch.
// Tracked events and the push token are kept in memory and logged.
package com.adjust.sdk

import android.content.Context
import android.util.Log

object Adjust {
    var config: AdjustConfig? = null
        private set
    var pushToken: String? = null
        private set
    var isResumed = false
        private set
    val trackedEvents: MutableList<AdjustEvent> = mutableListOf()

    @JvmStatic
    fun onCreate(config: AdjustConfig) {
        this.config = config
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        trackedEvents.add(event)
        Log.d("Adjust", "trackEvent ${event.eventToken} ${event.callbackParameters}")
    }

    @JvmStatic
    fun onResume() {
        isResumed = true
    }

    @JvmStatic
    fun onPause() {
        isResumed = false
    }

    @JvmStatic
    fun setPushToken(token: String?, context: Context?) {
        pushToken = token
    }
}
