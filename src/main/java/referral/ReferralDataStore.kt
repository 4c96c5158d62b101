package referral

import android.content.Context
import app.analytics.CustomerPrefs
import app.routing2.ReferralRoutingData
import com.google.gson.Gson

/**
 * Responsible ONLY for persisting ReferralRoutingData into SharedPreferences.
 * The stored JSON string is read back and deserialized via Gson.
 *
 * Usage:
 *  - saveReferralData(data, context)
 *  - loadReferralData(context) -> ReferralRoutingData?
 *
 * Notes:
 *  - Requires ReferralRoutingData to be a Gson-serializable class.
 */
class ReferralDataStore {

    /**
     * Read and deserialize persisted ReferralRoutingData from SharedPreferences.
     *
     * @param context application/activity context
     * @return ReferralRoutingData or null if missing / parse error
     */
    fun loadReferralData(context: Context): ReferralRoutingData? {
        val sharedPreferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        // Any exception while reading or parsing is swallowed and reported as null, the same as
        // missing data.
        return try {
            // All three methods share the "referral_data" key; renaming it in one place orphans
            // stored data.
            Gson().fromJson(
                sharedPreferences.getString("referral_data",""), ReferralRoutingData::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Clear persisted routing data from SharedPreferences.
     */

    fun clearReferralData(context: Context) {
        // Removing the key means a later load finds no stored data.
        CustomerPrefs.removeSharedValue(context, "referral_data")
    }

    fun saveReferralData(referralRoutingData: ReferralRoutingData,context: Context){
        // Stored under the same key that loadReferralData reads back.
        CustomerPrefs.putSharedValue(context,referralRoutingData,"referral_data")
    }
}
