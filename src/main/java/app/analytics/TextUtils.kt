package app.analytics

import android.content.res.Resources
import android.util.TypedValue

fun Int.dpToPx( resource: Resources,): Int {
    // Scales by screen density, and toInt truncates. For example, 3dp at density 2.625 gives
    // 7.875, which becomes 7.
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        resource.displayMetrics
    )
    return px.toInt()
}
/**
 * Truncates this string to a maximum total length, appending ellipsis if needed.
 *
 * @param maxLength The maximum total length of the resulting string (including ellipsis).
 * @param numOfDots The number of dots to append (default is 3).
 * @return The truncated string, or the original if it's already short enough.
 */
fun String.truncateWithDots(maxLength: Int = 20, numOfDots: Int = 3): String {
    // maxLength must be at least numOfDots, or the substring end is negative and it throws. For
    // example, "abcdefghij" with maxLength 8 gives "abcde...".
    return if (this.length > maxLength) {
        val truncatedLength = maxLength - numOfDots
        "${this.substring(0, truncatedLength)}${".".repeat(numOfDots)}"
    } else this
}

/**
 * Truncates the [stringToBeAdjusted] inside this string,
 * preserving its beginning and adding dots (e.g., "text...") if [stringToBeAdjusted] exceeds the [maxLength].
 *
 * @param stringToBeAdjusted The substring that is truncated and replaced within this string.
 * @param maxLength The maximum length of the truncated substring, including the dots.
 * @param numOfDots The number of dots to append after truncation.
 * @return A string with the truncated substring if the condition is met, otherwise returns the original string.
 */
fun String.truncateAround(
    stringToBeAdjusted: String,
    maxLength: Int = 20,
    numOfDots: Int = 3,
): String {
    // Every occurrence is replaced. A substring of maxLength or shorter, or one not found, leaves
    // this string unchanged.
    return if (stringToBeAdjusted.length > maxLength && this.contains(stringToBeAdjusted)) {
        val processedString = stringToBeAdjusted.truncateWithDots(maxLength, numOfDots)
        this.replace(stringToBeAdjusted, processedString)
    } else this
}
