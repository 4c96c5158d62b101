/*
 * Checks that a card number maps to a supported brand and agrees with both the preselected payment
 * option and the server-reported brand. validate sanitizes the stored number, derives its brand,
 * then runs the checks in a fixed order. It returns (true, error) at the first failure and (false,
 * null) when all checks pass.
 */
package cardvalidation

import app.payment.AppUtils
import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar

class CardBrandValidator(
    private var cardNumber: String?,
    private val defaultPaymentOption: CardBrand?,
    private val serverCardBrand: CardBrand?
) : Validator {
    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        // This reassigns the field, so a later call to validate works on the already sanitized
        // value.
        cardNumber = cardNumber?.let { with(AppUtils) { it.sanitize() } }
        val cardBrand = CardBrand.fromCardNumber(cardNumber)

        // A number with fewer than four characters gets INVALID_CARD_NUMBER before the brand test,
        // never CARD_UNSUPPORTED.
        if (cardNumber != null && cardNumber!!.length < 4) {
            return DefinitionRegistrar(true, FortError.INVALID_CARD_NUMBER)
        }

        if (cardNumber != null && cardBrand == CardBrand.UNKNOWN) {
            return DefinitionRegistrar(true, FortError.CARD_UNSUPPORTED)
        }

        if (serverCardBrand != null && defaultPaymentOption != null) {
            if (defaultPaymentOption.issuerName != serverCardBrand.issuerName) {
                return DefinitionRegistrar(true, FortError.INVALID_PAYMENT_OPTION)
            }
        }

        if (defaultPaymentOption != null && defaultPaymentOption.issuerName != cardBrand.issuerName) {
            // A MADA preselection is accepted even when the detected brand's issuer name differs;
            // any other mismatch fails.
            if (defaultPaymentOption == CardBrand.MADA) {
                return DefinitionRegistrar(false, null)
            }

            return DefinitionRegistrar(true, FortError.INVALID_PAYMENT_OPTION)
        }

        return DefinitionRegistrar(false, null)
    }
}
