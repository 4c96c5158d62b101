package analytics

import android.util.Log
import org.json.JSONObject

/**
 * The product-analytics client the screens report to: named events with JSON properties, and user
 * properties that are merged into one JSON object. Events are kept in memory (oldest first) and
 * logged; nothing is sent over the network.
 */
class AnalyticsClient private constructor() {

    val events: MutableList<Pair<String, JSONObject?>> = mutableListOf()
    val userProperties = JSONObject()

    fun logEvent(name: String) = logEvent(name, null)

    fun logEvent(name: String, properties: JSONObject?) {
        synchronized(events) { events.add(name to properties) }
        Log.d(TAG, "event $name $properties")
    }

    fun trackEvent(name: String, properties: JSONObject?) = logEvent(name, properties)

    fun send(event: AnalyticsEvent) = logEvent(event.name, event.properties)

    /** Merges the given properties into the user's properties; a later value replaces an earlier one. */
    fun setUserProperties(properties: JSONObject) {
        synchronized(userProperties) {
            properties.keys().forEach { key -> userProperties.put(key, properties.opt(key)) }
        }
        Log.d(TAG, "user properties $properties")
    }

    fun trackUserProperties(properties: JSONObject) = setUserProperties(properties)

    fun logEvent(properties: JSONObject) = setUserProperties(properties)

    companion object {
        private const val TAG = "AnalyticsClient"
        private val shared by lazy { AnalyticsClient() }

        @JvmStatic
        fun getInstance(): AnalyticsClient = shared

        @JvmStatic
        fun instance(): AnalyticsClient = shared
    }
}
