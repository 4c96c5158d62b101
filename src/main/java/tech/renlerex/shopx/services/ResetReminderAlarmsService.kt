/*
 * Reschedules the add-points reminders on the IntentService's worker thread, one intent at a time.
 */
package tech.renlerex.shopx.services

import android.app.IntentService
import android.content.Intent
import app.analytics.AddPointsScheduler

class ResetReminderAlarmsService : IntentService("ALARM_RESET_SERVICE") {

    override fun onHandleIntent(intent: Intent?) {
        AddPointsScheduler.scheduleAddPointsNotifications(applicationContext)
    }

}
