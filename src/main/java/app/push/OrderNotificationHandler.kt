/*
 * Handles order-related push payloads by reading the numeric type field and turning it into
 * EventBus posts or analytics calls. Type 8 posts a NotificationEvent. Type 2 logs gift redemption
 * and may post a GiftSelectedEvent. The listed order-status codes post an OrderStatusEvent. Any
 * other type, or a null payload, does nothing.
 */
package app.push

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics2.AnalyticsEventNames
import app.analytics2.FirebaseEventLogger
import org.json.JSONObject as JsonObject
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.greenrobot.eventbus.EventBus

class OrderNotificationHandler(data: JsonObject?) : DataNotificationHandler(data) {

    companion object {
        private val TAG = OrderNotificationHandler::class.simpleName
    }

    private fun postRefreshEvent() {
        Log.d(TAG, "fireRefreshEvent")
        EventBus.getDefault().post(NotificationEvent())
    }

    private fun launchGiftRedemption(context: Context?, data: JsonObject) {
        Log.d(TAG, "launchRedemptionEvent")
        try {
            // The inbox event needs is_inbox_gift present and equal to 1. A missing key or any
            // other value, such as 0, takes the regular gift branch.
            if (data.has("is_inbox_gift") && data.getInt("is_inbox_gift") == 1) {
                FirebaseEventLogger.logEvent(context, AnalyticsEventNames.redeemedInboxGift, Bundle())
            } else {
                FirebaseEventLogger.logEvent(context, AnalyticsEventNames.redeemedGift, Bundle())
                FirebaseAnalytics.getInstance(context!!).setUserProperty(AnalyticsEventNames.redeemedGiftAlt, "true")
            }
            // Post the selected gift when both store and gift are present
            if (data.has("store") && data.has("gift")) {
                val storeId = data.getJSONObject("store").getString("id")
                val giftId = data.getJSONObject("gift").getString("id")
                EventBus.getDefault().post(GiftSelectedEvent(storeId, giftId))
            }
        } catch (e: Exception) {
            // Every exception is caught here and only logged, so nothing reaches handle. An
            // exception in the analytics step also skips posting the gift event.
            Log.d(TAG, "Error: ${e.message}")
        }
    }

    private fun postOrderStatus(data: JsonObject?) {
        // getString throws a JSONException when order_id or order_status is absent. handle's catch
        // absorbs it, and no event is posted.
        EventBus.getDefault().post(OrderStatusEvent(data?.getString("order_id"), data?.getString("order_status")))
        Log.i("orderStatus", data.toString())
    }

    override fun handle(context: Context?) {

        Log.d(TAG, "Context : $context , Data : $data")
        try {

            // getInt throws a JSONException when type is missing or not numeric, and the catch
            // below handles it. A string such as "8" is coerced to 8. With null data, type is null
            // and no branch runs.
            val type = data?.getInt("type")
            Log.d(TAG, "type = $type")
            if (type == 8) {
                postRefreshEvent()
            } else if (type == 2) {
                launchGiftRedemption(context, data!!)
            } else if (type in listOf(13,
                    14,
                    16,
                    17,
                    19,
                    15,
                    18,
                    20,
                    27
            )) {
                // order status updates
                postOrderStatus(data)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
