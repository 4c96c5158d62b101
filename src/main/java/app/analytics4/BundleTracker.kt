/*
 * Sends analytics events to Facebook's AppEventsLogger. initSdk only stores the application as a
 * context, which onEvent needs to create a logger, so initSdk must run before any event. Checkout
 * events are logged as a purchase built from TOTAL and WALLET_CURRENCY. Every other allowed event
 * is logged under its name label, with its params as string extras in a Bundle.
 */
package app.analytics4

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics3.EventName
import app.analytics3.EventParam
import app.analytics3.EventParam.*
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import java.util.EnumMap

internal class BundleTracker : EventTracker() {
    private lateinit var context: Context

    override fun initSdk(application: Application) {
        context = application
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

        // Only these two are kept because the purchase branch reads nothing else; for example, a
        // checkout carrying PAYMENT, TOTAL and WALLET_CURRENCY reaches onEvent with PAYMENT
        // removed.
        getEventProperties()[EventName.CHECKED_OUT] =
                listOf(
                        TOTAL,
                        WALLET_CURRENCY,
                )
    }

    override fun onEvent(event: AnalyticsEvent) {
        val instance = AppEventsLogger.newLogger(context)

        if (event.name == EventName.CHECKED_OUT) {
            // The as? casts pass null rather than a value of an unexpected type.
            instance.logPurchase(
                    event.params[EventParam.TOTAL] as? BigDecimal,
                    Currency.getInstance(event.params[EventParam.WALLET_CURRENCY] as? String),
            )
            // Returning here keeps a checkout from also being logged as a plain event.
            return
        }

        val bundle = Bundle()
        for (entry in event.params.entries) {
            // The ?.toString call stores a null param as a null string in the Bundle, not as the
            // text "null".
            bundle.putString(entry.key.label, entry.value?.toString())
        }
        instance.logEvent(event.name.label, bundle)
    }

    override fun onUserProperty(property: AnalyticsParam) {}

    companion object {
        private val TAG = BundleTracker::class.simpleName
    }
}
