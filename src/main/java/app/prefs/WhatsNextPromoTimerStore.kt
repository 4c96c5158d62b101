/*
 * Saves, reads and clears the single stored set of promo timer settings.
 */
package app.prefs

interface WhatsNextPromoTimerStore {
   fun saveSettings(settings: WhatsNextPromoTimerSettings)
   fun getSettings(): WhatsNextPromoTimerSettings?
   fun clearSettings()
}
