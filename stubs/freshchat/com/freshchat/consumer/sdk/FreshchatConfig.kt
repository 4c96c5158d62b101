// Stand-in for the Freshchat SDK's configuration.
package com.freshchat.consumer.sdk

class FreshchatConfig(val appId: String, val appKey: String) {
    private var chatDomain: String? = null
    fun getDomain(): String? = chatDomain
    var isCameraCaptureEnabled = false
    var isGallerySelectionEnabled = false
    var isResponseExpectationEnabled = false

    fun setDomain(domain: String): FreshchatConfig {
        chatDomain = domain
        return this
    }
}
