package app.flags

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker

/**
 * Flag images by ISO country code, taken from the country code picker library's flag set.
 */
object CountryFlags {

    /**
     * The flag of the country with ISO code [isoCode] (any case). Throws when the code is null or
     * unknown, so callers can hide the icon.
     */
    @JvmStatic
    fun getFlag(context: Context, isoCode: String?): Drawable {
        requireNotNull(isoCode) { "No country code" }
        val country = CCPCountry.getCountryForNameCodeFromLibraryMasterList(
            context, CountryCodePicker.Language.ENGLISH, isoCode
        ) ?: throw IllegalArgumentException("Unknown country code $isoCode")
        return ContextCompat.getDrawable(context, country.flagID)
            ?: throw IllegalArgumentException("No flag for $isoCode")
    }
}
