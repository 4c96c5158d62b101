/*
 * Records analytics data in Firebase Crashlytics as a user id and custom keys. Its user-property
 * list holds only USER_ID, so setUserProperty forwards just that one property, and it becomes the
 * Crashlytics user id. Its event map is empty, so shouldTrack fails for every event. As a result,
 * onEvent, which stores an event's params as JSON under the event's name, is never reached through
 * track2.
 */
package app.analytics4

import android.app.Application
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics3.EventName
import app.analytics3.UserProperty
import app.util.toJsonString
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.EnumMap

internal class CrashlyticsTracker : EventTracker() {
    override fun initSdk(application: Application) {}

    override fun initUserProperties() {
        setUserProperties(mutableListOf())
        getUserProperties()?.add(UserProperty.USER_ID)
    }

    override fun onEvent(event: AnalyticsEvent) {
        FirebaseCrashlytics.getInstance().setCustomKey(event.name.label, event.params.toJsonString())
    }

    override fun onUserProperty(property: AnalyticsParam) {
        if (property.name == UserProperty.USER_ID) {
            FirebaseCrashlytics.getInstance().setUserId(property.value as String)
        } else {
            FirebaseCrashlytics.getInstance()
                    .setCustomKey(property.name.label, property.value as String)
        }
    }

    override fun initEventProperties() {
        super.setEventProperties(EnumMap(EventName::class.java))
    }
}
