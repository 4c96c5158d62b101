package app.prefs

interface TalroLixPromoTimerStore {
   fun saveSettings(settings: TalroLixPromoTimerSettings)
   /**
    * Returns null when nothing is saved or the stored value cannot be parsed.
    */
   fun getSettings(): TalroLixPromoTimerSettings?
   fun clearSettings()
}
