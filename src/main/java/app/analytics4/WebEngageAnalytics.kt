/*
 * Sends the app's analytics events and user properties to the WebEngage SDK as an EventTracker.
 * initSdk connects the SDK to the Application and registers the notification callbacks; onEvent
 * and onUserProperty then reach the SDK through WebEngage.get(). initEventProperties fills an
 * EnumMap that lists which EventParam keys belong to each EventName, and initUserProperties lists
 * the UserProperty values this tracker covers. Both fill state held by EventTracker. Event params
 * pass through convertKeys, which swaps each EventParam key for its string label. User properties
 * become a WebEngage login, a logout or a typed attribute.
 */
package app.analytics4

import android.app.Application
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import tech.renlerex.shopx.R
import app.analytics3.EventName
import app.analytics3.EventParam
import app.analytics3.UserProperty
import com.webengage.sdk.android.PushChannelConfiguration
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.sdk.android.actions.database.ReportingStrategy
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap

/**
 * The two callback objects are given to WebEngage in initSdk, so push and in-app notification
 * events reach whoever constructed this tracker.
 */
class WebEngageAnalytics(
    private val pushNotificationCallback: PushNotificationCallbacks,
    private val inAppNotificationCallbacks: InAppNotificationCallbacks
) : EventTracker() {

    override fun initEventProperties() {
        // The map is keyed by EventName; an event with no entry below has no list, so a lookup for
        // it returns null.
        eventProperties = EnumMap<EventName, List<EventParam>>(EventName::class.java)

        eventProperties!![EventName.VIEWED_ORDERING_MENU] = listOf(
            EventParam.SOURCE, EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH,
            EventParam.STORE_NAME_IN_ARABIC, EventParam.TYPE, EventParam.STATE,
            EventParam.DELIVERY_TIME, EventParam.PICKUP_TIME, EventParam.DELIVERY_FEES,
            EventParam.ZONE_NAME, EventParam.BRANCH_NAME, EventParam.DISTANCE_IN_TIME,
            EventParam.HAS_GIFT
        )
        eventProperties!![EventName.VIEWED_MENU_ITEM] = listOf(
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH, EventParam.STORE_NAME_IN_ARABIC,
            EventParam.TYPE, EventParam.ITEM_NAME, EventParam.BRANCH_NAME,
            EventParam.IS_TOP_SELLER
        )
        eventProperties!![EventName.ADDED_MENU_ITEM] = listOf(
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH,
            EventParam.STORE_NAME_IN_ARABIC, EventParam.TYPE, EventParam.ITEM_NAME,
            EventParam.HAS_COMMENT, EventParam.BRANCH_NAME, EventParam.IS_TOP_SELLER
        )
        eventProperties!![EventName.VIEWED_BASKET] = listOf(
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH, EventParam.STORE_NAME_IN_ARABIC,
            EventParam.TYPE, EventParam.HAS_COMMENT, EventParam.BASKET_VALUE, EventParam.BRANCH_NAME
        )
        eventProperties!![EventName.VIEWED_CHECKOUT] = listOf(
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH, EventParam.STORE_NAME_IN_ARABIC,
            EventParam.BASKET_VALUE, EventParam.TYPE, EventParam.HAS_COMMENT, EventParam.BRANCH_NAME
        )
        // Checkout is the only event here that carries payment, promo, redemption, total, branch
        // id and wallet currency.
        eventProperties!![EventName.CHECKED_OUT] = listOf(
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH, EventParam.STORE_NAME_IN_ARABIC,
            EventParam.TYPE, EventParam.PAYMENT, EventParam.ORDER_TIME, EventParam.PROMO_ID,
            EventParam.HAS_PROMO, EventParam.HAS_REDEMPTION, EventParam.TOTAL,
            EventParam.ZONE_NAME, EventParam.HAS_COMMENT, EventParam.BRANCH_NAME,
            EventParam.BRANCH_ID, EventParam.WALLET_CURRENCY
        )
        eventProperties!![EventName.ADDED_GIFT_LIST_ITEM] = listOf(
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH, EventParam.STORE_NAME_IN_ARABIC,
            EventParam.TYPE, EventParam.GIFT_NAME
        )
        // Taps on a locked gift carry the points and spend still needed for that gift, while
        // VIEWED_MAP_GIFTLIST carries them for the next gift. The gift tap and map events use
        // STORE_TYPE where the other events use TYPE.
        eventProperties!![EventName.TAPPED_ON_ALOCKED_GIFT] = listOf(
            EventParam.POINTS_TO_UNLOCK_GIFT, EventParam.SPEND_TO_UNLOCK_GIFT,
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH, EventParam.STORE_NAME_IN_ARABIC,
            EventParam.STORE_TYPE, EventParam.GIFT_NAME
        )
        eventProperties!![EventName.TAPPED_ON_AN_UNLOCKED_GIFT] = listOf(
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH, EventParam.STORE_NAME_IN_ARABIC,
            EventParam.STORE_TYPE, EventParam.STORE_ORDERING_TYPE, EventParam.GIFT_NAME
        )
        eventProperties!![EventName.VIEWED_MAP_GIFTLIST] = listOf(
            EventParam.POINTS_TO_UNLOCK_NEXT_GIFT, EventParam.SPEND_TO_UNLOCK_NEXT_GIFT,
            EventParam.STORE_ID, EventParam.STORE_NAME_IN_ENGLISH, EventParam.STORE_NAME_IN_ARABIC,
            EventParam.STORE_TYPE, EventParam.TOP_UNLOCKED_GIFT, EventParam.HAS_GIFT,
            EventParam.STORE_ORDERING_TYPE, EventParam.NEXT_GIFT_TO_UNLOCK
        )
    }

    override fun initUserProperties() {
        // onUserProperty turns USER_ID into a login and USER_LOGOUT into a logout; the other three
        // are stored as plain attributes.
        userProperties = ArrayList<UserProperty>()
        userProperties?.add(UserProperty.USER_ID)
        userProperties?.add(UserProperty.USER_LOGOUT)
        userProperties?.add(UserProperty.CURRENT_ZONE_NAME)
        userProperties?.add(UserProperty.CURRENT_AREA_NAME)
        userProperties?.add(UserProperty.APP_LANGUAGE)
    }

    override fun initSdk(application: Application) {
        // Sets the sound, by the name given here, for the default push channel passed to the
        // config below.
        val notificationConfiguration: PushChannelConfiguration =
            PushChannelConfiguration.Builder()
                .setNotificationChannelSound("notification_sound")
                .build()
        // The same drawable serves as both the small and the large push icon.
        val config = WebEngageConfig.Builder()
            .setEventReportingStrategy(ReportingStrategy.FORCE_SYNC)
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setPushSmallIcon(R.drawable.notification_icon)
            .setPushLargeIcon(R.drawable.notification_icon)
            .setDefaultPushChannelConfiguration(notificationConfiguration)
            .setDebugMode(false)
            .build()
        // Passing applicationContext keeps the SDK from holding a context tied to one Activity.
        WebEngage.engage(application.applicationContext, config)
        WebEngage.registerPushNotificationCallback(pushNotificationCallback)
        WebEngage.registerInAppNotificationCallback(inAppNotificationCallbacks)
        // The lifecycle callbacks are built from the same config that was passed to engage, so
        // activity tracking uses the same settings.
        application.registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(application, config)
        )
    }

    override fun onEvent(event: AnalyticsEvent) {
        // Events with params have their keys converted to labels first. For example, {STORE_ID=42}
        // reaches track as {STORE_ID.label=42} under event.name.label. Events without params use
        // the name-only overload.
        if (event.params.keys.size > 0) {
            val paramsMap = convertKeys(event.params)
            WebEngage
                .get()
                .analytics()
                .track(event.name.label, paramsMap)
        } else {
            WebEngage
                .get()
                .analytics()
                .track(event.name.label)
        }
    }

    override fun onUserProperty(property: AnalyticsParam) {
        when (property.name) {
            // The value is cast to String?, so a value of any other type throws ClassCastException
            // before login.
            UserProperty.USER_ID -> WebEngage.get().user().login(property.value as String?)
            UserProperty.USER_LOGOUT -> WebEngage.get().user().logout()
            else -> if (property.value is Boolean) {
                WebEngage.get().user().setAttribute(
                    property.name.label,
                    (property.value as Boolean?)!!
                )
            } else if (property.value is String) {
                WebEngage.get().user().setAttribute(
                    property.name.label,
                    property.value as String?
                )
            } else if (property.value is Number) {
                WebEngage.get().user().setAttribute(
                    property.name.label,
                    property.value as Number?
                )
            }
        }
    }

    /**
     * Builds a new map and leaves event.params unchanged. If two EventParam keys share a label,
     * only the one iterated last survives. Null values are copied as null entries.
     */
    private fun convertKeys(oldParamsMap: Map<EventParam, Any?>): Map<String, Any?> {
        val newParamsMap: MutableMap<String, Any?> = HashMap<String, Any?>()

        for (eventParam in oldParamsMap.keys) {
            newParamsMap[eventParam.label] = oldParamsMap[eventParam]
        }
        return newParamsMap
    }
}
