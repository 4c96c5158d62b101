package analytics

import org.json.JSONObject

/**
 * One event for AnalyticsClient.send: a name and its properties. withNameAndValue makes a
 * single-valued event whose property is named like the event ("Last seen" = time).
 */
class AnalyticsEvent {
    var name: String = ""
        private set
    var properties: JSONObject = JSONObject()
        private set

    fun withNameAndValue(name: String, value: Any?): AnalyticsEvent {
        this.name = name
        properties = JSONObject().put(name, value)
        return this
    }
}
