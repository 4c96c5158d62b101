/*
 * Countdown split into days, hours, minutes and seconds, each defaulting to zero.
 */
package app.missions

data class Timer(
    val days: Int = 0,
    val hours: Int = 0,
    val minutes: Int = 0,
    val seconds: Int = 0
)
