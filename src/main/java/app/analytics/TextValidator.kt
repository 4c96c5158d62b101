package app.analytics

/**
 * Checks on text typed into the app's forms.
 */
object TextValidator {

    /** True for null, empty or only-whitespace text. */
    fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()

    /** True when the text has at least minLength characters. */
    fun hasMinLength(text: String?, minLength: Int): Boolean = text != null && text.length >= minLength
}
