/*
 * Maps four app analytics events onto Snap App Ads Kit conversions and sends them through
 * SAAKConversionTracker, logging and dropping every other event. initSdk keeps the Application and
 * initializes the SDK. onEvent then picks a conversion type for the event name and builds the
 * conversion data. It also reads the stored customer through loadCustomer to attach a phone
 * number. initEventProperties lists the parameter keys carried by the same four events, and user
 * properties are accepted but ignored.
 */
package app.analytics4

import android.app.Application
import android.content.Context
import android.util.Log
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics3.EventName
import app.analytics3.EventParam
import com.google.gson.Gson
import com.snap.appadskit.SAAKConversionEventData
import com.snap.appadskit.SAAKConversionEventType
import com.snap.appadskit.SAAKConversionTracker
import com.snap.appadskit.SAAKRegistrationConfiguration
import java.util.EnumMap
import tech.renlerex.shopx.data.database.models.Customer

/**
 * Forwards four events to the Snap App Ads Kit (SAAKConversionTracker). Every other event is logged and dropped.
 */
class EcommerceTracker : EventTracker() {

  /**
   * Holds the Application passed to initSdk and stays null until then. While it is null,
   * loadCustomer yields no customer, so the phone number sent is empty.
   */
  private var context: Context? = null

  override fun initEventProperties() {
    // Registers, for each tracked event, the EventParam keys it carries. These are the same four
    // event names onEvent maps, and onEvent reads back only CHECKED_OUT's WALLET_CURRENCY,
    // BASKET_ID and TOTAL.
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
    this.context = application
    SAAKConversionTracker.initialize(
      application,
      listOf("YOUR_APP_ID")
    )
  }

  override fun onEvent(event: AnalyticsEvent) {
    val globalTracker = SAAKConversionTracker.getInstance()
    // Each of the four mapped names selects a conversion type. Any other name logs an error and
    // returns before any SDK call, so nothing is sent for it.
    val eventType = when (event.name) {
      EventName.COMPLETED_SIGNUP -> SAAKConversionEventType.SIGN_UP
      EventName.VIEWED_ORDERING_MENU -> SAAKConversionEventType.VIEW_CONTENT
      EventName.ADDED_MENU_ITEM -> SAAKConversionEventType.ADD_CART
      EventName.CHECKED_OUT -> SAAKConversionEventType.PURCHASE
      else -> {
        Log.e(TAG, "Unknown event. Not tracked!")
        return
      }
    }
    val saakRegistrationConfiguration = SAAKRegistrationConfiguration(eventType)

    val name: String = event.name.label
    var price: String? = null
    var currency: String? = null
    var baksetId: String? = null
    // Falls back to an empty string when there is no context, no stored customer, unreadable
    // stored data, or a customer whose phone number is null.
    val customerPhoneNumber: String? = loadCustomer(context)?.phoneNumber ?: ""

    // Only a purchase carries money and an order reference: the currency, basket ID and total are
    // copied as text from the event params. The other three event types send null for price,
    // currency and transaction ID.
    if (event.name == EventName.CHECKED_OUT) {
      currency = event.params[EventParam.WALLET_CURRENCY].toString()
      baksetId = event.params[EventParam.BASKET_ID].toString()
      price = event.params[EventParam.TOTAL].toString()
    }

    globalTracker.trackConversion(
      saakRegistrationConfiguration,
      SAAKConversionEventData(
        description = name,
        price = price,
        currency = currency,
        transactionId = baksetId,
        hashedPhoneNumber = customerPhoneNumber
      )
    )
  }

  override fun onUserProperty(property: AnalyticsParam) {

  }

  /**
   * Reads the JSON stored under "customer" in the private "shared" preferences file and parses it
   * with Gson. A null context returns null at once, and a parse failure is caught, so the method
   * returns null instead of throwing.
   */
  fun loadCustomer(context: Context?): Customer? {
    var customer: Customer? = null
    if (context == null) {
      return null
    }
    val sharedPreferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
    try {
      customer = Gson().fromJson(sharedPreferences.getString("customer", ""), Customer::class.java)
    } catch (e: Exception) {
      // unreadable stored customer data is treated as no customer
    }
    return customer
  }

  companion object {
    private val TAG = EcommerceTracker::class.simpleName
  }
}
