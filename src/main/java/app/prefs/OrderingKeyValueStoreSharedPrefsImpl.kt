/*
 * Persists ordering choices in a SharedPreferences instance supplied by the caller, and switches
 * to the given dispatcher for every access. The sub-district is stored as a Gson JSON string and
 * parsed back on read. The fulfillment type is written as its label and is never read back by this
 * class.
 */
package app.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import order.FulfillmentType

class OrderingKeyValueStoreSharedPrefsImpl(
    private val commonSharedPref: SharedPreferences,
    private val ioDispatcher: CoroutineContext
) : OrderingKeyValueStore {

    companion object {
        private const val KEY_LAST_DELIVERY_SUB_DISTRICT = "last_selected_zone"
        private const val KEY_LAST_SELECTED_ORDER_TYPE = "order_choice"
    }

    override suspend fun getLastDeliverySubDistrict(): DeliverySubDistrict? =
        withContext(ioDispatcher) {
            val gson = Gson()
            val storedObjectSring = commonSharedPref.getString(KEY_LAST_DELIVERY_SUB_DISTRICT, "")
            // An absent key yields the default empty string, which maps to null; malformed JSON is
            // not caught and throws from fromJson.
            if (storedObjectSring?.isEmpty() == true) return@withContext null
            return@withContext gson.fromJson(
                storedObjectSring,
                DeliverySubDistrict::class.java
            )
        }

    override suspend fun setLastSelectedOrderType(type: FulfillmentType) =
        withContext(ioDispatcher) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            commonSharedPref.edit()
                .putString(KEY_LAST_SELECTED_ORDER_TYPE, type.label)
                .apply()
        }

    override suspend fun setLastDeliverySubDistrict(district: DeliverySubDistrict) =
        withContext(ioDispatcher) {
            val gson = Gson()
            commonSharedPref.edit()
                .putString(
                    KEY_LAST_DELIVERY_SUB_DISTRICT,
                    gson.toJson(district)
                )
                .apply()
        }
}
