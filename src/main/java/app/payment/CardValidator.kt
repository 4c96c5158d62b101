/*
 * Builds a CardValidation.Builder chain for each card field (CVC, expiry, number) and returns the
 * FortError that the built validation reports.
 */
package app.payment

import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.FortError
import java.util.Calendar
import validation.CardValidation

/**
 * Object responsible for card data validation.
 */
object CardValidator {

    @JvmStatic
    fun validateCvc(cvc: String?,
                    cardBrand:CardBrand?
    ): FortError {
            // The CVC goes through the empty check, then the brand-specific check, then the
            // general check, in that order.
            return CardValidation.Builder()
                .requireNotEmpty(cvc, FortError.EMPTY_CARD_CVC)
                .checkCvcForBrand(cvc, cardBrand)
                .checkCvc(cvc)
                .build()
                .getError()

    }

    @JvmStatic
    fun validateExpiry(
        calendar: Calendar,
        expiryMonth:Int?,
        expiryYear:Int?,
        expiry: String?): FortError? {
        // Empty expiry text gives EMPTY_CARD_DATE and a single character gives
        // INVALID_CARD_EXPIRY_FORMAT. Otherwise only expiryMonth and expiryYear are checked
        // against calendar, not the text itself.
        val error = if (expiry.isNullOrEmpty()) {
            FortError.EMPTY_CARD_DATE
        } else if (expiry.length == 1) {
            FortError.INVALID_CARD_EXPIRY_FORMAT;
        } else {
            CardValidation.Builder()
                .checkExpiry(calendar,expiryMonth,expiryYear)
                .build()
                .getError()
        }

        return error
    }

    @JvmStatic
    fun validateCardNumber(
        cardNumber: String?,
        defaultPaymentOption:CardBrand?,
        serverCardBrand: CardBrand?)
    : FortError? {
        // A number containing an asterisk returns null without any check; every other value, null
        // included, runs the full chain starting with requireNotEmpty.
        return if(!cardNumber.isNullOrEmpty() && cardNumber.contains("*")) {
            null
        } else {
            CardValidation.Builder()
                .requireNotEmpty(cardNumber, FortError.EMPTY_CARD_NUMBER)
                .checkCardBrand(cardNumber,defaultPaymentOption, serverCardBrand)
                .checkCardNumberFormat(cardNumber)
                .checkCardNumberValidity(cardNumber)
                .build()
                .getError()
        }
    }
}
