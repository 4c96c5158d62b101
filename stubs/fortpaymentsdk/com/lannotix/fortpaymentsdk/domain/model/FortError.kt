// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.domain.model

/** Card form and payment errors, each with an English message. */
enum class FortError(val message: String) {
    EMPTY_CARD_NUMBER("Card number is required"),
    INVALID_CARD_NUMBER("Invalid card number"),
    INVALID_CARD_LENGTH("Invalid card number length"),
    INVALID_CARD_LENGTH_AMEX("Invalid card number length"),
    CARD_UNSUPPORTED("Card is not supported"),
    INVALID_PAYMENT_OPTION("Card does not match the payment option"),
    EMPTY_CARD_DATE("Expiry date is required"),
    INVALID_CARD_EXPIRY_FORMAT("Invalid expiry date format"),
    INVALID_CARD_EXPIRY_MONTH("Invalid expiry month"),
    INVALID_CARD_EXPIRY_YEAR("Invalid expiry year"),
    INVALID_CARD_EXPIRY_DATE("Card is expired"),
    EMPTY_CARD_CVC("CVV is required"),
    INVALID_CVC_FORMAT("Invalid CVV"),
    INVALID_CVC_LENGTH_AMEX("CVV must have 4 digits"),
    INVALID_CVC_LENGTH_OTHERS("CVV must have 3 digits"),
    PAYMENT_DECLINED("Transaction declined");
}
