/*
 * Keeps one WhatsNextPromoTimerSettings as a JSON string under a single key of the "shared"
 * preferences file. Saving overwrites it, clearing removes it, and reading parses it back with
 * Gson. Writes use apply, so they reach disk asynchronously, while later reads in the same process
 * see them at once.
 */
package app.prefs

import android.content.Context
import android.util.Log
import app.util.toJsonString
import com.google.gson.Gson

class WhatsNextPromoTimerStoreImpl(context: Context) : WhatsNextPromoTimerStore {

    /**
     * Holds the application context rather than the one passed in, so the store keeps no Activity
     * alive.
     */
    private val appContext = context.applicationContext

    companion object {
        private val TAG = WhatsNextPromoTimerStoreImpl::class.simpleName
        private const val PREFS_NAME = "shared"
        private const val KEY_WHATS_NEXT_PROMO_TIMER_SETTINGS = "whats_next_promo_timer_settings"
    }

    override fun saveSettings(settings: WhatsNextPromoTimerSettings) {
        val sharedPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        sharedPrefs.edit()
            .putString(KEY_WHATS_NEXT_PROMO_TIMER_SETTINGS, settings.toJsonString())
            .apply()
    }

    override fun getSettings(): WhatsNextPromoTimerSettings? {
        val sharedPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        var settings: WhatsNextPromoTimerSettings?
        try {
            // Gson fills fields by reflection, so stored JSON that lacks a field leaves the
            // matching non-null String property null.
            settings = Gson().fromJson(
                sharedPrefs.getString(KEY_WHATS_NEXT_PROMO_TIMER_SETTINGS, ""),
                WhatsNextPromoTimerSettings::class.java
            )
        } catch (ex: Exception) {
            // Any parse failure is logged and read as no settings. The stored text stays in place
            // until it is saved over or cleared.
            Log.e(TAG, "GSON parsing error", ex)
            settings = null
        }
        return settings
    }

    override fun clearSettings() {
        val sharedPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        sharedPrefs.edit()
            .remove(KEY_WHATS_NEXT_PROMO_TIMER_SETTINGS)
            .apply()
    }
}
