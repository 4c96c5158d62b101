/*
 * Top-level helpers for an Android app that format prices, numbers, dates and times, build
 * localized and pluralized labels, show toasts, look up colors, drawables and screen sizes, and
 * create intents for dialing, maps, URLs and social apps. Language-dependent helpers branch on
 * isArabic or getCurrentLanguage, and both read LocaleManager; getCurrentLanguage passes through
 * getAppContext and getAppLanguage, which ignores its context. The string toast helpers share the
 * private currentToast, so a new toast cancels the one before it. The Context and View
 * quantity-text helpers both funnel into Resources.getLocalizedQuantityText, which turns
 * Arabic-Indic digits into ASCII. The date helpers create a new SimpleDateFormat on every call
 * instead of sharing one.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import app.locale.LocaleManager
import toast.ToastHelper
import org.json.JSONObject as JsonObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

import com.facebook.shimmer.ShimmerFrameLayout

import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.roundToLong

/**
 * Last toast shown by the string overloads of showShortToast and showLongToast; it is private to
 * this file, so only those two functions cancel or replace it.
 */
private var currentToast: Toast? = null

/**
 * Goes through Double, so a whole value prints without decimals and any other value prints with
 * exactly two, for example 12.00 gives "12" and 12.5 gives "12.50".
 */
fun formatPrice(bigDecimalTotalPrice: BigDecimal): String {
    return formatNumber(bigDecimalTotalPrice.toDouble())
}
fun Context.showShortToast(resId: Int) {
    showShortToast(getString(resId))
}
/**
 * A null or blank string gives black; anything else goes to Color.parseColor, which throws
 * IllegalArgumentException for text it cannot parse, and that is not caught here.
 */
fun createColorDrawable(color: String?): Drawable {
    return if (color == null || color.isBlank()) {
        ColorDrawable(Color.BLACK)
    } else {
        ColorDrawable(Color.parseColor(color))
    }
}
fun Context.showShortToast(s: String) {
    // Cancelling the previous toast first makes rapid calls replace the visible message instead of
    // queueing one toast after another.
    currentToast?.cancel()
    currentToast = Toast.makeText(this, s, Toast.LENGTH_SHORT)
    currentToast?.show()
}
fun Context.getColorCompat(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

/**
 * A null layout is a no-op; otherwise the animation starts and the layout is made visible.
 */
fun startShimmer(layout: ShimmerFrameLayout?) {
    if (layout == null) return
    layout.startShimmer()
    layout.visibility = View.VISIBLE
}

fun View.getColorCompat(resId: Int): Int {
    return context.getColorCompat(resId)
}

/**
 * The animation is stopped only if it is running, but the layout is set to GONE in every non-null
 * case.
 */
fun stopShimmer(layout: ShimmerFrameLayout?) {
    if (layout == null) return
    if (layout.isShimmerStarted) {
        layout.stopShimmer()
    }
    layout.visibility = View.GONE
}
fun Fragment.getColorCompat(resId: Int): Int {
    return requireContext().getColorCompat(resId)
}

/**
 * Null or empty parts are dropped before joining, so two parts give "a - b", one part gives just
 * that part and none gives an empty string.
 */
fun joinWithSeparator(enString: String?, arString: String?): String {
    val separator = " - "
    val parts = mutableListOf<String>()
    if (!enString.isNullOrEmpty()) parts.add(enString)
    if (!arString.isNullOrEmpty()) parts.add(arString)
    return parts.joinToString(separator)
}
fun BigDecimal.formatDecimal(): String {
    // The pattern keeps at most two decimals and drops trailing zeros, and US symbols force a dot
    // separator, so 2.50 gives "2.5" and 3.00 gives "3"; DecimalFormat rounds HALF_EVEN by
    // default.
    return DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(this)
}
fun getCurrencySymbol(countryCode: String?): String {
    // The locale pairs the app language with the given country; Locale throws NullPointerException
    // for a null country, and Currency.getInstance throws IllegalArgumentException when the
    // country has no supported currency.
    val locale = Locale(getCurrentLanguage(), countryCode)
    return Currency.getInstance(locale).getSymbol(locale)
}
/**
 * Expects "#RRGGBB" and subtracts 256 * percent from each channel, flooring at zero; for "#804020"
 * with 0.25 the amount is 64, so 128, 64 and 32 become 64, 0 and 0, giving "#400000". A string too
 * short or not hex throws, which is logged and turns into null.
 */
fun darkenHexColor(hexColor: String, percent: Double): String? {
    try {
        // Parse the "#RRGGBB" color to RGB components
        val r = hexColor.substring(1, 3).toInt(16)
        val g = hexColor.substring(3, 5).toInt(16)
        val b = hexColor.substring(5, 7).toInt(16)

        // Calculate the darkened RGB components
        val amount = 256 * percent
        // toInt runs after the floor at zero, so the fractional part of the amount is truncated.
        val newR = max(0.0, r - amount).toInt()
        val newG = max(0.0, g - amount).toInt()
        val newB = max(0.0, b - amount).toInt()

        // Convert RGB components back to hex
        val rHex = Integer.toHexString(newR)
        val gHex = Integer.toHexString(newG)
        val bHex = Integer.toHexString(newB)

        // Pad the hex values with zeros if necessary
        val rHexPadded = if (rHex.length < 2) "0$rHex" else rHex
        val gHexPadded = if (gHex.length < 2) "0$gHex" else gHex
        val bHexPadded = if (bHex.length < 2) "0$bHex" else bHex

        // Construct the darkened hex color string
        return "#" + rHexPadded + gHexPadded + bHexPadded
    } catch (e: java.lang.Exception) {
        Log.e("CommonUtils", e.message!!)
        return null
    }
}
/**
 * In Arabic, 1 gives singularStr plus the masculine or feminine Arabic word chosen by isMasculine,
 * 2 gives doubleStr with no number, above 10 gives the number with singularStr, and every other
 * value, including 0 and negatives, gives the number with pluralStr. Otherwise only 1 uses
 * singularStr, so 11 gives "11 " plus pluralStr in English but "11 " plus singularStr in Arabic.
 */
fun pluralize(
    number: Int,
    singularStr: String,
    pluralStr: String,
    doubleStr: String,
    isMasculine: Boolean
): String {
    return if (isArabic()) {
        when (number) {
            1 -> if (isMasculine) "$singularStr واحد" else "$singularStr واحدة"
            2 -> doubleStr
            else -> if (number > 10) "$number $singularStr" else "$number $pluralStr"
        }
    } else {
        if (number == 1) "$number $singularStr" else "$number $pluralStr"
    }
}
fun formatDateTime(timestamp: Long): String {
    // Day and month carry no zero padding, and the hour runs 01 to 12 followed by an AM or PM
    // marker from the US locale.
    val pattern = "d/M/yyyy hh:mm a"
    return SimpleDateFormat(pattern, Locale.US).format(Date(timestamp))
}
fun getDisplayMetrics2(activity: Activity): DisplayMetrics {
    // Fills a new DisplayMetrics from the activity's default display; getScreenWidth reads
    // widthPixels from it.
    val dm = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(dm)
    return dm
}

fun getScreenDensity(context: Context): Float {
    return context.resources.displayMetrics.density
}

fun Context.getDrawableCompat(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}
fun View.getDrawableCompat(resId: Int): Drawable? {
    return context.getDrawableCompat(resId)
}

fun Fragment.getDrawableCompat(resId: Int): Drawable? {
    return requireContext().getDrawableCompat(resId)
}

fun getFirstWord(inputName: String?): String {
    // Splits on single spaces only, so a leading space makes the first piece empty and the result
    // empty; a null input also gives an empty string.
    return inputName?.split(" ")?.toTypedArray()?.get(0) ?: ""
}

fun String.toSpannedHtml(): CharSequence {
    return HtmlCompat.fromHtml(this, 0)
}

/**
 * Removes one margin per item from the screen width and gives each item widthWeight divided by
 * numOfItems of what remains; for 1080 px, weight 1, 3 items and a 30 px margin, (1080 - 90) * (1
 * / 3) gives 330.
 */
fun calculateWeightedWidth(screenWidth: Int, widthWeight: Float, numOfItems: Float, margin: Int): Int {
    return ((screenWidth - (numOfItems * margin)) * (widthWeight / (1f * numOfItems))).toInt()
}

fun getLocalizedMonthName(timestamp: Long?): String {
    // Two days (172800000 ms) after the given timestamp, or now when there is none
    val tm = if (timestamp == null) System.currentTimeMillis() else timestamp + 172800000L
    val date = Date(tm)
    // The calendar uses the device's default time zone, so a timestamp near midnight at a month
    // boundary can map to a different month depending on that zone.
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar.MONTH is zero-based, which matches the index into DateFormatSymbols.months, so
    // January is index 0.
    return getMonthName(calendar[Calendar.MONTH], Locale(getCurrentLanguage()))
}


private fun getMonthName(month: Int, locale: Locale): String {
    val symbols = DateFormatSymbols(locale)
    return symbols.months[month]
}

/**
 * Unlike getCurrencySymbol, this one takes an ISO 4217 currency code; a null code gives an empty
 * string, and an unknown code makes Currency.getInstance throw IllegalArgumentException.
 */
fun getCurrencySymbol2(currencyCode: String?): String {
    // The app's current language
    val defaultCountry = getCurrentLanguage()

    // No currency code, no symbol
    val currencyCodeToUse = currencyCode ?: return ""

    // Create a Locale object for number and currency formatting
    val locale = Locale(defaultCountry, currencyCode)

    // Get the currency symbol for the given currency
    return locale.let {
        // The symbol is localized for a Locale that pairs the app language with currencyCode, so
        // the same currency can print differently in English and Arabic.
        Currency.getInstance(currencyCodeToUse).getSymbol(it)
    }
}

/**
 * In Arabic the Arabic text wins when it is non-empty, otherwise the English text; in any other
 * language the English text wins unless it is null or empty. When both are empty, the result can
 * still be null or empty.
 */
fun selectLocalizedText(enString: String?, arString: String?): String? {
    val useArabic = if (isArabic()) {
        !arString.isNullOrEmpty()
    } else {
        enString.isNullOrEmpty()
    }
    return if (useArabic) arString else enString
}

private fun formatNumber(number: Double): String {
    // If the number is a whole number, return it without decimals
    return if (number == number.toLong().toDouble()) {
        number.toLong().toString()
    } else {
        // Otherwise, format the number with two decimal places
        DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(number)
    }
}

fun formatPriceWithCurrency(price: BigDecimal?, countryCode: String?): String {
    if(price == null || countryCode == null) return ""
    // Either argument null gives an empty string; otherwise the price is rounded half up to two
    // places, so 10.005 gives "10.01", followed by a space and the symbol for that country.
    return "${price.setScale(2, RoundingMode.HALF_UP)} ${ getCurrencySymbol(countryCode) }"
}

fun isSameDay(firstTimeStamp: Long?, secondTimeStamp: Long?): Boolean {
    // A missing timestamp never counts as the same day.
    if(firstTimeStamp == null || secondTimeStamp == null) return false
    // Returns true if both timestamps represent the same day, false otherwise.
    val calendar1: Calendar = Calendar.getInstance()
    val calendar2: Calendar = Calendar.getInstance()
    calendar1.setTimeInMillis(firstTimeStamp)
    calendar2.setTimeInMillis(secondTimeStamp)
    // Both calendars use the device's default time zone, and the day of year is compared together
    // with the year, so the same date in different years does not match.
    return calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR] &&
            calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
}

fun String.removeSpacesAndDashes(): String {
    // Create a regex pattern to match spaces and dashes
    val pattern = "[-\\s]+".toRegex()
    // Use the replace method with the pattern and an empty string as the replacement
    return pattern.replace(this, "")
}

/**
 * Only the first occurrence of boldString is bolded. It must occur in fullString, because
 * otherwise start is -1 and setSpan rejects the range.
 */
fun boldSubstring(fullString: String, boldString: String): SpannableString {
    val start = fullString.indexOf(boldString)
    val end = start + boldString.length
    val spannableString = SpannableString(fullString)

    val boldSpan = StyleSpan(Typeface.BOLD)
    // SPAN_INCLUSIVE_EXCLUSIVE extends the bold to text later inserted at the start of the span
    // but not to text inserted at its end.
    spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun Context.getQuantityText(
    @PluralsRes resId: Int,
    quantity: Int?,
    vararg formatArgs: Any?
): String {
    return resources.getLocalizedQuantityText(resId, quantity, *formatArgs)
}

/**
 * The bold range comes from string lengths rather than a search, so it is always valid; for "Pay
 * ", "5", " now" it covers only the "5", from index 4 to 5.
 */
fun boldMiddleSubstring(startString: String, boldString: String, endString: String): SpannableString {
    val fullString = startString + boldString + endString
    val spannableString = SpannableString(fullString)
    val start = startString.length
    val end = start + boldString.length

    val boldSpan = StyleSpan(Typeface.BOLD)
    spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableString
}
fun Resources.getLocalizedQuantityText(
    @PluralsRes resId: Int,
    quantity: Int?,
    vararg formatArgs: Any?
): String {
    // A null quantity is treated as 0 when the plural form is picked, and formatArgs fill the
    // chosen string before its digits are made ASCII.
    val raw = getQuantityString(resId, quantity ?: 0, *formatArgs)
    return raw.convertArabicDigits()
}
/**
 * Keys and values are paired by index up to the shorter list, so extra entries are dropped and a
 * repeated key keeps its last value. Any exception is logged and gives null.
 */
fun buildMetaData(keys: List<String>, values: List<String>): String? {
    return try {
        val jsonObject = JsonObject()
        val size = minOf(keys.size, values.size)
        for (i in 0 until size) {
            jsonObject.put(keys[i], values[i])
        }
        jsonObject.toString()
    } catch (e: Exception) {
        Log.d("CommonUtils", "buildMetaData Exception : ${e.message}")
        null
    }
}

fun View.getQuantityText(
    @PluralsRes resId: Int,
    quantity: Int?,
    vararg formatArgs: Any?
): String {
    return resources.getLocalizedQuantityText(resId, quantity, *formatArgs)
}
fun quantityLabelWithDot(quantity: Int, itemName: String): String {
    // Gives for example "3x. " plus the name, or uses the multiplication sign in Arabic;
    // quantityLabel below builds the same label without the dot.
    return "$quantity" + "${if (isArabic()) "×. " else "x. "}" + itemName
}
fun getScreenWidth(activity: Activity): Int {
    return getDisplayMetrics2(activity).widthPixels
}
fun quantityLabel(quantity: Int, itemName: String): String {
    return "$quantity" + (if (isArabic()) "× " else "x ") + itemName
}
fun getStatusBarHeight(context: Context?): Int {
    if (context == null) return 0
    // The platform status_bar_height dimension is looked up by name, and 0 is returned when there
    // is no context or the resource is not found.
    val resId: Int = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) {
        context.getResources().getDimensionPixelSize(resId)
    } else 0
}




/**
 * Calculates an item width so that numOfItems items and half of another fit on the screen
 *
 * @param screenWidth Current screen width
 * @param numOfItems How many full items to display on screen (not including partial)
 * @param margin Margin between items
 * @return Item width in pixels
 */
fun calculateItemWidth(screenWidth: Int, numOfItems: Int, margin: Int): Int {
    // The divisor is at least 2.0, so one item is divided by 2 rather than 1.5; for 1080 px, 2
    // items and a 20 px margin, (1080 - 40) / 2.5 gives 416.
    return ((screenWidth - (numOfItems * margin)) / max(numOfItems + 0.5, 2.0)).toInt()
}
fun refocusEditText(editText: EditText?) {
    // Turning focusability off makes the view drop its current focus, and turning it back on lets
    // the user tap into it again; a null EditText is skipped.
    editText?.apply {
        isFocusableInTouchMode = false
        isFocusable = false
        isFocusableInTouchMode = true
        isFocusable = true
    }
}
fun hideKeyboard(activity: Activity) {
    // The keyboard is hidden only when some view has focus, because that view's window token is
    // needed for the call.
    val view = activity.currentFocus
    if (view != null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
fun minutesFromNow(minutes: Long): Long {
    // Adds the minutes to the current wall-clock time in milliseconds; wrapping the value in a
    // Date and reading time back returns that same value.
    return Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes)).time
}
// Whole days between two timestamps in milliseconds
fun daysBetween(endTimeStamp: Long, startTimeStamp: Long): Long = millisToDays(endTimeStamp - startTimeStamp)

fun millisToDays(timeOffset: Long): Long {
    // TimeUnit.toDays truncates toward zero, so 1.9 days gives 1 and -1.5 days gives -1.
    return TimeUnit.MILLISECONDS.toDays(timeOffset)
}
fun formatTimeAfterMinutes(minutes: Long): String {
    val completionTimestamp = minutesFromNow(minutes)
    // The output uses the zero-padded 12-hour format of formatTimeWithAmPm.
    return formatTimeWithAmPm(completionTimestamp)
}
fun getAppContext(): Context {
    // Returns the top activity when one exists and falls back to the Application from Utils, so
    // the context may be either.
    return ActivityUtils.getTopActivity() ?: Utils.getApp()
}
fun dialPhone(context: Context?, phoneNumber: String?) {
    // Null context or empty number is a no-op; ACTION_DIAL opens the dialer with the number filled
    // in and does not place the call.
    if (context == null || phoneNumber.isNullOrEmpty()) return
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber")
    }
    context.startActivity(intent)
}

fun encodeToBase64(image: Bitmap): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // JPEG at quality 50 keeps the payload small, and Base64.DEFAULT inserts line breaks into the
    // encoded text.
    image.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    val encodedImage: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
    return encodedImage
}

/**
 * The string template renders a null part as the text "null".
 */
fun withCountryCode(number: String?, countryCode: String?) = "$countryCode $number"
fun wrapWithLtrMark(str: String): String {
    val ltrMark = "\u202A" // Left-to-Right Embedding
    val ltrMarkPop = "\u202C" // Pop Directional Formatting
    // The embed and pop marks keep the characters of str in left-to-right order when they sit
    // inside right-to-left text.
    return "$ltrMark$str$ltrMarkPop"
}
fun openMap(context: Context, latitude: Double, longitude: Double) {
    try {
        // Locale.ENGLISH keeps a dot as the decimal separator in the geo URI, and %f writes six
        // decimals; any failure to start the activity is caught and logged.
        val fallbackUri = String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f", latitude, longitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUri))
        context.startActivity(mapIntent)
    }catch (e:Exception){
        Log.d("CommonUtils", e.message!!)
    }
}


fun minutesSince(timestamp: Long): Long {
    return minutesBetween(timestamp, System.currentTimeMillis())
}

/**
 * Integer division truncates partial minutes, so 150000 ms gives 2, and an end time before the
 * start is clamped to 0.
 */
fun minutesBetween(startTime: Long, endTime: Long): Long {
    // 60000 ms per minute
    return max((endTime - startTime) / 60000, 0L)
}

fun getAppLanguage(context: Context): String {
    return LocaleManager.getLanguage()
}
fun openUrl(s: String?, context: Context) {
    // No check is made that an activity can handle the URI before it is started.
    val uri: Uri = Uri.parse(s)
    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}


fun formatShortDate(t: Long): String {
    // Uses abbreviated English month names in the default time zone, and both the Date and the
    // formatted text are logged.
    val format: DateFormat = SimpleDateFormat("MMM dd, yyyy",
        Locale.US)
    val date = Date(t)
    val sf = format.format(date)
    Log.d("date date : ", date.toString())
    Log.d("date sf : ", sf)
    return sf
}
/**
 * Splitting on single spaces turns repeated, leading or trailing spaces into empty pieces, which
 * are skipped, so "  a   b " becomes "a b"; tabs are left in place.
 */
fun normalizeSpaces(inputName: String): String {
    val namePieces = inputName.split(" ")
    val builder = StringBuilder()
    namePieces.toTypedArray().forEachIndexed { index, name ->
        if (name.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(" ")
            }
            builder.append(name)
        }
    }
    return builder.toString()
}
fun formatIsoDate(t: Long): String {
    // Gives a year-month-day string with ASCII digits in the device's default time zone.
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd",
        Locale.US
    )
    val date = Date(t)
    val sf = format.format(date)
    Log.d("date date : ", date.toString())
    Log.d("date sf : ", sf)
    return sf
}
fun formatLongDate(t: Long, language: String): String {
    val english: DateFormat = SimpleDateFormat("dd MMMM yyyy",
        Locale.US
    )
    val arabic: DateFormat = SimpleDateFormat("dd MMMM yyyy",
        Locale("ar")
    )
    val date = Date(t)
    val sf: String
    // Only the exact code "ar" selects Arabic month names, and its digits are then converted to
    // ASCII; every other value uses English names.
    if (language == "ar") {
        sf = arabic.format(date).convertArabicDigits()
    } else {
        sf = english.format(date)
    }
    return sf
}

fun formatTime(t: Long): String {
    val timeFormat: DateFormat = SimpleDateFormat("hh:mm a",
        Locale.US
    )
    val time = Date(t)
    val sfTime = timeFormat.format(time)
    Log.d("CommonUtils", "time : $time")
    return sfTime
}

fun formatDateAndTime(t: Long): String {
    // The time comes first, then a comma and the year-month-day date, all with the US locale.
    val dateTimeFormat = SimpleDateFormat("hh:mm a, yyyy-MM-dd", Locale.US)
    val dateTime = Date(t)
    return dateTimeFormat.format(dateTime)
}

fun formatTimeWithAmPm(t: Long): String {
    val timeFormat: DateFormat = SimpleDateFormat("hh:mm", Locale.US)
    // The digits always come from the US locale, but the AM or PM marker comes from the device's
    // default locale, so it can be localized while the digits stay ASCII; the leading space in the
    // pattern separates the two parts.
    val amPmFormat: DateFormat = SimpleDateFormat(" a", Locale.getDefault())
    val time = Date(t)
    val sfTime = timeFormat.format(time) + amPmFormat.format(time)
    Log.d("CommonUtils", "time : $time")
    return sfTime
}

/**
 * Digits with a code at or above 0x0660 are shifted down onto '0' to '9', so U+0663 becomes '3';
 * ASCII digits and non-digits are copied unchanged.
 */
private fun String.convertArabicDigits(): String {
    val result = StringBuilder()
    for (char in this) {
        if (char.isDigit() && char.code >= 0x0660) {
            val digit = char.code - 0x0660
            result.append((digit + '0'.code).toChar())
        } else {
            result.append(char)
        }
    }
    return result.toString()
}
fun Context.showLongToast(resId: Int) {
    showLongToast(getString(resId))
}
/**
 * Resolves through getAppContext and getAppLanguage to the language from LocaleManager.
 */
fun getCurrentLanguage() = getAppLanguage(getAppContext())

fun Context.showLongToast(s: String) {
    currentToast?.cancel()
    currentToast = Toast.makeText(this, s, Toast.LENGTH_LONG)
    currentToast?.show()
}
/**
 * requireContext throws IllegalStateException when the fragment is not attached, so call this only
 * while it is attached.
 */
fun Fragment.showLongToast(resId: Int) {
    requireContext().showLongToast(getString(resId))
}
fun Fragment.showLongToast(s: String) {
    requireContext().showLongToast(s)
}

fun isNullOrEmpty(appendedTxt: String?): Boolean {
    return appendedTxt == null || appendedTxt.isEmpty()
}

/**
 * Any value of 10 or more gives the fixed text "+9", and smaller values give their own digits, so
 * 5 gives "5".
 */
fun formatCountryCode(number: Int): String {
    return if(number >= 10) "+9" else ""+number
}

/**
 * Same pattern as the BigDecimal version, applied to the Float value.
 */
fun Float.formatDecimal(): String {
    return DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(this)
}

fun nullToEmpty(appendedTxt: String?): String {
    return appendedTxt ?: ""
}

/**
 * The multiplier is 10 to the power of places, and roundToLong rounds ties upward; 3.14159 with 2
 * places gives 314.159, then 314, then 3.14, and 0 places rounds to a whole number.
 */
fun roundToPlaces(number: Double, places:Int): Double {
    var multiplier = 1
    for (i in 0 until places) {
        multiplier *= 10
    }
    val v = multiplier.toDouble()
    return (number * v).roundToLong() / v
}

fun isArabic(): Boolean {
    return LocaleManager.isArabic()
}
fun createFacebookIntent(pm: PackageManager, url: String): Intent {
    var uri = Uri.parse(url)
    try {
        val applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0)
        if (applicationInfo.enabled) {
            uri = Uri.parse("fb://facewebmodal/f?href=$url")
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // Facebook app not installed: open the url in the browser
    }

    return Intent(Intent.ACTION_VIEW, uri)
}
/**
 * If the package lookup succeeds, the "_u" profile URL is sent with FLAG_ACTIVITY_NEW_TASK; any
 * exception falls back to the plain profile URL without that flag.
 */
fun createInstagramIntent(pm: PackageManager, userId: String): Intent {
    return try {
        pm.getPackageInfo("com.instagram.android", 0)
        Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/$userId")).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    } catch (_: Exception) {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/$userId"))
    }
}
fun createTwitterIntent(pm: PackageManager, userId: String): Intent {
    return try {
        pm.getPackageInfo("com.twitter.android", 0)
        Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=$userId")).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    } catch (_: Exception) {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/$userId"))
    }
}
/**
 * Both branches use the same URL, and only an installed app pins the intent to the Snapchat
 * package so that app handles it.
 */
fun createSnapchatIntent(pm: PackageManager, userId: String): Intent {
    return try {
        pm.getPackageInfo("com.snapchat.android", 0)
        Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/$userId")).apply {
            `package` = "com.snapchat.android"
        }
    } catch (_: Exception) {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/$userId"))
    }
}
/**
 * Three outcomes: a missing format or timestamp gives null, an invalid pattern is caught and gives
 * an empty string, and anything else is formatted in the default locale.
 */
fun formatTimestamp(timestamp: Long?, format: String?): String? {
    return try {
        if (format != null && timestamp != null) {
            SimpleDateFormat(format, Locale.getDefault()).format(Date(timestamp))
        } else null
    } catch (e: Exception) {
        ""
    }
}
/**
 * 0 and 1 map to firstStr and secondStr. Otherwise Arabic gives the number with singularStr above
 * 10 and with pluralStr below that, while other languages give the number with pluralStr only
 * above 2, so 2 gives an empty string.
 */
fun formatCountLabel(number: Int, firstStr: String, secondStr: String, singularStr: String, pluralStr:String): String {
    return when (number) {
        0 -> firstStr
        1 -> secondStr
        else -> {
            if (isArabic()) {
                return buildString {
                    if (number > 10) append(number).append(' ').append(singularStr)
                    else append(number).append(' ').append(pluralStr)
                }
            } else if (number > 2)
                "$number $pluralStr"
            else ""
        }
    }
}

/**
 * The context is passed to ToastHelper even when it is null, and this path never cancels or
 * replaces currentToast.
 */
fun Context?.showResourceToast(resId: Int) {
    ToastHelper.show(this, resId)
}
