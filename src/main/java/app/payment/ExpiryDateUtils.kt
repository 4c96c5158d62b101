/*
 * Decides card expiry against a supplied Calendar, treating month as 1-based and widening
 * two-digit years, and tests strings for digits only.
 */
package app.payment

import java.util.Calendar
import java.util.Locale

object ExpiryDateUtils {

    fun isExpired(year: Int, month: Int, now: Calendar): Boolean {
        // Expired means the year is past, or it is the current year and the month is earlier; the
        // current month itself still counts as valid because Calendar.MONTH starts at 0.
        return isYearInPast(year, now) || normalizeYear(year, now) == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1
    }


    fun isYearInPast(year: Int, now: Calendar): Boolean {
        return normalizeYear(year, now) < now.get(Calendar.YEAR)
    }

    /**
     * Returns true when the string is not empty and all of its characters are digits.
     */
    fun String.containsOnlyDigits(): Boolean {
        var i = 0
        var hasAllDigits = true

        while (i < this.length && hasAllDigits) {
            if (Character.isDigit(this[i])) i += 1 else hasAllDigits = false
        }

        // An empty string fails through the count check.
        return hasAllDigits && this.count() > 0
    }

    fun normalizeYear(year: Int, now: Calendar): Int {
        var normalizedYear = year
        // Years 0 to 99 take the current year's leading digits, so with a current year of 2040, 7
        // becomes 2007; other values pass through unchanged.
        if (year < 100 && year >= 0) {
            val currentYear = now.get(Calendar.YEAR).toString()
            val prefix = currentYear.substring(0, currentYear.length - 2)
            normalizedYear = String.format(Locale.US, "%s%02d", prefix, year).toInt()
        }
        return normalizedYear
    }

    fun isDigitsOnly(value: String?): Boolean {
        return value?.containsOnlyDigits()?:false

    }

}
