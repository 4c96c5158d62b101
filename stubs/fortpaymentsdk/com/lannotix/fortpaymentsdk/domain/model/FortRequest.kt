// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.domain.model

import java.io.Serializable

/** A payment request: the merchant's parameters (command, amount, currency, sdk_token ...). */
class FortRequest : Serializable {
    private var params: Map<String, Any?> = HashMap()

    val requestMap: Map<String, Any?>
        get() = params

    fun setRequestMap(requestMap: Map<String, Any?>) {
        params = requestMap
    }

    /** Whether the SDK shows its own result page before returning. */
    var isShowResponsePage: Boolean = false
}
