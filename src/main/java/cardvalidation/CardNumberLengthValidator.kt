/*
 * Checks a sanitized card number's length against the minimum and maximum for the brand derived
 * from it, returning at the first failure. A null number passes every check, because each test
 * requires a non-null value.
 */
package cardvalidation

import app.payment.AppUtils
import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar

class CardNumberLengthValidator(
    private var cardNumber: String?
) : Validator {
    private fun isLengthValid(value: String?, cardBrand: CardBrand): Boolean {
        if (value == null) {
            return false
        }
        // The range is inclusive: with bounds 13..16, a length of 16 passes and 17 fails.
        return (value.length in cardBrand.defaultMinLength..cardBrand.defaultMaxLength)
    }

    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        cardNumber = cardNumber?.let { with(AppUtils) { it.sanitize() } }
        val cardBrand = CardBrand.fromCardNumber(cardNumber)

        if (cardNumber != null && cardNumber!!.length < 4) {
            return DefinitionRegistrar(true, FortError.INVALID_CARD_NUMBER)
        }

        // A number of four or more characters that is too short gets an AMEX-specific error only
        // for AMEX. Other brands fall through to the generic length error below.
        if ((cardNumber?.length ?: 0) >= 4 &&
            (cardNumber?.length ?: 0) < (cardBrand.defaultMinLength)
        ) {
            if (cardBrand == CardBrand.AMEX) {
                return DefinitionRegistrar(true, FortError.INVALID_CARD_LENGTH_AMEX)
            }
        }

        if (cardNumber != null &&
            !isLengthValid(cardNumber, cardBrand)
        ) {
            return DefinitionRegistrar(true, FortError.INVALID_CARD_LENGTH)
        }

        return DefinitionRegistrar(false, null)
    }
}
