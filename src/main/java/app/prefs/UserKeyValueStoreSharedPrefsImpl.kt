/*
 * Reads and writes user data in a caller-supplied SharedPreferences: the token as a plain string,
 * and the customer and last location as Gson JSON. Only the location methods suspend and switch
 * dispatcher, and the other reads run on the calling thread.
 */
package app.prefs

import android.content.SharedPreferences
import android.location.Location
import app.geo.toLatLng
import app.geo.toLocation
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import tech.renlerex.shopx.data.database.models.Customer

class UserKeyValueStoreSharedPrefsImpl(
    private val commonSharedPref: SharedPreferences,
    private val ioDispatcher: CoroutineContext
) : UserKeyValueStore {

    companion object {
        private const val KEY_CUSTOMER = "customer"
        private const val KEY_TOKEN = "token"
        private const val KEY_LAST_LOCATION = "location"
    }

    override fun getToken(): String? {
        // An absent token comes back as an empty string, not null.
        return commonSharedPref.getString(KEY_TOKEN, "")
    }

    override suspend fun getLastLocation(): Location? = withContext(ioDispatcher) {
        val gson = Gson()
        val locationString = commonSharedPref.getString(KEY_LAST_LOCATION, null) ?: return@withContext null
        // Only a LatLng, which holds latitude and longitude, is stored, so other Location fields
        // are lost between a save and a reload.
        val ll = gson.fromJson(locationString, LatLng::class.java)
        return@withContext ll.toLocation()
    }

    override suspend fun saveLastLocation(location: Location) = withContext(ioDispatcher) {
        commonSharedPref.edit()
            .putString(KEY_LAST_LOCATION, Gson().toJson(location.toLatLng()))
            .apply()
    }

    override fun getCustomer(): Customer?  {
        return try {
            // An absent customer reads as an empty string, for which Gson returns null, and any
            // parsing exception also becomes null.
            Gson().fromJson(commonSharedPref.getString(KEY_CUSTOMER, ""), Customer::class.java)
        } catch (ex: Exception) {
            null
        }
    }
}
