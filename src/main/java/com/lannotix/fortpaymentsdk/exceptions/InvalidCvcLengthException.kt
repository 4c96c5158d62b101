/*
 * Exception raised for a CVC of the wrong length for a card brand.
 */
package com.lannotix.fortpaymentsdk.exceptions

import com.lannotix.fortpaymentsdk.domain.model.CardBrand

class InvalidCvcLengthException(val cardBrand: CardBrand?) : Exception() {
    /**
     * The message ends with the brand's issuer name, or with the text null when no brand is given.
     */
    override val message: String
        get() = "Invalid Cvc Length Exception ${cardBrand?.issuerName}"
}
