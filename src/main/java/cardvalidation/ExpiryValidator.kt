/*
 * Combines the month, year and expiry-date checks for a card and reports only the first failure. A
 * year of -1 with a positive month is a format error. Otherwise month errors take precedence over
 * year errors. The date is compared against the calendar only when both pass.
 */
package cardvalidation

import app.payment.ExpiryDateUtils
import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar
import java.util.Calendar

class ExpiryValidator(
    private val calendar: Calendar,
    private val expiryMonth: Int?,
    private val expiryYear: Int?
) : Validator {
    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        if (expiryMonth != null && expiryMonth > 0 && expiryYear != null && expiryYear == -1) {
            return DefinitionRegistrar(true, FortError.INVALID_CARD_EXPIRY_FORMAT)
        }

        // Both sub-validators run before either result is inspected, so when both fail the month
        // error is the one returned.
        val monthResult = ExpiryMonthValidator(expiryMonth).validate()

        val yearResult = ExpiryYearValidator(calendar, expiryYear).validate()

        if (monthResult.first) {
            return monthResult
        }

        if (yearResult.first) {
            return yearResult
        }

        // The outcome of this check is not returned
        if (ExpiryDateUtils.isExpired(expiryYear!!, expiryMonth!!, calendar)) {
            // The !! on year and month are reached only after both sub-validators passed, and
            // those reject null values.
            return DefinitionRegistrar(true, FortError.INVALID_CARD_EXPIRY_DATE)
        }

        return DefinitionRegistrar(false, null)
    }
}
