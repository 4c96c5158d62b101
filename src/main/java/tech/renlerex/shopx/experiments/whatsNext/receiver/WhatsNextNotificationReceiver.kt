package tech.renlerex.shopx.experiments.whatsNext.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push2.NotificationHelper
import app.util2.getToken
import tech.renlerex.shopx.R

/**
 * Fires the reminder the customer asked for on the WhatsNext promo sheet. Like the other local
 * reminders it carries the token it was scheduled under and is dropped after a logout or a login
 * under another account.
 */
class WhatsNextNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (getToken(context) != intent.getStringExtra("token")) return
        NotificationHelper(context = context).showNotification(
            title = context.getString(R.string.talrolix_reminder_notification_title),
            message = context.getString(R.string.talrolix_reminder_notification_description)
        )
    }
}
