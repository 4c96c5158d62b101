// Stand-in for the Amplitude SDK's client: events and the user id are kept in memory and logged.
package com.amplitude.api

import android.app.Application
import android.content.Context
import android.util.Log
import org.json.JSONObject

class AmplitudeClient internal constructor() {
    var apiKey: String? = null
        private set
    var userId: String? = null
        private set
    val loggedEvents: MutableList<Pair<String, JSONObject?>> = mutableListOf()

    fun initialize(context: Context, apiKey: String): AmplitudeClient {
        this.apiKey = apiKey
        return this
    }

    var trackingSessionEvents = false
        private set
    var minTimeBetweenSessionsMillis = 5 * 60 * 1000L
        private set

    /**
     * Does nothing here; the SDK registers activity callbacks for foreground tracking.
     */
    fun enableForegroundTracking(application: Application): AmplitudeClient = this

    fun trackSessionEvents(track: Boolean): AmplitudeClient {
        trackingSessionEvents = track
        return this
    }

    fun setMinTimeBetweenSessionsMillis(millis: Long): AmplitudeClient {
        minTimeBetweenSessionsMillis = millis
        return this
    }

    fun logEvent(eventType: String) = logEvent(eventType, null)

    /**
     * Kept and logged only; the SDK uploads events.
     */
    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        loggedEvents.add(eventType to eventProperties)
        Log.d("Amplitude", "logEvent $eventType $eventProperties")
    }

    fun setUserId(userId: String?): AmplitudeClient {
        this.userId = userId
        return this
    }
}
