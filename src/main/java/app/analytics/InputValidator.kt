/*
 * Checks string input; a null value never meets a minimum length.
 */
package app.analytics

object InputValidator {
    fun isEmpty(value: String): Boolean {
        return value.isEmpty()
    }

    fun hasMinLength(value: String?, length: Int): Boolean {
        if (value != null) {
            return value.length >= length
        }
        return false
    }
}
