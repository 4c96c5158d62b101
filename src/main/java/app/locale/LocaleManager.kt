package app.locale

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The app's display language. The chosen language is set as the app's own locale through
 * AppCompatDelegate and also kept in preferences, so it is known again after a restart; without a
 * choice the device language is used.
 */
object LocaleManager {
    private const val PREFS_NAME = "locale"
    private const val KEY_LANGUAGE = "language"

    @Volatile
    private var language: String? = null

    /** The two-letter code of the language in use, e.g. "en" or "ar". */
    @JvmStatic
    fun getLanguage(): String {
        language?.let { return it }
        val appLocales = AppCompatDelegate.getApplicationLocales()
        val locale = if (appLocales.isEmpty) Locale.getDefault() else appLocales[0] ?: Locale.getDefault()
        return locale.language
    }

    @JvmStatic
    fun isArabic(): Boolean = getLanguage() == "ar"

    /** Reads the language saved by changeLocale; called once when the app starts. */
    @JvmStatic
    fun init(context: Context) {
        val saved = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
        if (saved != null) {
            language = saved
        }
    }

    /** Saves the language and applies it; AppCompat recreates the open activities in it. */
    @JvmStatic
    fun changeLocale(context: Context, languageCode: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, languageCode)
            .apply()
        language = languageCode
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
    }
}
