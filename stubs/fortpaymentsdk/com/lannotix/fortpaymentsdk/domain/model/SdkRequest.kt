// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in never takes money: every payment is
// declined with the SDK's own error unless a test sets FortSdk.paidForTests.
package com.lannotix.fortpaymentsdk.domain.model

import java.io.Serializable

/** The request the SDK sends to its gateway. */
class SdkRequest(
    var requestMap: MutableMap<String, Any?> = HashMap(),
    var sdkToken: String? = null,
    var responseToken: String? = null,
) : Serializable
