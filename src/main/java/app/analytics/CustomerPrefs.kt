/*
 * Stores the Customer and other values as Gson JSON strings in the private "shared" preferences
 * file. saveCustomer and getCustomer round-trip under the "customer" key. putSharedValue writes
 * any value to a chosen key in the same way, and removeSharedValue deletes a key. Every write goes
 * through apply, so it is saved asynchronously.
 */
package app.analytics

import android.content.Context
import com.google.gson.Gson
import tech.renlerex.shopx.data.database.models.Customer

object CustomerPrefs {

    fun getCustomer(context: Context?): Customer? {
        if (context == null) {
            return null
        }
        val sharedPreferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        return try {
            // Any failure while parsing the stored JSON is caught and returned as null.
            Gson().fromJson(sharedPreferences.getString("customer", ""), Customer::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun removeSharedValue(context: Context, sharedKey: String) {
        val sharedPreferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        sharedPreferences.edit().remove(sharedKey).apply()
    }

    fun saveCustomer(context: Context?, customer: Customer?) {
        if (customer == null || context == null) {
            return
        }
        val sharedPref = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        sharedPref.edit().putString("customer", Gson().toJson(customer)).apply()
    }

    fun <T> putSharedValue(context: Context, value: T, sharedKey: String) {
        val sharedPref = context.getSharedPreferences("shared", Context.MODE_PRIVATE)

        sharedPref.edit().putString(sharedKey, Gson().toJson(value)).apply()
    }
}
