/*
 * Requires the CVC length to match the card brand: AMEX uses the brand's defaultCvcLength and
 * every other brand needs exactly 3. When no brand is given, no check runs and the result is
 * (false, null).
 */
package cardvalidation

import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar

class CvcLengthValidator(
    private var cvcValue: String?,
    private var cardBrand: CardBrand?
) : Validator {
    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        if (cardBrand != null && cardBrand == CardBrand.AMEX) {
            if (!hasValidLength(
                    cvcValue,
                    cardBrand!!.defaultCvcLength
                )
            ) {
                return DefinitionRegistrar(true, FortError.INVALID_CVC_LENGTH_AMEX)
            }
        }

        if (cardBrand != null && cardBrand != CardBrand.AMEX) {
            // For example, a 4-digit CVC on a non-AMEX brand gives INVALID_CVC_LENGTH_OTHERS.
            if (!hasValidLength(cvcValue, 3)) {
                return DefinitionRegistrar(true, FortError.INVALID_CVC_LENGTH_OTHERS)
            }
        }

        return DefinitionRegistrar(false, null)
    }

    private fun hasValidLength(cvcValue: String?, validLength: Int): Boolean {
        // A null CVC never matches, so it fails for any non-null brand.
        return (cvcValue != null
                && cvcValue.length == validLength)
    }
}
