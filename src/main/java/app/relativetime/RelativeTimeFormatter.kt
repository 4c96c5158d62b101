/*
 * Turns a signed millisecond offset into one coarse time unit with a count, then renders a
 * localized label for that count. The constructor makes the unit choice once and keeps it in type
 * and value. buildText(context) must be called after construction to fill text, which stays empty
 * until then. The offset's sign survives in value but is dropped from the label.
 */
package app.relativetime

import android.content.Context
import app.util2.CommonUtils
import org.joda.time.Period
import org.joda.time.chrono.ISOChronology
import tech.renlerex.shopx.R

/**
 * Picks the single largest non-zero unit of the offset (a signed duration from now, in
 * milliseconds: negative in the past) and stores it as a type and value pair.
 */
class RelativeTimeFormatter(timeOffset: Long) {
    /**
     * Unit codes stored in type, running from largest to smallest in the same order the
     * constructor tests the Period fields.
     */
    companion object {
        const val YEAR = 0
        const val MONTH = 1
        const val WEEK = 2
        const val DAY = 3
        const val HOUR = 4
        const val MINUTE = 5
        const val SECOND = 6
    }

    var type = SECOND
        private set
    /**
     * Empty until buildText runs; each later call overwrites it, so the label can be rebuilt for
     * another Context.
     */
    var text = ""
        private set
    /**
     * Signed count of the chosen unit, negative for a past offset because the Period fields carry
     * the sign of the duration.
     */
    var value = 0
        private set

    init {
        // The offset is split into fields with the ISO calendar in UTC, so the device time zone
        // plays no part in the split.
        val period = Period(timeOffset, ISOChronology.getInstanceUTC())
        // The first non-zero field wins, checked from YEAR down to MINUTE. For example, if years is
        // 0 and months is 2, the result is MONTH with value 2. Smaller units are ignored.
        when {
            period.years != 0 -> {
                type = YEAR
                value = period.years
            }

            period.months != 0 -> {
                type = MONTH
                value = period.months
            }

            period.weeks != 0 -> {
                type = WEEK
                value = period.weeks
            }

            period.days != 0 -> {
                type = DAY
                value = period.days
            }

            period.hours != 0 -> {
                type = HOUR
                value = period.hours
            }

            // For example, -90,000 ms gives minutes -1 and seconds -30, so this branch sets MINUTE
            // with value -1 and the 30 seconds are dropped.
            period.minutes != 0 -> {
                type = MINUTE
                value = period.minutes
            }

            else -> {
                // Reached when every larger field is zero, so value can be 0 here; an offset of
                // -400 ms gives SECOND with value 0.
                type = SECOND
                value = period.seconds
            }
        }
    }


    /**
     * Maps the stored unit to three resource strings and a flag, and lets CommonUtils.pluralize
     * choose the wording from the absolute count, so -3 and 3 give the same label. The flag is
     * true only for MONTH, WEEK and DAY.
     */
    fun buildText(context: Context) {
        text = when (type) {
            YEAR -> CommonUtils.pluralize(
                Math.abs(value),
                context.getString(R.string.year_capital_string),
                context.getString(R.string.years_capital_string),
                context.getString(R.string.years_double_capital_string),
                false
            )
            MONTH -> CommonUtils.pluralize(
                Math.abs(value),
                context.getString(R.string.month_capital_string),
                context.getString(R.string.months_capital_string),
                context.getString(R.string.months_double_capital_string),
                true
            )
            WEEK -> CommonUtils.pluralize(
                Math.abs(value),
                context.getString(R.string.week_capital_string),
                context.getString(R.string.weeks_capital_string),
                context.getString(R.string.weeks_double_capital_string),
                true
            )
            DAY -> CommonUtils.pluralize(
                Math.abs(value),
                context.getString(R.string.day_capital_string),
                context.getString(R.string.days_capital_string),
                context.getString(R.string.days_double_capital_string),
                true
            )
            HOUR -> CommonUtils.pluralize(
                Math.abs(value),
                context.getString(R.string.hour_capital_string),
                context.getString(R.string.hours_capital_string),
                context.getString(R.string.hours_double_capital_string),
                false
            )
            MINUTE -> CommonUtils.pluralize(
                Math.abs(value),
                context.getString(R.string.minute_capital_string),
                context.getString(R.string.minutes_capital_string),
                context.getString(R.string.minutes_double_capital_string),
                false
            )
            SECOND -> CommonUtils.pluralize(
                Math.abs(value),
                context.getString(R.string.second_capital_string),
                context.getString(R.string.seconds_capital_string),
                context.getString(R.string.seconds_double_capital_string),
                false
            )
            else -> ""
        }
    }

}
