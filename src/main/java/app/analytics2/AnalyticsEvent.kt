/*
 * Holds one event's name and its parameter values, any of which may be null.
 */
package app.analytics2

import app.analytics3.EventName
import app.analytics3.EventParam

data class AnalyticsEvent(
        var name: EventName,
        var params: Map<EventParam, Any?>
)
