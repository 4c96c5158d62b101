/*
 * Formats counts compactly and integers plainly, always with the US locale so the digits and the
 * decimal point stay fixed.
 */
package app.util2

import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

fun formatCount(count: Long): String {
    if (count < 1000) return "" + count
    // This is the largest power of 1000 not above count: 1500 gives exp 1, which prints as 1.5k.
    val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
    return String.format(Locale.US, "%.1f%c", count / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
}

fun formatInteger(num: Int): String {
    return String.format(Locale.US, "%d", num)
}
