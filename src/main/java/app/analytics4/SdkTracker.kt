/*
 * Passes each analytics event to TikTokBusinessSdk by its label alone, once initSdk has configured
 * and started the SDK. initEventProperties declares the same four events and parameter lists as
 * EcommerceTracker. onEvent never reads event.params, so no parameter value reaches the SDK, and
 * user properties are ignored.
 */
package app.analytics4

import android.app.Application
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics3.EventName
import app.analytics3.EventParam
import com.tiktok.TikTokBusinessSdk
import java.util.EnumMap

/**
 * Forwards every received event to TikTokBusinessSdk using only its label.
 */
class SdkTracker : EventTracker() {


  override fun initEventProperties() {

    // A fresh EnumMap replaces any earlier map on each call, so the four declarations are rebuilt
    // from scratch.
    eventProperties = EnumMap(EventName::class.java)
    eventProperties?.apply {
      put(EventName.COMPLETED_SIGNUP, listOf(EventParam.USER_TYPE, EventParam.METHOD, EventParam.PHONE_NUMBER))
      put(
        EventName.VIEWED_ORDERING_MENU,
        listOf(
          EventParam.SOURCE,
          EventParam.STORE_ID,
          EventParam.STORE_NAME,
          EventParam.TYPE,
          EventParam.STATE,
          EventParam.BRANCH_NAME,
          EventParam.DELIVERY_TIME,
          EventParam.PICKUP_TIME,
          EventParam.DELIVERY_FEES,
          EventParam.DISTANCE_IN_TIME,
          EventParam.ZONE_NAME,
          EventParam.HAS_GIFT,
          EventParam.ORDER_MIN_VALUE,
          EventParam.HAS_CASHBACK_PROMO
        )
      )
      put(
        EventName.ADDED_MENU_ITEM,
        listOf(
          EventParam.HAS_COMMENT,
          EventParam.STORE_NAME,
          EventParam.BASKET_ID,
          EventParam.TYPE,
          EventParam.ITEM_NAME,
          EventParam.BRANCH_NAME,
          EventParam.IS_TOP_SELLER
        )
      )
      put(
        EventName.CHECKED_OUT,
        listOf(
          EventParam.PAYMENT,
          EventParam.ORDER_TIME,
          EventParam.TYPE,
          EventParam.TOTAL,
          EventParam.STORE_ID,
          EventParam.STORE_NAME,
          EventParam.BASKET_ID,
          EventParam.HAS_REDEMPTION,
          EventParam.HAS_PROMO,
          EventParam.HAS_COMMENT,
          EventParam.ZONE_NAME,
          EventParam.BRANCH_NAME,
          EventParam.BRANCH_ID,
          EventParam.PROMO_NAME,
          EventParam.PROMO_ID,
          EventParam.PROMO_TYPE,
          EventParam.WALLET_HAS_CASHBACK,
          EventParam.WALLET_CURRENCY
        )
      )
    }
  }


  override fun initSdk(application: Application) {
    // The config carries the application plus an app ID and an app secret, set through the
    // builder's chained setters.
    val builder = TikTokBusinessSdk.TTConfig(application)
      .setAppId("YOUR_APP_ID")
      .setAppSecret("YOUR_APP_SECRET")
    // The builder is registered with TikTokBusinessSdk before startTrack() and builder.build() run.
    TikTokBusinessSdk.initializeSdk(builder)
    TikTokBusinessSdk.startTrack()
    builder.build()
  }

  override fun onEvent(event: AnalyticsEvent) {
    // Sent for any event name, including ones absent from eventProperties. The label string is the
    // only data passed.
    TikTokBusinessSdk.trackEvent(event.name.label)
  }

  /**
   * Left empty, so user properties are accepted and dropped.
   */
  override fun onUserProperty(property: AnalyticsParam) {

  }

}
