// Stand-in for the WebEngage SDK's call-to-action: an id and the action link.
package com.webengage.sdk.android.actions.render

class CallToAction(private val id: String?, private val action: String?) {
    fun getId(): String? = id
    fun getAction(): String? = action
}
