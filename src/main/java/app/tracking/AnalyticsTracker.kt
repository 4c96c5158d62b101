/*
 * Builds an analytics event from a name and value and sends it.
 */
package app.tracking

import analytics.AnalyticsClient
import analytics.AnalyticsEvent

object AnalyticsTracker {
    /**
     * Lets Java callers invoke trackEvent statically without going through INSTANCE.
     */
    @JvmStatic
    fun trackEvent(name: String, value: Long) {
        val event = AnalyticsEvent().withNameAndValue(name, value)
        AnalyticsClient.instance().send(event)
    }
}
