// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.domain.model

import java.io.Serializable

/** The gateway's answer to a payment request. */
class SdkResponse(
    var isSuccess: Boolean = false,
    var responseMap: Map<String, Any?> = HashMap(),
    var checker3DsURL: String? = null,
    var errorType: ErrorEnum? = null,
) : Serializable {
    val responseMessage: String?
        get() = responseMap["response_message"]?.toString()
}
