// Stand-in for the Adjust SDK's event: a token and callback parameters.
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {
    val callbackParameters: MutableMap<String, String> = linkedMapOf()

    fun addCallbackParameter(key: String, value: String) {
        callbackParameters[key] = value
    }
}
