// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in never takes money: every payment is
// declined with the SDK's own error unless a test sets FortSdk.paidForTests.
package com.lannotix.fortpaymentsdk.exceptions

import com.lannotix.fortpaymentsdk.domain.model.FortError

/** An SDK failure, with the SDK error that caused it where there is one. */
class FortException(val error: FortError? = null, message: String? = error?.message) : Exception(message)
