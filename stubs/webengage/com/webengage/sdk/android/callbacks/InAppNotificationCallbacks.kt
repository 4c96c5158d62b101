// Stand-in for the WebEngage SDK's in-app notification callbacks.
package com.webengage.sdk.android.callbacks

import android.content.Context
import com.webengage.sdk.android.actions.render.InAppNotificationData

interface InAppNotificationCallbacks {
    fun onInAppNotificationPrepared(context: Context, inAppNotificationData: InAppNotificationData): InAppNotificationData?
    fun onInAppNotificationShown(context: Context, inAppNotificationData: InAppNotificationData)
    fun onInAppNotificationClicked(context: Context, inAppNotificationData: InAppNotificationData, actionId: String): Boolean
    fun onInAppNotificationDismissed(context: Context, inAppNotificationData: InAppNotificationData)
}
