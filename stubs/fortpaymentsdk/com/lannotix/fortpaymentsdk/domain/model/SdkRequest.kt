// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.domain.model

import java.io.Serializable

/** The request the SDK sends to its gateway. */
class SdkRequest(
    var requestMap: MutableMap<String, Any?> = HashMap(),
    var sdkToken: String? = null,
    var responseToken: String? = null,
) : Serializable
