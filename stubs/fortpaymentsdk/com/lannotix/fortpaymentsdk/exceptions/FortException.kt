// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.exceptions

import com.lannotix.fortpaymentsdk.domain.model.FortError

/** An SDK failure, with the SDK error that caused it where there is one. */
class FortException(val error: FortError? = null, message: String? = error?.message) : Exception(message)
