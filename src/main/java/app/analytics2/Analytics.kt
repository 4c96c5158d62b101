/*
 * Sends analytics calls to every EventTracker in a list held by a lazily created singleton.
 * initialize must run before trackEvent or trackUserProperty, because until then the lateinit
 * tracker list is unset and reading it throws. Each tracker call is wrapped on its own, so an
 * exception from one tracker is printed and the remaining trackers still run.
 */
package app.analytics2

import android.app.Application
import app.analytics4.EventTracker

class Analytics private constructor() {

    private lateinit var trackers: List<EventTracker>

    fun initialize(application: Application?, vararg analyticsTrackers: EventTracker) {
        trackers = listOf(*analyticsTrackers)
        trackers.forEach {
            try {
                it.initSdk(application!!)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent?) {
        trackers.forEach {
            try {
                // A null event throws inside the try, so the failure is printed once per tracker
                // instead of reaching the caller.
                it.track2(event!!)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun trackUserProperty(param: AnalyticsParam?) {
        trackers.forEach {
            try {
                it.setUserProperty(param!!)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    companion object {
        @get:Synchronized
        @get:JvmName("instanceOrNew")
        var instance: Analytics? = null
            get(){
                if(field == null) instance = Analytics()
                return field!!
            }
            private set

        @JvmStatic
        fun getInstance(): Analytics = instance!!
    }
}
