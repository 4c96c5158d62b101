// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.domain.model

import java.io.Serializable

/** A saved card of the merchant's customer. */
class MerchantToken(
    var paymentOptionName: String? = null,
    var isRememberMe: Boolean = false,
    var maskedCardNumber: String? = null,
    var expDate: String? = null,
) : Serializable
