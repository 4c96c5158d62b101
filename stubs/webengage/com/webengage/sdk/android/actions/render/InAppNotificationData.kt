// Stand-in for the WebEngage SDK's in-app notification data: the raw JSON of the message.
package com.webengage.sdk.android.actions.render

import org.json.JSONObject

class InAppNotificationData(private val data: JSONObject = JSONObject()) {
    fun getData(): JSONObject = data
}
