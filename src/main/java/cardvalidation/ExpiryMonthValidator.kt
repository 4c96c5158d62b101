/*
 * Accepts only months 1 through 12; null, 0 or 13 produce (true, INVALID_CARD_EXPIRY_MONTH).
 */
package cardvalidation

import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar

class ExpiryMonthValidator(private var expiryMonth: Int?) : Validator {
    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        if (!isMonthValid(expiryMonth)) {
            return DefinitionRegistrar(true, FortError.INVALID_CARD_EXPIRY_MONTH)
        }

        return DefinitionRegistrar(false, null)
    }

    private fun isMonthValid(expiryMonth: Int?): Boolean {
        // Null counts as invalid, so a missing month is reported as an error rather than skipped.
        return expiryMonth != null && expiryMonth >= 1 && expiryMonth <= 12
    }
}
