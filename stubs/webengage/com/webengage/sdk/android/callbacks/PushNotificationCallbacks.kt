// Stand-in for the WebEngage SDK's push notification callbacks.
package com.webengage.sdk.android.callbacks

import android.content.Context
import com.webengage.sdk.android.actions.render.PushNotificationData

interface PushNotificationCallbacks {
    fun onPushNotificationReceived(context: Context, pushNotificationData: PushNotificationData): PushNotificationData?
    fun onPushNotificationShown(context: Context, pushNotificationData: PushNotificationData)
    fun onPushNotificationClicked(context: Context, pushNotificationData: PushNotificationData): Boolean
    fun onPushNotificationDismissed(context: Context, pushNotificationData: PushNotificationData)
    fun onPushNotificationActionClicked(context: Context, pushNotificationData: PushNotificationData, actionId: String): Boolean
}
