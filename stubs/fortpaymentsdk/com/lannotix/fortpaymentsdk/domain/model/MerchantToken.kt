// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in never takes money: every payment is
// declined with the SDK's own error unless a test sets FortSdk.paidForTests.
package com.lannotix.fortpaymentsdk.domain.model

import java.io.Serializable

/** A saved card of the merchant's customer. */
class MerchantToken(
    var paymentOptionName: String? = null,
    var isRememberMe: Boolean = false,
    var maskedCardNumber: String? = null,
    var expDate: String? = null,
) : Serializable
