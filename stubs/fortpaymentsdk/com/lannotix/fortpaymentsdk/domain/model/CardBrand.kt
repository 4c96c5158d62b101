// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.domain.model

/** Card brands with their payment option code and the card number lengths they allow. */
enum class CardBrand(val issuerName: String, val defaultMinLength: Int, val defaultMaxLength: Int) {
    VISA("VISA", 16, 16),
    MASTERCARD("MASTERCARD", 16, 16),
    AMEX("AMEX", 15, 15),
    MADA("MADA", 16, 19),
    MEEZA("MEEZA", 16, 16),
    UNKNOWN("UNKNOWN", 12, 19);

    /** Digits of the card security code: four on AMEX cards, three on the others. */
    val defaultCvcLength: Int
        get() = if (this == AMEX) 4 else 3

    companion object {
        /** The brand of a payment option code such as "VISA", or null for an unknown code. */
        @JvmStatic
        fun fromCodeOrNull(code: String?): CardBrand? =
            values().firstOrNull { it != UNKNOWN && it.issuerName.equals(code, ignoreCase = true) }

        /** The brand told by the card number's leading digits. */
        @JvmStatic
        fun fromCardNumber(cardNumber: String?): CardBrand {
            val digits = cardNumber?.filter { it.isDigit() } ?: return UNKNOWN
            if (digits.startsWith("4")) return VISA
            if (digits.startsWith("34") || digits.startsWith("37")) return AMEX
            val two = digits.take(2).toIntOrNull() ?: return UNKNOWN
            if (two in 51..55) return MASTERCARD
            val four = digits.take(4).toIntOrNull()
            if (digits.length >= 4 && four != null && four in 2221..2720) return MASTERCARD
            if (digits.startsWith("507803")) return MEEZA
            return UNKNOWN
        }
    }
}
