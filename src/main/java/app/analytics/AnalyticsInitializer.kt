package app.analytics

import app.analytics2.Analytics
import app.analytics2.AnalyticsParam
import app.analytics3.UserProperty
import app.session.SessionManager

/**
 * Brings the analytics user in line with the stored session before a screen records events: a
 * signed-in customer is identified by id, anyone else is logged out of the trackers.
 */
object AnalyticsInitializer {

    fun initialize() {
        val analytics = Analytics.getInstance()
        if (SessionManager.isLoggedIn()) {
            analytics.trackUserProperty(AnalyticsParam(UserProperty.USER_ID, SessionManager.getUserId()))
        } else {
            analytics.trackUserProperty(AnalyticsParam(UserProperty.USER_LOGOUT, null))
        }
    }
}
