// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.domain.model

/** Where an error came from: the SDK itself, the gateway, or the connection. */
enum class ErrorEnum {
    INTERNAL,
    EXTERNAL,
    CONNECTION
}
