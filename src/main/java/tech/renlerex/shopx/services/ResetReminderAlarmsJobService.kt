/*
 * Reschedules the add-points reminder notifications as background work queued through
 * JobIntentService.
 */
package tech.renlerex.shopx.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.analytics.AddPointsScheduler

class ResetReminderAlarmsJobService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        AddPointsScheduler.scheduleAddPointsNotifications(applicationContext)
    }

    companion object {

        fun enqueueWork(context: Context, intent: Intent) {
            // Every enqueue uses job id 1, so all requests share one queue.
            enqueueWork(context, ResetReminderAlarmsJobService::class.java, 1, intent)
        }
    }
}
