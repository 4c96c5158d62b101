// Stand-in for the WebEngage SDK's event tracker: tracked events are kept in memory and logged.
package com.webengage.sdk.android

import android.util.Log

class Analytics internal constructor() {
    val trackedEvents: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()

    fun track(eventName: String) = track(eventName, emptyMap())

    fun track(eventName: String, attributes: Map<String, Any?>) {
        trackedEvents.add(eventName to attributes)
        Log.d("WebEngage", "track $eventName $attributes")
    }
}
