/*
 * Keeps the chosen delivery zone as Gson JSON under last_selected_zone in the "shared"
 * preferences. Whenever the zone is read or saved, its English name and its district's English
 * name are pushed to analytics as user properties.
 */
package app.delivery2

import android.content.Context
import app.analytics2.Analytics
import app.analytics2.AnalyticsParams
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import com.google.gson.Gson

object DeliveryZonePrefs {

    @JvmStatic
    fun getSelectedZone(context: Context): DeliverySubDistrict? {
        val sharedPrefs = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        val gson = Gson()
        val lastZoneEn = sharedPrefs.getString("last_selected_zone", "")
        // Only a stored empty string means no zone; a missing value is still parsed
        val hasData = lastZoneEn?.isEmpty() != true
        // Saving a null zone stores the JSON text null, which Gson parses back to null. In that
        // case this returns null, and applySelectedZone does nothing.
        return if (hasData) gson.fromJson(lastZoneEn, DeliverySubDistrict::class.java).also { applySelectedZone(it) }
        else null
    }

    private fun applySelectedZone(zone: DeliverySubDistrict?) {
        if (zone != null) {
            AnalyticsParams.currentZoneParam(zone.enName).let { Analytics.getInstance().trackUserProperty(it) }
            if (zone.district != null) {
                AnalyticsParams.currentAreaParam(zone.district!!.enName).let { Analytics.getInstance().trackUserProperty(it) }
            }
        }
    }

    @JvmStatic
    fun saveSelectedZone(context: Context, zone: DeliverySubDistrict?) {
        // apply writes to disk asynchronously, but a following getSelectedZone still sees the new
        // value because the preferences object updates its in-memory copy at once.
        context.getSharedPreferences("shared", Context.MODE_PRIVATE).edit().apply {
            putString("last_selected_zone", Gson().toJson(zone))
            apply()
        }
        applySelectedZone(zone)
    }
}
