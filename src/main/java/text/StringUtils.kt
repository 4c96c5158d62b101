package text

/**
 * Small text checks the screens share.
 */
object StringUtils {

    /** Whether [text] holds [part]; a null text holds nothing. */
    @JvmStatic
    fun contains(text: String?, part: String, ignoreCase: Boolean): Boolean =
        text?.contains(part, ignoreCase) ?: false

    /** The part of [text] after the last [delimiter]; the whole text when it has none. */
    @JvmStatic
    fun substringAfterLast(text: String, delimiter: Char): String =
        text.substringAfterLast(delimiter)

    /** Whether [text] is null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}
