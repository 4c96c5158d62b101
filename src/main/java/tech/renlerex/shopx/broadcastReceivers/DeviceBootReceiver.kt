/*
 * Restarts the reminder-alarm reset work once the device finishes booting. On Android 8.0 and
 * later it hands the work to ResetReminderAlarmsJobService, and on older versions it starts
 * ResetReminderAlarmsService directly.
 */
package tech.renlerex.shopx.broadcastReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import tech.renlerex.shopx.services.ResetReminderAlarmsJobService
import tech.renlerex.shopx.services.ResetReminderAlarmsService

class DeviceBootReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            Log.d("BOOT_SERVICE", "Hello")

            // Android 8.0 limits starting background services, so from API 26 the work is enqueued
            // instead of started as a service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ResetReminderAlarmsJobService.enqueueWork(context, intent)
            } else {
                context.startService(Intent(context, ResetReminderAlarmsService::class.java))
            }
        }
    }
}
