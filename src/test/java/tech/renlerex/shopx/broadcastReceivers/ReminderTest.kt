/*
 * Calls the receivers' onReceive directly and reads the outcome from Robolectric's
 * NotificationManager and AlarmManager shadows. The token under "shared" is written before each
 * call; when the saved token differs from the intent's, no notification is expected. The boot test
 * stores a store and an operation for it and expects one pending job for
 * ResetReminderAlarmsJobService. It then runs that job's work itself and fires the one alarm the
 * work set.
 */
package tech.renlerex.shopx.broadcastReceivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.services.ResetReminderAlarmsJobService
import java.util.concurrent.Executors

/** The review reminder of new points: shown when its alarm fires, and set again after a reboot. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads each posted notification's EXTRA_TEXT; a missing text reads as the string "null"
     * rather than throwing.
     */
    private fun shownTexts() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    @Test
    fun scheduledReminderIsShown() {
        app.getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putString("token", "tk-1").commit()
        // The extras the points popup schedules the reminder with.
        val reminder = Intent(app, LocalNotificationReceiver::class.java)
            .putExtra("token", "tk-1").putExtra("addPointsOperation_storeName", "Bean House")
            .putExtra("addPointsOperation_date", "12 Mar")

        LocalNotificationReceiver().onReceive(app, reminder)

        val text = shownTexts().single()
        // The text is the failure message. The reminder is expected to end with the date extra.
        assertTrue(text, text.contains("Bean House") && text.endsWith("12 Mar"))
    }

    @Test
    fun reminderOfAnotherSessionIsDropped() {
        app.getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putString("token", "tk-2").commit()
        val reminder = Intent(app, LocalNotificationReceiver::class.java)
            .putExtra("token", "tk-1").putExtra("addPointsOperation_storeName", "Bean House")

        LocalNotificationReceiver().onReceive(app, reminder)

        assertTrue(shownTexts().isEmpty())
    }

    @Test
    fun bootSetsTheReminderAlarmsAgain() {
        val db = AppDatabase.getInstance(app)
        // Room refuses queries on the main thread by default, so the rows are written on another
        // thread; get() waits and rethrows any failure.
        Executors.newSingleThreadExecutor().submit {
            db.getReviewDao().upsertAll(Store().apply { id = "st-bean"; enName = "Bean House"; arName = "Bean House" })
            db.getActivityDao().upsertAll(AddPointsOperation(id = "op-1", points = 90, createdAt = System.currentTimeMillis(), storeId = "st-bean"))
        }.get()

        DeviceBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(ResetReminderAlarmsJobService::class.java.name, job.service.className)

        // The job's work, as the job scheduler runs it on a worker thread.
        val service = Robolectric.buildService(ResetReminderAlarmsJobService::class.java).create().get()
        // The method is looked up on the class itself, so onHandleWork must be declared there.
        // isAccessible lets the call through whatever its visibility.
        val work = ResetReminderAlarmsJobService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        work.isAccessible = true
        Executors.newSingleThreadExecutor().submit { work.invoke(service, Intent(Intent.ACTION_BOOT_COMPLETED)) }.get()

        // The single stored operation yields exactly one alarm. Sending its PendingIntent delivers
        // the broadcast, which runs once the main looper idles.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownTexts().single().contains("Bean House"))
    }
}
