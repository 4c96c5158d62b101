// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in never takes money: every payment is
// declined with the SDK's own error unless a test sets FortSdk.paidForTests.
package com.lannotix.fortpaymentsdk.callbacks

/** Callbacks of a payment started through FortSdk.registerCallback. */
interface FortInterfaces {
    interface OnTnxProcessed {
        fun onCancel(requestParamsMap: Map<String, Any?>, responseMap: Map<String, Any?>)
        fun onFailure(requestParamsMap: Map<String, Any?>, fortResponseMap: Map<String, Any?>)
        fun onSuccess(requestParamsMap: Map<String, Any?>, fortResponseMap: Map<String, Any?>)
    }
}
