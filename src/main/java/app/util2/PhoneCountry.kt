/*
 * Maps a calling-code string to eg or sa by exact match against fixed lists of variants, and
 * returns null for anything else.
 */
package app.util2

fun countryFromCallingCode(callingCode: String): String? {
    val egyptCallingCodes = listOf("+2", "+20", "002", "0020", "20", "2")
    val saudiCallingCodes = listOf("+966", "00966", "966")

    return when {
        callingCode in egyptCallingCodes -> "eg"
        callingCode in saudiCallingCodes -> "sa"
        else -> null
    }
}
