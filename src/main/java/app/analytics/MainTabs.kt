/*
 * Holds the main screen's tab names and AppUtils, a singleton of helpers shared across screens.
 * The helpers format opening times, relative times, delivery fees and loyalty point labels, sort
 * cities, payment cards and stores, and launch share and email choosers. The only mutable state is
 * lastSource, isSheetShown and the synchronized home-tab flag kept in shared preferences. Point
 * labels and relative times branch on CommonUtils.isArabic, so their output follows the current
 * locale.
 */
package app.analytics

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import app.governments.Government
import app.payment2.PaymentCard
import app.relativetime.RelativeTimeFormatter
import app.util2.CommonUtils
import app.util2.getBoolean2
import app.util2.putBoolean
import sync.SyncManager
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreBranch
import java.io.IOException
import java.math.BigDecimal

/**
 * The main screen's bottom tabs, and the screen that last switched between them.
 */
object MainTabs {

    /** Tab names as carried in the main screen's default-tab extra. */
    enum class MainTab { FOR_YOU, ORDERING, EXPLORE, MORE }

    /** Simple name of the activity that last showed a tab; null until one does. */
    var lastSource: String? = null
        /**
         * Only setSource can assign it; outside code can read it but not write it.
         */
        private set

    fun setSource(activity: Activity) {
        lastSource = activity.javaClass.simpleName
    }
}

object AppUtils {

    private val TAG = AppUtils::class.simpleName

    /** The same single object, for callers that reach it through an instance. */
    @get:JvmName("instance")
    val instance: AppUtils
        get() = this

    /**
     * Returns the same object as the instance property, as a static method for Java callers.
     */
    @JvmStatic
    fun getInstance(): AppUtils = this

    /** Set while a bottom sheet is shown over the main screen, so back closes it first. */
    @JvmStatic
    var isSheetShown = false

    enum class HomeTab(private val value: String) {
        FOR_YOU("for_you"),
        ORDERING("ordering"),
        EXPLORE("explore"),
        MORE("more")
    }

    /**
     * The context must be non-null; formatTimeAgo checks it before calling. The formatter's text
     * is built before it is returned.
     */
    private fun buildTimeAgo(timeOffset: Long, context: Context?): RelativeTimeFormatter {
        return RelativeTimeFormatter(timeOffset).apply {
            type
            buildText(context!!)
        }
    }

    /**
     * Turns a 24-hour "HH:mm" string into a 12-hour label with the localized AM/PM suffix, e.g.
     * "13:05" becomes "1:05 PM" and "00:30" becomes "12:30 AM". Null input gives "". Missing or
     * non-numeric parts throw inside the try and are caught.
     */
    @JvmStatic
    fun formatOpeningTime(context: Context?, openingTime: String?): String {
        if (openingTime == null || context == null) return ""
        val splitArray = openingTime.split(":").toTypedArray()
        if (splitArray.isEmpty()) return ""

        return try {
            val hours = splitArray[0].toInt()
            val minutes = splitArray[1].toInt()
            var timeSuffix = ""
            // Hours and minutes wrap around, so "25:70" reads as 1:10 AM.
            var hrs24 = hours % 24
            val min = minutes % 60
            // Hours 0–11 are AM; hours 12–23 are PM and drop by 12.
            if (hrs24 / 12 == 0) { // AM
                timeSuffix = context.getString(R.string.am_type)
            } else { // PM
                timeSuffix = context.getString(R.string.pm_type)
                hrs24 -= 12
            }
            if (hrs24 == 0) { // 00:00 --> 12:00 AM , 12:00 --> 12:00 PM
                hrs24 = 12
            }

            val minStr = min.toString()
            "${hrs24.toString()}:${if (minStr.length < 2) "0$minStr" else minStr} $timeSuffix"
        } catch (e: Exception) {
            Log.d(TAG, e.message!!)
            ""
        }

    }

    /**
     * CommonUtils.pluralize picks one of three point strings by count.
     */
    @JvmStatic
    fun pointsLabel(context: Context, points: Int): String {
        val single = context.getString(R.string.point)
        val plural = context.getString(R.string.points)
        val plural2 = context.getString(R.string.point_double_string)
        return CommonUtils.pluralize(points, single, plural, plural2, false)
    }

    /**
     * Arabic uses the full words; other locales use the dot-less acronym, whose last two forms are
     * the same string.
     */
    @JvmStatic
    fun pointsLabelForLocale(context: Context, points: Int): String {
        return if (CommonUtils.isArabic()) {
            val single = context.getString(R.string.point)
            val plural = context.getString(R.string.points)
            val plural2 = context.getString(R.string.point_double_string)
            CommonUtils.pluralize(points, single, plural, plural2, false)
        } else {
            val single = context.getString(R.string.point_acronym_without_dot)
            val plural = context.getString(R.string.points_acronym_without_dot)
            val plural2 = context.getString(R.string.points_acronym_without_dot)
            CommonUtils.pluralize(points, single, plural, plural2, false)
        }
    }

    /**
     * In Arabic, the points string is used only for counts 3–10 and the point string for all
     * others, including 0 and 1. Elsewhere, counts below 2 get point, e.g. 1 gives point and 2
     * gives points.
     */
    @JvmStatic
    fun pointsWord(context: Context, pointsNum: Int): String {
        return if (CommonUtils.isArabic()) {
            if (pointsNum > 2 && pointsNum <= 10) {
                context.getString(R.string.points)
            } else {
                context.getString(R.string.point)
            }
        } else {
            if (pointsNum < 2) {
                context.getString(R.string.point)
            } else {
                context.getString(R.string.points)
            }
        }
    }

    /**
     * Compares by Arabic name; if either name is null, the pair counts as equal.
     */
    private fun compareArabicName(b1: Government, b2: Government): Int {
        return if (b1.arabicName != null && b2.arabicName != null) {
            b1.arabicName!!.compareTo(b2.arabicName!!)
        } else 0
    }

    private fun compareEnglishName(b1: Government, b2: Government): Int {
        return if (b1.englishName != null && b2.englishName != null) {
            b1.englishName!!.compareTo(b2.englishName!!)
        } else 0
    }

    /**
     * Starts a sync from stored preferences through SyncManager; a null context does nothing.
     */
    fun clearState(context: Context?) {
        context ?: return
        SyncManager.obtain(context).startSyncFromPrefs(context)
    }

    /**
     * Puts cards that are not expired before expired ones; two cards with the same expiry status
     * compare equal.
     */
    private fun compareExpiry(b1: PaymentCard, b2: PaymentCard): Int {
        return if (b1.expired && b2.expired) {
            0
        } else if (b1.expired.not() && b2.expired.not()) {
            0
        } else if (b1.expired.not() && b2.expired) {
            -1
        } else {
            1
        }
    }

    /**
     * Sorts in place. sortWith is stable, so cards keep their earlier order within the unexpired
     * group and within the expired group.
     */
    fun sortVouchersByExpiry(cards: MutableList<PaymentCard>?) {
        cards ?: return
        cards.sortWith(Comparator { c1, c2 -> compareExpiry(c1, c2) })
    }

    /**
     * A positive formatter value means a future time and gets an "After" prefix. Zero or a
     * negative value gets a trailing "ago". Arabic uses its own prefixes in place of both.
     */
    fun formatTimeAgo(timestamp: Long, context: Context?): String {
        if (context == null) {
            return ""
        }

        val timeagoBuilder = buildTimeAgo(timestamp, context)
        val timeOffsetStr =
            if (timeagoBuilder.value > 0) "${if (CommonUtils.isArabic()) "بعد " else "After "}${timeagoBuilder.text}"
            else if (CommonUtils.isArabic()) "منذ ${timeagoBuilder.text}"
            else "${timeagoBuilder.text} ago"

        return timeOffsetStr
    }

    fun formatDeliveryFee(context: Context?, deliveryFee: BigDecimal?, countryIsoCode: String?): String? {
        context ?: return null

        // null delivery fee check
        if (deliveryFee == null)
            return ""

        // formatting pricing
        return if (deliveryFee.toDouble() == 0.0) {
            context.getString(R.string.free)
        } else {
            CommonUtils.formatPriceWithCurrency(deliveryFee, countryIsoCode)
        }
    }

    @Synchronized
    fun saveHomeTabAvailability(context: Context?, result: List<Store>?) {
        context!!.putBoolean("shared", "home_tab_availability", context.getBoolean2(
            "shared", "home_tab_availability", false)
                or (result?.isNotEmpty() == true))
    }

    /**
     * Follows the same count rules as pointsWord, but uses the acronym strings.
     */
    fun pointsAcronymWord(context: Context, pointsNum: Int): String {
        return if (CommonUtils.isArabic()) {
            if (pointsNum > 2 && pointsNum <= 10) {
                context.getString(R.string.points_acronym)
            } else {
                context.getString(R.string.point_acronym)
            }
        } else {
            if (pointsNum < 2) {
                context.getString(R.string.point_acronym)
            } else {
                context.getString(R.string.points_acronym)
            }
        }
    }

    /**
     * Returns -1 if any input is missing; non-numeric rate strings throw. Otherwise the point gap
     * to the gift is divided by exchange rate × ratio and rounded up. E.g. gift 100, points 45,
     * rates 2 and 5: 55 / 10 = 5.5, giving 6.
     */
    fun pointsNeededForGift(pointsExchangeRate: String?, convertingRatio: String?, points: Int, gift: LoyaltyItem?): Int {
        if (gift == null || pointsExchangeRate == null || convertingRatio == null) {
            return -1
        }

        val ratio = pointsExchangeRate.toDouble() * convertingRatio.toDouble()
        return Math.ceil((gift.points - points) / ratio).toInt()
    }


    /**
     * Joins the amount from pointsNeededForGift and the country's currency symbol with a space.
     */
    fun pointsNeededText(pointsExchangeRate: String?, convertingRatio: String?, points: Int, countryIsoCode: String, gift: LoyaltyItem?): String {
        return "${pointsNeededForGift(pointsExchangeRate, convertingRatio, points, gift)} ${CommonUtils.getCurrencySymbol(countryIsoCode)}"
    }

    /**
     * Only an IOException shows the no-connection toast; other errors and a null context are
     * ignored.
     */
    fun showNetworkError(e: Throwable?, context: Context?) {
        if (e is IOException && context != null) {
            Toast.makeText(context, R.string.error_no_internet_connection, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns a new list with open branches first, then closed ones, and each group keeps its
     * input order. A store with no branch counts as closed, and the input list is not changed.
     */
    fun sortStoresByOpenStatus(storeSearchItems: ArrayList<StoreBranch>): ArrayList<StoreBranch> {
        val openList = ArrayList<StoreBranch>()
        val closedList = ArrayList<StoreBranch>()
        for (item in storeSearchItems) {
            val isBranchOpen = (item.branch != null && (item.branch as Branch).isBranchOpen)
            if (isBranchOpen) {
                item.let { openList.add(it) }
            } else {
                item.let { closedList.add(it) }
            }
        }
        openList.addAll(closedList)
        return openList
    }

    /**
     * Opens a chooser for a mailto intent. If no app can handle it, a toast says so; other errors
     * are only logged.
     */
    fun sendEmail(context: Context, subject: String?, toEmail: String, text: String?, chooserTitle: String?) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$toEmail"))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(intent, chooserTitle))
        } catch (notFound: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.error_no_email_client),
                    Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares plain text through a chooser; any failure to launch shows a generic error toast.
     */
    fun shareText(context: Context?, text: String?) {
        if (context == null) {
            return
        }
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_using)))
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.error_occurred_try_again), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sorts in place and returns the same list. The first entry stays where it is, and the rest
     * are sorted by Arabic or English name depending on the locale. A null input gives a new empty
     * list.
     */
    fun sortCities(citiesList: ArrayList<Government>?): ArrayList<Government> {
        val sortedCitiesList: ArrayList<Government> = citiesList
                ?: return ArrayList()
        if (sortedCitiesList.isEmpty()) return sortedCitiesList
        if (CommonUtils.isArabic()) {
            //sort the rest of the governments
            sortedCitiesList.subList(1, sortedCitiesList.size).sortWith(Comparator { b1, b2 -> compareArabicName(b1, b2) })
        } else {
            sortedCitiesList.subList(1, sortedCitiesList.size).sortWith(Comparator { b1, b2 -> compareEnglishName(b1, b2) })
        }

        return sortedCitiesList
    }
}
