/*
 * Forwards the app's analytics events to the Adjust SDK. The base EventTracker calls
 * initEventProperties while it is being constructed, so the four-entry map built here decides
 * which events reach onEvent and which params they keep. initSdk must run before any event so that
 * Adjust is configured. onEvent turns each event name into an Adjust event token, attaches the
 * remaining params as string callback parameters and sends the event, while a nested lifecycle
 * listener reports activity resumes and pauses.
 */
package app.analytics4

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics3.EventName
import app.analytics3.EventParam.*
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import java.util.EnumMap

internal class AdjustTracker : EventTracker() {
    private lateinit var context: Context

    /**
     * Keeps the application as the context and starts Adjust in the production environment before
     * any activity callbacks are registered.
     */
    override fun initSdk(application: Application) {
        context = application

        val config =
                AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", "production", true)
        // SUPRESS silences Adjust's own log output; the true passed to the constructor above is
        // what lets the config accept this level.
        config.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(config)

        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
    }

    override fun initEventProperties() {
        super.setEventProperties(EnumMap(EventName::class.java))
        getEventProperties()[EventName.COMPLETED_SIGNUP] =
                listOf(USER_TYPE, METHOD, PHONE_NUMBER)

        getEventProperties()[EventName.VIEWED_ORDERING_MENU] =
                listOf(
                        SOURCE,
                        STORE_ID,
                        STORE_NAME,
                        TYPE,
                        STATE,
                        BRANCH_NAME,
                        DELIVERY_TIME,
                        PICKUP_TIME,
                        DELIVERY_FEES,
                        DISTANCE_IN_TIME,
                        ZONE_NAME,
                        HAS_GIFT,
                        ORDER_MIN_VALUE,
                        HAS_CASHBACK_PROMO,
                )

        getEventProperties()[EventName.ADDED_MENU_ITEM] =
                listOf(
                        HAS_COMMENT,
                        STORE_NAME,
                        BASKET_ID,
                        TYPE,
                        ITEM_NAME,
                        BRANCH_NAME,
                        IS_TOP_SELLER,
                )

        // Checkout keeps the largest set, 18 params; filterProperties drops any param the caller
        // sends outside this list before onEvent sees it.
        getEventProperties()[EventName.CHECKED_OUT] =
                listOf(
                        PAYMENT,
                        ORDER_TIME,
                        TYPE,
                        TOTAL,
                        STORE_ID,
                        STORE_NAME,
                        BASKET_ID,
                        HAS_REDEMPTION,
                        HAS_PROMO,
                        HAS_COMMENT,
                        ZONE_NAME,
                        BRANCH_NAME,
                        BRANCH_ID,
                        PROMO_NAME,
                        PROMO_ID,
                        PROMO_TYPE,
                        WALLET_HAS_CASHBACK,
                        WALLET_CURRENCY,
                )
    }

    override fun onEvent(event: AnalyticsEvent) {
        val adjustEventToken = when (event.name) {
            EventName.COMPLETED_SIGNUP -> "nnt1ue"
            EventName.VIEWED_ORDERING_MENU -> "lxdfvx"
            EventName.ADDED_MENU_ITEM -> "efwgjm"
            EventName.CHECKED_OUT -> "5lzelf"
            else -> {
                Log.e(TAG, "Unknown event")
                return
            }
        }
        val adjustEvent = AdjustEvent(adjustEventToken)
        for (entry in event.params.entries) {
            val key = entry.key
            val value = entry.value
            // Each param is sent under its label as a string; Kotlin's toString on a null value
            // gives the text "null", so a null STORE_NAME arrives as "null".
            adjustEvent.addCallbackParameter(key.label, value.toString())
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun onUserProperty(property: AnalyticsParam) {}

    /**
     * Adjust's session tracking depends on these resume and pause calls, and the other hooks do
     * nothing.
     */
    private class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private val TAG = AdjustTracker::class.simpleName
    }
}
