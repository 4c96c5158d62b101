/*
 * Sanitizes the card number and applies the Luhn checksum. It returns (true, INVALID_CARD_NUMBER)
 * for a null number, a number with a non-digit or a failing sum.
 */
package cardvalidation

import app.payment.AppUtils
import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar

class LuhnValidator(
    private var cardNumber: String?,
) : Validator {
    private fun isLuhnValid(cardNumber: String?): Boolean {
        if (cardNumber == null) {
            return false
        }
        // Toggled before each digit, so the rightmost digit is not doubled
        var doubled = true
        var sum = 0
        // The loop walks from the last character to the first. An empty string sums to 0 and so
        // passes.
        for (i in cardNumber.length - 1 downTo 0) {
            val ch = cardNumber[i]
            // Any non-digit fails the whole number rather than being skipped.
            if (!Character.isDigit(ch)) {
                return false
            }
            var n = Character.getNumericValue(ch)
            doubled = !doubled
            if (doubled) {
                n *= 2
            }
            // Subtracting 9 gives the same result as adding the digits of the doubled value: 7
            // doubles to 14, and 14 - 9 = 5 = 1 + 4.
            if (n > 9) {
                n -= 9
            }
            sum += n
        }
        // For example, 79927398713 sums to 70, so it passes.
        return sum % 10 == 0
    }

    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        cardNumber = cardNumber?.let { with(AppUtils) { it.sanitize() } }
        if (!isLuhnValid(cardNumber)) {
            return DefinitionRegistrar(true, FortError.INVALID_CARD_NUMBER)
        }

        return DefinitionRegistrar(false, null)
    }
}
