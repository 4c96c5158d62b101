package app.analytics4

import android.app.Application
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics3.EventName
import app.analytics3.EventParam
import app.analytics3.UserProperty
import java.util.EnumMap
import java.util.HashMap

/**
 * Events and user properties reach onEvent and onUserProperty only if the allow lists built during
 * construction permit them.
 */
abstract class EventTracker {
    private var allowedUserProperties: MutableList<UserProperty>? = null
    /**
     * Set by initEventProperties. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventsKeys: EnumMap<EventName, List<EventParam>>

    /** The allowed params of each tracked event; subclasses fill it in initEventProperties. */
    protected var eventProperties: EnumMap<EventName, List<EventParam>>
        @JvmName("eventPropertiesValue") get() = eventsKeys
        @JvmName("eventPropertiesAssign") set(value) { eventsKeys = value }

    /** The user properties this tracker forwards. */
    protected var userProperties: MutableList<UserProperty>?
        @JvmName("userPropertiesValue") get() = allowedUserProperties
        @JvmName("userPropertiesAssign") set(value) { allowedUserProperties = value }

    /**
     * These overrides run from the base constructor, before subclass properties are initialized,
     * so they should touch only state set through the setters here.
     */
    init {
        initEventProperties()
        initUserProperties()
    }

    abstract fun initSdk(application: Application)

    /** List allowed properties for account calls. */
    protected open fun initUserProperties() {
        // The default allow list is USER_ID and USER_LOGOUT. Subclasses override this to change
        // it.
        allowedUserProperties = mutableListOf<UserProperty>().apply {
            add(UserProperty.USER_ID)
        }
        allowedUserProperties?.add(UserProperty.USER_LOGOUT)
    }

    protected fun setUserProperties(properties: MutableList<UserProperty>?) {
        allowedUserProperties = properties
    }

    abstract fun onUserProperty(property: AnalyticsParam)

    /** List allowed event properties to send to the tracker. */
    protected abstract fun initEventProperties()

    protected abstract fun onEvent(event: AnalyticsEvent)

    protected fun setEventProperties(properties: EnumMap<EventName, List<EventParam>>) {
        eventsKeys = properties
    }

    protected fun getEventProperties(): EnumMap<EventName, List<EventParam>> {
        return eventsKeys
    }

    protected fun getUserProperties(): MutableList<UserProperty>? {
        return allowedUserProperties
    }

    /**
     * Events whose name has no entry in the allow map are dropped entirely. Others are sent with
     * unlisted params removed.
     */
    fun track2(event: AnalyticsEvent) {
        if (shouldTrack(event)) {
            onEvent(filterProperties(event))
        }
    }

    fun setUserProperty(property: AnalyticsParam) {
        if (shouldSetProperty(property)) {
            onUserProperty(property)
        }
    }

    /** Remove unsupported event properties from events to be sent to trackers. */
    private fun filterProperties(event: AnalyticsEvent): AnalyticsEvent {
        val filteredParams = HashMap<EventParam, Any?>()
        // Example: params {STORE_ID, HAS_GIFT} with allowed [STORE_ID] yields only STORE_ID.
        // Allowed params with null values are kept.
        for (param in event.params.keys) {
            if (getEventProperties()[event.name] != null
                && getEventProperties()[event.name]?.contains(param) == true
            ) {
                filteredParams[param] = event.params[param]
            }
        }
        return AnalyticsEvent(event.name, filteredParams)
    }

    /**
     * Check if the event should be sent to the tracker.
     *
     * @return True if the event should be tracked
     */
    private fun shouldTrack(event: AnalyticsEvent): Boolean =
            getEventProperties().containsKey(event.name)

    /**
     * A null list allows no property.
     */
    private fun shouldSetProperty(property: AnalyticsParam): Boolean =
            allowedUserProperties?.contains(property.name) == true
}
