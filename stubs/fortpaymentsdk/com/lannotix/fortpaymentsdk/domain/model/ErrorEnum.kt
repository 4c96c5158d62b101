// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in never takes money: every payment is
// declined with the SDK's own error unless a test sets FortSdk.paidForTests.
package com.lannotix.fortpaymentsdk.domain.model

/** Where an error came from: the SDK itself, the gateway, or the connection. */
enum class ErrorEnum {
    INTERNAL,
    EXTERNAL,
    CONNECTION
}
