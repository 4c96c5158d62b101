package utils

/**
 * Formatting of masked card numbers such as "411111******1111".
 */
object MaskUtils {
    private const val LEFT_TO_RIGHT_MARK = '\u200E'

    /**
     * Marks the masked number as left-to-right text, so a right-to-left screen (Arabic) shows its
     * digits and stars in card order. A null number gives "".
     */
    @JvmStatic
    fun format(maskedCardNumber: String?): String =
        if (maskedCardNumber.isNullOrEmpty()) "" else LEFT_TO_RIGHT_MARK + maskedCardNumber
}
