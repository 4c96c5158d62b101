package tech.renlerex.shopx.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.ui.activities.SplashActivity

/** A push as Firebase hands it to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushIsShownAndItsTapOpensTheSplashScreenWithItsData() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val data = """{"type":2,"order_id":"o-7"}"""
        service.onMessageReceived(RemoteMessage(mapOf("data" to data), RemoteMessage.Notification("Order ready", "Your latte is ready")))

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Order ready", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your latte is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        shown.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("o-7", JSONObject(opened.getStringExtra("data")!!).getString("order_id"))
    }

    @Test
    fun webEngagePushGoesOnlyToItsSdk() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val push = mapOf("source" to "webengage", "message_data" to "{}")
        service.onMessageReceived(RemoteMessage(push, RemoteMessage.Notification("Offer", "Two for one")))

        assertEquals(push, WebEngage.get().receivedMessages.last())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun newTokenIsKept() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("tok-42")

        assertEquals("tok-42", app.getSharedPreferences("pushShared", Context.MODE_PRIVATE).getString("regId", null))
        assertEquals("tok-42", WebEngage.get().registrationId)
    }
}
