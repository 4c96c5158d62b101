/*
 * Builds and posts local notifications on the high-importance channel "koinz_channel_2", and
 * schedules broadcast alarms. showNotification posts a plain message under a fixed id, so each new
 * one replaces the last. showRichNotification posts under a fresh id and can attach a downloaded
 * image. Both open SplashActivity when tapped. They create the channel on API 26+ before
 * notifying, because on those versions a notification posted to a channel that doesn't exist is
 * not shown.
 */
package app.push2

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.util2.nextAlarmRequestCode
import app.util2.nextNotificationId
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.SplashActivity

class NotificationHelper(private val context: Context) {

    /**
     * Returns null below API 26. Callers only invoke it on API 26+, which is why their !! holds.
     */
    private fun createChannel(): NotificationChannel? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 200, 300, 200, 100)
                // On API 26+ the channel's sound and vibration apply instead of the builder's.
                // Once a channel exists, creating it again does not change these settings.
                setSound(Uri.parse("android.resource://${context.packageName}/raw/notification_sound"), null)
            }
        } else null

    /**
     * Downloads the image synchronously on the calling thread. It returns null on an IOException
     * and also when the bytes don't decode to a bitmap. The finally block disconnects on both
     * success and failure.
     */
    private fun downloadBitmap(strURL: String): Bitmap? = try {
        val myFileUrl = URL(strURL)
        val connection = myFileUrl.openConnection() as HttpURLConnection
        try {
            connection.apply {
                doInput = true
                connect()
            }.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        e.printStackTrace(); null
    }

    /**
     * triggerAtMillis is wall-clock epoch time, as produced by triggerTime.
     */
    fun scheduleAlarm(intent: Intent, triggerAtMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From API 31 on, the mutability flag must be given explicitly.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // RTC_WAKEUP wakes the device at the wall-clock time. On API 19+ set() may deliver the
        // alarm late so the system can batch alarms.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            PendingIntent.getBroadcast(
                KoinzApplication.appContext,
                nextAlarmRequestCode(context),
                intent,
                flags
            )
        )
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(title: String?, message: String?) {
        // Below API 23 no immutable flag exists, so 0 is passed.
        val FLAG_IMMUTABLE =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        val intent = Intent(context, SplashActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // Request code 0 with the same intent makes every call reuse one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, FLAG_IMMUTABLE)
        notificationBuilder.setSmallIcon(R.drawable.notification_icon)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = createChannel()
            notificationManager.createNotificationChannel(channel!!)
        }
        // A fixed id means each call replaces the notification shown before rather than adding
        // another.
        val notifyId = 100

        notificationManager.notify(notifyId, notificationBuilder.build())
    }


    fun showRichNotification(
        title: String?,
        message: String?,
        imageUrl: String?,
        data: String?
    ) {
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setSound(Uri.parse("android.resource://${context.packageName}/raw/notification_sound"))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle())
                .setContentText(message)

        val intent = Intent(context, SplashActivity::class.java).apply {
            setAction(Intent.ACTION_MAIN)
            addCategory(Intent.CATEGORY_LAUNCHER)
            putExtra("data", data)
            // With CLEAR_TOP and SINGLE_TOP, a SplashActivity already on top is reused and
            // receives the "data" extra through onNewIntent.
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Each notification gets its own request code, so the "data" extra of one notification is
        // not overwritten by the next.
        val pendingIntent = PendingIntent.getActivity(
            context,
            nextAlarmRequestCode(context),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        notificationBuilder.setContentIntent(pendingIntent)


        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = createChannel()
            notificationManager.createNotificationChannel(channel!!)
        }
        // The image is fetched before posting, so the post waits for the download. BigPictureStyle
        // replaces the BigTextStyle set above, and the bitmap may be null if the download failed.
        if (imageUrl != null) {
            val bitmap = downloadBitmap(imageUrl)
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                .setLargeIcon(bitmap)
        }
        // A new id per call lets several rich notifications stay visible at once.
        notificationManager.notify(nextNotificationId(context), notificationBuilder.build())
    }

    companion object {
        private const val CHANNEL_ID = "koinz_channel_2"
        private const val CHANNEL_NAME = "Storefront Notification Channel_2"

        /**
         * Returns true only for non-debug builds.
         */
        fun isEnabled(): Boolean = !KoinzApplication.isDebug
    }
}
