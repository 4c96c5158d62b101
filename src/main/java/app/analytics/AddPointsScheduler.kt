/*
 * Schedules one wake-up alarm for each record returned by the activity DAO. Each alarm sends a
 * broadcast to LocalNotificationReceiver carrying the token, the linked store's name and the
 * record's short-formatted creation date. The store is looked up by storeId through the review
 * DAO, and a record is skipped if it has no storeId, no matching store or no store name.
 */
package app.analytics

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.util2.CommonUtils
import app.util2.getToken
import app.util2.nextAlarmRequestCode
import tech.renlerex.shopx.broadcastReceivers.LocalNotificationReceiver
import tech.renlerex.shopx.data.database.general.AppDatabase

object AddPointsScheduler
{
    fun scheduleAddPointsNotifications(context: Context)
    {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val token = getToken(context)

        val dao = AppDatabase.getInstance(context)

        // A null list schedules nothing.
        val addPointsOperations = dao.getActivityDao().getAll() ?: return

        for (addPointsOperation in addPointsOperations)
        {
            val store = addPointsOperation.storeId?.let { dao.getReviewDao().getById(it) } ?: continue
            val storeName = store.name ?: continue

            val alarmIntent = Intent(context, LocalNotificationReceiver::class.java)
            alarmIntent.putExtra("token", token)
            alarmIntent.putExtra("addPointsOperation_storeName", storeName)
            alarmIntent.putExtra("addPointsOperation_date", CommonUtils.formatShortDate(addPointsOperation.createdAt))

            val builder = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_UPDATE_CURRENT
            // PendingIntents are matched by request code and intent, not by extras, so each alarm
            // needs its own request code; otherwise FLAG_UPDATE_CURRENT would overwrite an earlier
            // alarm's extras.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                nextAlarmRequestCode(context),
                alarmIntent,
                builder
            )

            // A snooze time at or before now fires one second later; for example, now 10000 and
            // snooze 4000 give due 11000.
            val due =
                if (System.currentTimeMillis() >= addPointsOperation.snoozeDueTimestamp) System.currentTimeMillis() +1000 else addPointsOperation.snoozeDueTimestamp

            alarmMgr.set(
                AlarmManager.RTC_WAKEUP,
                due,
                pendingIntent
            )
        }
    }
}
