// Stand-in for the WebEngage SDK's push notification data: its call-to-action buttons.
package com.webengage.sdk.android.actions.render

import org.json.JSONObject

class PushNotificationData(
    private val callToActions: List<CallToAction> = emptyList(),
    private val customData: JSONObject = JSONObject()
) {
    fun getCallToActions(): List<CallToAction> = callToActions
    fun getCustomData(): JSONObject = customData
}
