/*
 * Rejects a null year, or one that ExpiryDateUtils.isYearInPast reports as past relative to the
 * given calendar, with INVALID_CARD_EXPIRY_YEAR.
 */
package cardvalidation

import app.payment.ExpiryDateUtils
import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar
import java.util.Calendar

class ExpiryYearValidator(private val calendar: Calendar, private val expiryYear: Int?) : Validator {
    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        if (!isYearValid(calendar, expiryYear)) {
            return DefinitionRegistrar(true, FortError.INVALID_CARD_EXPIRY_YEAR)
        }

        return DefinitionRegistrar(false, null)
    }

    private fun isYearValid(calendar: Calendar, expiryYear: Int?): Boolean {
        // Only presence and the past-year test decide the result; no upper bound is applied here.
        return expiryYear != null && !ExpiryDateUtils.isYearInPast(expiryYear, calendar)
    }
}
