/*
 * Sends app analytics events and user properties to Firebase Analytics, and mirrors the user
 * properties into Crashlytics. initEventProperties lists the EventParam keys for each event name
 * this tracker declares, and initUserProperties declares USER_ID as its only user property.
 * initSdk must run before onEvent or onUserProperty, because both use the lateinit
 * FirebaseAnalytics instance it sets. onEvent logs either a ready-made Bundle under the raw label,
 * or a Bundle built from the params under a lowercased, underscored label.
 */
package app.analytics4

import android.app.Application
import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics3.EventName
import app.analytics3.EventParam
import app.analytics3.UserProperty
import analytics.LogBundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.EnumMap
import java.util.Locale

class FirebaseTracker : EventTracker() {

  /**
   * Set only by initSdk. Reading it earlier throws UninitializedPropertyAccessException, which
   * onEvent and onUserProperty would hit if called first.
   */
  lateinit var firebaseAnalytics: FirebaseAnalytics

  override fun initEventProperties() {
    // A fresh EnumMap replaces any earlier map, so calling this again rebuilds every declaration
    // from scratch. Each assignment below adds one event, and since keys are unique, a repeated
    // event name would keep only its last list.
    eventProperties = EnumMap(EventName::class.java)

    // The four request and response events each carry a single payload parameter.
    eventProperties[EventName.REQUEST_DID_SUCCEED] =
      listOf(EventParam.RESPONSE)
    eventProperties[EventName.API_REQUEST_DETAILS] =
      listOf(EventParam.REQUEST)
    eventProperties[EventName.REQUEST_ERROR] =
      listOf(EventParam.ERROR_RESPONSE)
    eventProperties[EventName.RESPONSE_FAILED] =
      listOf(EventParam.FAILURE_RESPONSE)
    // This list has no HAS_CASHBACK_PROMO, unlike the VIEWED_ORDERING_MENU lists in
    // EcommerceTracker and SdkTracker.
    eventProperties[EventName.VIEWED_ORDERING_MENU] = listOf(
      EventParam.SOURCE,
      EventParam.STORE_ID,
      EventParam.STORE_NAME,
      EventParam.TYPE,
      EventParam.STATE,
      EventParam.BRANCH_NAME,
      EventParam.DELIVERY_TIME,
      EventParam.DELIVERY_FEES,
      EventParam.DISTANCE_IN_TIME,
      EventParam.PICKUP_TIME,
      EventParam.ZONE_NAME,
      EventParam.HAS_GIFT,
      EventParam.ORDER_MIN_VALUE
    )

    // Firebase-specific variants of the menu item, basket, checkout and checked-out events are
    // registered under their own names, apart from ADDED_MENU_ITEM and CHECKED_OUT.
    eventProperties[EventName.ADDED_MENU_ITEM_FIREBASE] = listOf(
      EventParam.SOURCE,
      EventParam.HAS_COMMENT,
      EventParam.STORE_ID,
      EventParam.STORE_NAME,
      EventParam.STORE_NAME,
      EventParam.BASKET_ID,
      EventParam.TYPE,
      EventParam.ITEM_ID,
      EventParam.BRANCH_ID
    )

    eventProperties[EventName.ADDED_GIFT_LIST_ITEM] = listOf(
      EventParam.STORE_ID,
      EventParam.GIFT_TYPE,
      EventParam.SOURCE,
      EventParam.STORE_NAME,
      EventParam.BASKET_ID,
      EventParam.TYPE
    )

    eventProperties[EventName.VIEWED_BASKET_FIREBASE] = listOf(
      EventParam.STORE_ID,
      EventParam.STORE_NAME,
      EventParam.BASKET_ID,
      EventParam.TYPE,
      EventParam.BASKET_VALUE,
      EventParam.BRANCH_ID,
      EventParam.BRANCH_NAME,
      EventParam.STORY_ID
    )

    eventProperties[EventName.PROCEED_ON_BASKET] = listOf(
      EventParam.STORE_NAME,
      EventParam.BASKET_VALUE,
      EventParam.TYPE,
      EventParam.HAS_COMMENT,
      EventParam.BRANCH_NAME,
      EventParam.BASKET_ID,
      EventParam.STORE_NAME,
      EventParam.WITH_PROMO_CODE
    )

    eventProperties[EventName.ADDED_ADDRESS] = listOf(
      EventParam.STORE_NAME
    )

    eventProperties[EventName.VIEWED_CHECKOUT_FIREBASE] = listOf(
      EventParam.STORE_ID,
      EventParam.BASKET_VALUE,
      EventParam.TYPE,
      EventParam.HAS_COMMENT,
      EventParam.BRANCH_ID,
      EventParam.BASKET_ID,
      EventParam.WITH_PROMO_CODE
    )

    // Compared with CHECKED_OUT in the other two trackers, this list adds STORE_COUNTRY_CODE and
    // STORY_ID.
    eventProperties[EventName.CHECKED_OUT_FIREBASE] = listOf(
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
      EventParam.STORE_COUNTRY_CODE,
      EventParam.PROMO_NAME,
      EventParam.PROMO_ID,
      EventParam.PROMO_TYPE,
      EventParam.WALLET_HAS_CASHBACK,
      EventParam.WALLET_CURRENCY,
      EventParam.STORY_ID
    )

    eventProperties[EventName.CANCELED_ORDER] = listOf(
      EventParam.STORE_NAME,
      EventParam.BRANCH_NAME,
      EventParam.CANCELATION_STATUS,
      EventParam.BASKET_ID,
      EventParam.TYPE,
      EventParam.PAYMENT,
      EventParam.ORDER_ID,
      EventParam.PROMO_NAME,
      EventParam.PROMO_ID,
      EventParam.HAS_PROMO,
      EventParam.HAS_REDEMPTION,
      EventParam.CANCEL_REASON,
      EventParam.CANCEL_REASON_ID
    )

    eventProperties[EventName.VISITED_ORDERING_TAB] = listOf(
      EventParam.TYPE,
      EventParam.SOURCE,
      EventParam.AREA_NAME,
      EventParam.ZONE_NAME,
      EventParam.AVAILABLE_STORES,
      EventParam.STORES_NUMBER,
      EventParam.AVAILABLE_STORES_NUMBER
    )
    eventProperties[EventName.VIEWED_MENU_ITEM] = listOf(
      EventParam.STORE_NAME,
      EventParam.STORE_ID,
      EventParam.BASKET_ID,
      EventParam.TYPE,
      EventParam.ITEM_NAME,
      EventParam.BRANCH_NAME
    )
    eventProperties[EventName.VIEWED_ORDERING_MENU_SELECTION] =
      listOf(EventParam.STORE_NAME)
    eventProperties[EventName.VIEWED_MANUAL_ZONE_SHEET] =
      listOf(EventParam.SOURCE)
    eventProperties[EventName.SELECTED_MANUAL_ZONE] = listOf(
      EventParam.AREA,
      EventParam.DISTRICT,
      EventParam.SUB_DISTRICT
    )
    eventProperties[EventName.SELECTED_FROM_PICKUP_BRANCH_SELECTION] = listOf(
      EventParam.STORE_NAME,
      EventParam.BRANCH_NAME
    )
    eventProperties[EventName.SELECTED_FROM_MENU_SELECTION] = listOf(
      EventParam.STORE_NAME,
      EventParam.ORDER_TYPE
    )
    // An empty list keeps the event in the map with zero declared parameters.
    eventProperties[EventName.VIEWED_ORDERING_TAB_SELECTION] =
      ArrayList()
    eventProperties[EventName.ADDED_PAYMENT_CARD] =
      listOf(EventParam.CARD_ID)
    eventProperties[EventName.CHANGED_PAYMENT_METHOD] = listOf(
      EventParam.FROM,
      EventParam.TO
    )
    eventProperties[EventName.ADDED_PROMO] = listOf(
      EventParam.STORE_NAME,
      EventParam.PROMO_NAME,
      EventParam.ORDER_TYPE,
      EventParam.ADDED_PROMO,
      EventParam.PROMO_TYPE_SMALL
    )
    eventProperties[EventName.FAILED_PROMO] = listOf(
      EventParam.STORE_NAME,
      EventParam.PROMO_NAME,
      EventParam.ERROR_MESSAGE,
      EventParam.ERROR_CODE,
      EventParam.FAILURE_REASON
    )
    eventProperties[EventName.SELECTED_FROM_ARRIVAL_CONFIRMATION_SHEET] = listOf(
      EventParam.STORE_NAME,
      EventParam.SELECTION_VALUE,
      EventParam.BRANCH_NAME
    )
    eventProperties[EventName.INTERNET_CONNECTION_ERROR] =
      ArrayList()
    // The follow-related popup and restaurant events below all share SOURCE, STORES_NAME and
    // STORE_ID, except DISABLED_AUTO_FOLLOW, which has no SOURCE.
    eventProperties[EventName.VIEWED_FOLLOW_BRAND_POPUP] = listOf(
      EventParam.SOURCE,
      EventParam.STORES_NAME,
      EventParam.STORE_ID
    )
    eventProperties[EventName.VIEWED_AUTO_FOLLOWED_POPUP] = listOf(
      EventParam.SOURCE,
      EventParam.STORES_NAME,
      EventParam.STORE_ID
    )
    eventProperties[EventName.DISABLED_AUTO_FOLLOW] = listOf(
      EventParam.STORES_NAME,
      EventParam.STORE_ID
    )
    eventProperties[EventName.DISMISSED_FOLLOW_RESTAURANTS_POPUP] = listOf(
      EventParam.SOURCE,
      EventParam.STORES_NAME,
      EventParam.STORE_ID
    )
    eventProperties[EventName.FOLLOWED_RESTAURANT] = listOf(
      EventParam.SOURCE,
      EventParam.STORES_NAME,
      EventParam.STORE_ID
    )
    eventProperties[EventName.VISITED_LANDING_PAGE] = listOf(
      EventParam.ADDED_VARIANT,
      EventParam.FIRST_OPEN
    )
    eventProperties[EventName.UNFOLLOWED_RESTAURANT] = listOf(
      EventParam.SOURCE,
      EventParam.STORES_NAME,
      EventParam.STORE_ID
    )
    eventProperties[EventName.VISITED_EXPLORE_TAB] = listOf(
      EventParam.SOURCE,
      EventParam.STORE_ID
    )
    eventProperties[EventName.EVENT_DEFAULT_TAB_OPEN] =
      listOf(EventParam.EVENT_PARAMETER_SUCCESS, EventParam.EVENT_PARAMETER_STATUS_CODE, EventParam.EVENT_PARAMETER_TAB)
    eventProperties[EventName.LOGIN] =
      listOf(EventParam.TYPE)
    eventProperties[EventName.LOGOUT] =
      listOf(EventParam.TYPE)
    eventProperties[EventName.APP_OPEN] =
      listOf(EventParam.SOURCE)
    eventProperties[EventName.VIEWED_STORE_LOCATION] =
      listOf(EventParam.SOURCE, EventParam.BASKET_ID, EventParam.ORDER_ID, EventParam.STORE_NAME, EventParam.STORE_ID, EventParam.BRANCH_NAME)
    eventProperties[EventName.DONE_A_REVIEW] =
      listOf(EventParam.RATING, EventParam.SELECTED_TAG, EventParam.SELECTED_SUB_TAG, EventParam.SOURCE, EventParam.ORDER_ID)
    // Adds COMPLETE_DATA to the sign-up parameters that the other trackers declare for
    // COMPLETED_SIGNUP.
    eventProperties[EventName.COMPLETED_SIGNUP_DATA] =
      listOf(EventParam.USER_TYPE, EventParam.METHOD, EventParam.COMPLETE_DATA, EventParam.PHONE_NUMBER)
  }

  override fun initUserProperties() {
    // USER_ID is the only declared user property, and onUserProperty gives it a separate user-ID
    // path in both Crashlytics and Analytics.
    userProperties = ArrayList()
    userProperties?.apply {
      add(UserProperty.USER_ID)
    }
  }

  override fun initSdk(application: Application) {
    // Storing the shared FirebaseAnalytics instance here is what makes onEvent and onUserProperty
    // usable.
    firebaseAnalytics = FirebaseAnalytics.getInstance(application)
  }

  override fun onEvent(event: AnalyticsEvent) {
    // Only the first entry of event.params is inspected, so which entry counts depends on the
    // map's iteration order. An empty map has no first entry, and its event is logged with
    // an empty Bundle.
    val firstValue = event.params.entries.firstOrNull()?.value
    // a ready-made Bundle is logged under the raw event label
    if (firstValue is Bundle) {
      // The Bundle is sent as it is, and the label is not normalized, so the logged name keeps any
      // spaces and capitals the label has.
      firebaseAnalytics.logEvent(event.name.label, firstValue)
    } else {
      // The whole params map goes through LogBundleBuilder.toParamBundle, and the name goes
      // through normalizeEventName.
      firebaseAnalytics.logEvent(normalizeEventName(event.name.label), LogBundleBuilder.toParamBundle(event.params))
    }
  }

  override fun onUserProperty(property: AnalyticsParam) {
    // USER_ID sets the user ID in both Crashlytics and Analytics. Any other property becomes a
    // Crashlytics custom key and an Analytics user property, both under its label. Each branch
    // casts the value to String, so a value that is null or not a String throws at the cast.
    if (property.name == UserProperty.USER_ID) {
      FirebaseCrashlytics.getInstance().setUserId(property.value as String)
      firebaseAnalytics.setUserId(property.value as String)
    } else {
      FirebaseCrashlytics.getInstance().setCustomKey(property.name.label, property.value as String)
      firebaseAnalytics.setUserProperty(property.name.label, property.value as String)
    }
  }

  /**
   * Replaces each single space with an underscore, then lowercases with Locale.ROOT so the result
   * does not depend on the device locale. For example, "Added Menu Item" becomes
   * "added_menu_item", and two adjacent spaces become two underscores.
   */
  private fun normalizeEventName(eventName: String):String{
   return Regex(" ").replace(eventName,"_").toLowerCase(Locale.ROOT)
  }
}
