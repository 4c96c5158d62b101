package utils

import android.content.Context
import androidx.core.os.ConfigurationCompat

/**
 * Locale lookups for the payment screens.
 */
object LocaleHelper {

    /** The context's current locale as a tag such as "en-US" or "ar", or "en" when none is set. */
    @JvmStatic
    fun getDefaultLocale(context: Context): String =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.toLanguageTag() ?: "en"
}
