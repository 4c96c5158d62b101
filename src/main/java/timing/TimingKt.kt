/*
 * Times a code block with System.nanoTime and returns the elapsed milliseconds as a Double; both
 * public functions share timeBlock.
 */
package timing

fun measureDuration(code: () -> Unit): Double {
    return timeBlock(code).second
}

fun <T> measureTimed(code: () -> T): Pair<T, Double> {
    val (result, ms) = timeBlock(code)

    return Pair(result, ms)
}

private fun <T> timeBlock(code: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    // If code throws, the exception propagates and no duration is returned.
    val result = code()
    val end = System.nanoTime()

    // nanoseconds to milliseconds
    return Pair(result, (end - start) / 1_000_000.0)
}
