// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.callbacks

/** Callbacks of a payment started through FortSdk.registerCallback. */
interface FortInterfaces {
    interface OnTnxProcessed {
        fun onCancel(requestParamsMap: Map<String, Any?>, responseMap: Map<String, Any?>)
        fun onFailure(requestParamsMap: Map<String, Any?>, fortResponseMap: Map<String, Any?>)
        fun onSuccess(requestParamsMap: Map<String, Any?>, fortResponseMap: Map<String, Any?>)
    }
}
