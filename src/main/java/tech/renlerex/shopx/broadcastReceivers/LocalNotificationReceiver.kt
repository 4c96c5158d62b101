/*
 * Shows a local points-review reminder notification when a scheduled intent fires, but only while
 * the token stored in the intent still matches the current one. Before building the notification
 * it posts a DefaultNotificationHandler event on the EventBus.
 */
package tech.renlerex.shopx.broadcastReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push2.NotificationHelper
import app.push.DefaultNotificationHandler
import org.greenrobot.eventbus.EventBus
import tech.renlerex.shopx.R
import app.util2.getToken

class LocalNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {

        // If neither a current token nor a stored token exists, both are null and compare equal,
        // so the reminder is still shown.
        val currentToken = getToken(context)
        val storedToken = intent.getStringExtra("token")

        // Only show the reminder when it was scheduled with the current token
        if (currentToken == storedToken) {

            val addPointsOperationDate = intent.getStringExtra("addPointsOperation_date")
            // Without a store name the receiver returns early, so no event is posted and no
            // notification is shown.
            val storeName = intent.getStringExtra("addPointsOperation_storeName") ?: return

            EventBus.getDefault().post(DefaultNotificationHandler())

            val notificationHelper = NotificationHelper(context = context)

            // With a date the message is the description, the store name, a space, the
            // preposition, a space and the date; without a date it ends at the store name.
            addPointsOperationDate?.let {
                notificationHelper.showNotification(
                    title = context.getString(R.string.new_points_review_reminder_notification_title_string),
                    message = context.getString(R.string.new_points_review_reminder_notification_description) + storeName
                            + " " + context.getString(R.string.on_date_preposition_string) + " "
                            + addPointsOperationDate
                )
            } ?: kotlin.run {
                notificationHelper.showNotification(
                    title = context.getString(R.string.new_points_review_reminder_notification_title_string),
                    message = context.getString(R.string.new_points_review_reminder_notification_description) + storeName
                )
            }

        }

    }

}
