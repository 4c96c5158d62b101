/*
 * Collects the shared helpers on one object so Kotlin and Java code can both call
 * CommonUtils.name(...). Most members forward to the top-level util2 function of the same job. The
 * color and drawable getters call ContextCompat directly, and a few members (getLocalizedName,
 * getLocalizedText, toDrawable, round, calculateHeight, getDisplayMetrics) are extra names for the
 * same call. The members keep no state, so the order of calls does not matter. Overloads that take
 * a View or a Fragment first resolve a Context from it.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import java.math.BigDecimal

/**
 * The helpers of CommonUtils.kt under the one name most callers use (CommonUtils.x(...)), for Kotlin
 * and, through @JvmStatic, for Java. Each member hands over to the top-level function of the same
 * job; the calls name the package so they never reach the member itself.
 */
object CommonUtils {

    @JvmStatic
    fun isArabic(): Boolean = app.util2.isArabic()

    /**
     * The language comes from app.locale.LocaleManager, not from a util2 helper.
     */
    @JvmStatic
    fun getAppLanguage(context: Context?): String = app.locale.LocaleManager.getLanguage()

    @JvmStatic
    fun getCurrentLanguage(): String = app.util2.getCurrentLanguage()

    @JvmStatic
    fun getAppContext(): Context = app.util2.getAppContext()

    @JvmStatic
    fun selectLocalizedText(enString: String?, arString: String?): String? =
        app.util2.selectLocalizedText(enString, arString)

    /** The same choice as selectLocalizedText; the callers name it for store and item names. */
    @JvmStatic
    fun getLocalizedName(enString: String?, arString: String?): String? =
        app.util2.selectLocalizedText(enString, arString)

    /**
     * Another name for selectLocalizedText, with the same arguments and result.
     */
    @JvmStatic
    fun getLocalizedText(enString: String?, arString: String?): String? =
        app.util2.selectLocalizedText(enString, arString)

    @JvmStatic
    fun joinWithSeparator(enString: String?, arString: String?): String =
        app.util2.joinWithSeparator(enString, arString)

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getColor(view: View, resId: Int): Int = ContextCompat.getColor(view.context, resId)

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached.
     */
    @JvmStatic
    fun getColor(fragment: Fragment, resId: Int): Int = ContextCompat.getColor(fragment.requireContext(), resId)

    /**
     * Same call as getColor(Context, Int), under the name some callers use.
     */
    @JvmStatic
    fun getContextColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getViewColor(view: View, resId: Int): Int = ContextCompat.getColor(view.context, resId)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun getDrawable(view: View, resId: Int): Drawable? = ContextCompat.getDrawable(view.context, resId)

    /**
     * Like the getColor overload that takes a Fragment, this needs the fragment to be attached.
     */
    @JvmStatic
    fun getDrawable(fragment: Fragment, resId: Int): Drawable? =
        ContextCompat.getDrawable(fragment.requireContext(), resId)

    @JvmStatic
    fun createColorDrawable(color: String?): Drawable = app.util2.createColorDrawable(color)

    /** Data binding hands a color string (e.g. a placeholder color) and wants a drawable of it. */
    @JvmStatic
    fun toDrawable(color: String?): Drawable = app.util2.createColorDrawable(color)

    /**
     * Both quantity overloads allow null format arguments; getPluralString below accepts only
     * non-null ones.
     */
    @JvmStatic
    fun getQuantityText(context: Context, @PluralsRes resId: Int, quantity: Int?, vararg formatArgs: Any?): String =
        context.resources.getLocalizedQuantityText(resId, quantity, *formatArgs)

    @JvmStatic
    fun getQuantityText(view: View, @PluralsRes resId: Int, quantity: Int?, vararg formatArgs: Any?): String =
        view.resources.getLocalizedQuantityText(resId, quantity, *formatArgs)

    /**
     * Same lookup as getQuantityText, but the vararg type does not allow null elements.
     */
    @JvmStatic
    fun getPluralString(context: Context, @PluralsRes resId: Int, quantity: Int?, vararg formatArgs: Any): String =
        context.resources.getLocalizedQuantityText(resId, quantity, *formatArgs)

    @JvmStatic
    fun getCurrencySymbol(countryCode: String?): String = app.util2.getCurrencySymbol(countryCode)

    @JvmStatic
    fun pluralize(number: Int, singularStr: String, pluralStr: String, doubleStr: String, isMasculine: Boolean): String =
        app.util2.pluralize(number, singularStr, pluralStr, doubleStr, isMasculine)

    @JvmStatic
    fun formatCountLabel(number: Int, firstStr: String, secondStr: String, singularStr: String, pluralStr: String): String =
        app.util2.formatCountLabel(number, firstStr, secondStr, singularStr, pluralStr)

    @JvmStatic
    fun formatPriceWithCurrency(price: BigDecimal?, countryCode: String?): String =
        app.util2.formatPriceWithCurrency(price, countryCode)

    @JvmStatic
    fun formatPrice(price: BigDecimal): String = app.util2.formatPrice(price)

    /**
     * The BigDecimal and Float overloads each call their own formatDecimal extension.
     */
    @JvmStatic
    fun formatDecimal(value: BigDecimal): String = value.formatDecimal()

    @JvmStatic
    fun formatDecimal(value: Float): String = value.formatDecimal()

    @JvmStatic
    fun nullToEmpty(text: String?): String = app.util2.nullToEmpty(text)

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = app.util2.isNullOrEmpty(text)

    @JvmStatic
    fun openUrl(url: String?, context: Context) = app.util2.openUrl(url, context)

    @JvmStatic
    fun openMap(context: Context, latitude: Double, longitude: Double) =
        app.util2.openMap(context, latitude, longitude)

    @JvmStatic
    fun dialPhone(context: Context?, phoneNumber: String?) = app.util2.dialPhone(context, phoneNumber)

    @JvmStatic
    fun showShortToast(context: Context, resId: Int) = context.showShortToast(resId)

    /**
     * A null message is shown as an empty toast rather than being skipped.
     */
    @JvmStatic
    fun showShortToast(context: Context, message: String?) = context.showShortToast(message.orEmpty())

    @JvmStatic
    fun showLongToast(context: Context?, message: String?) {
        // A null context shows nothing; with a context, a null message shows an empty toast.
        context?.showLongToast(message.orEmpty())
    }

    @JvmStatic
    fun showLongToast(fragment: Fragment, message: String?) = fragment.showLongToast(message.orEmpty())

    @JvmStatic
    fun showLongToastRes(context: Context?, resId: Int) {
        // With a null context no toast is shown.
        context?.showLongToast(resId)
    }

    @JvmStatic
    fun showLongToastRes(fragment: Fragment, resId: Int) = fragment.showLongToast(resId)

    /**
     * The context is passed on even when it is null; what the extension does then is up to
     * showResourceToast.
     */
    @JvmStatic
    fun showResourceToast(context: Context?, resId: Int) = context.showResourceToast(resId)

    @JvmStatic
    fun startShimmer(layout: ShimmerFrameLayout?) = app.util2.startShimmer(layout)

    @JvmStatic
    fun stopShimmer(layout: ShimmerFrameLayout?) = app.util2.stopShimmer(layout)

    @JvmStatic
    fun toSpannedHtml(html: String): CharSequence = html.toSpannedHtml()

    @JvmStatic
    fun roundToPlaces(number: Double, places: Int): Double = app.util2.roundToPlaces(number, places)

    /**
     * Another name for roundToPlaces.
     */
    @JvmStatic
    fun round(number: Double, places: Int): Double = app.util2.roundToPlaces(number, places)

    @JvmStatic
    fun removeSpacesAndDashes(text: String): String = text.removeSpacesAndDashes()

    @JvmStatic
    fun refocusEditText(editText: EditText?) = app.util2.refocusEditText(editText)

    @JvmStatic
    fun hideKeyboard(activity: Activity) = app.util2.hideKeyboard(activity)

    @JvmStatic
    fun millisToDays(timeOffset: Long): Long = app.util2.millisToDays(timeOffset)

    @JvmStatic
    fun formatTimeAfterMinutes(minutes: Long): String = app.util2.formatTimeAfterMinutes(minutes)

    @JvmStatic
    fun formatDateTime(timestamp: Long): String = app.util2.formatDateTime(timestamp)

    @JvmStatic
    fun formatShortDate(t: Long): String = app.util2.formatShortDate(t)

    @JvmStatic
    fun formatLongDate(t: Long, language: String): String = app.util2.formatLongDate(t, language)

    @JvmStatic
    fun getLocalizedMonthName(timestamp: Long?): String = app.util2.getLocalizedMonthName(timestamp)

    /** The number after its country code, kept left-to-right inside Arabic text. */
    @JvmStatic
    fun formatPhoneNumber(phoneNumber: String?, countryCode: String?): String =
        wrapWithLtrMark(withCountryCode(phoneNumber, countryCode))

    /** A typed name with its repeated spaces collapsed. */
    @JvmStatic
    fun formatName(name: String): String = normalizeSpaces(name)

    @JvmStatic
    fun getFirstWord(inputName: String?): String = app.util2.getFirstWord(inputName)

    @JvmStatic
    fun boldSubstring(fullString: String, boldString: String): SpannableString =
        app.util2.boldSubstring(fullString, boldString)

    @JvmStatic
    fun boldMiddleSubstring(startString: String, boldString: String, endString: String): SpannableString =
        app.util2.boldMiddleSubstring(startString, boldString, endString)

    @JvmStatic
    fun quantityLabel(quantity: Int, itemName: String): String = app.util2.quantityLabel(quantity, itemName)

    @JvmStatic
    fun quantityLabelWithDot(quantity: Int, itemName: String): String =
        app.util2.quantityLabelWithDot(quantity, itemName)

    /**
     * Calls the getDisplayMetrics2 member below, which forwards to the top-level function, so both
     * names give the same metrics.
     */
    @JvmStatic
    fun getDisplayMetrics(activity: Activity): DisplayMetrics = getDisplayMetrics2(activity)

    @JvmStatic
    fun getDisplayMetrics2(activity: Activity): DisplayMetrics = app.util2.getDisplayMetrics2(activity)

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = app.util2.getScreenWidth(activity)

    /**
     * The weight, item count and margin are passed through as given; the sizing rule is in the
     * util2 function.
     */
    @JvmStatic
    fun calculateWeightedWidth(screenWidth: Int, widthWeight: Float, numOfItems: Float, margin: Int): Int =
        app.util2.calculateWeightedWidth(screenWidth, widthWeight, numOfItems, margin)

    /** Tiles of a row share one height: the width a tile of weight 1 gets among numOfItems. */
    @JvmStatic
    fun calculateHeight(screenWidth: Int, numOfItems: Float, margin: Int): Int =
        app.util2.calculateWeightedWidth(screenWidth, 1f, numOfItems, margin)

    /**
     * The encoding itself is done by the util2 function.
     */
    @JvmStatic
    fun encodeToBase64(image: Bitmap): String = app.util2.encodeToBase64(image)

    /**
     * The intent helpers take the PackageManager so the util2 functions can check what is
     * installed before choosing the intent.
     */
    @JvmStatic
    fun createFacebookIntent(pm: PackageManager, url: String): Intent = app.util2.createFacebookIntent(pm, url)

    @JvmStatic
    fun createInstagramIntent(pm: PackageManager, userId: String): Intent = app.util2.createInstagramIntent(pm, userId)

    @JvmStatic
    fun createTwitterIntent(pm: PackageManager, userId: String): Intent = app.util2.createTwitterIntent(pm, userId)

    @JvmStatic
    fun createSnapchatIntent(pm: PackageManager, userId: String): Intent = app.util2.createSnapchatIntent(pm, userId)
}
