/*
 * Passes RemoteMessage objects straight to MyFirebaseMessagingService, built through Robolectric,
 * then checks the notification posted to NotificationManager and the screen its content intent
 * starts. It also checks what the WebEngage object recorded and the token kept in shared
 * preferences. The store-message test first buys with the signed-in customer and runs the app's
 * sync, so the store named in the push is in the local database before the push arrives. It then
 * follows the tap from SplashActivity to CustomerMainActivity to the gift inbox conversation.
 * Screens are read from the application's queue of started activities, so one test clears that
 * queue before it checks a later launch.
 */
package tech.renlerex.shopx.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.SyncManager
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.GiftInboxConversationActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.ui.activities.buyEspressos
import java.util.concurrent.Executors

/** A push as Firebase hands it to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushTest : ServerTest() {
    /**
     * A getter, so each use reads the current test's application instead of one captured when the
     * class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushIsShownAndItsTapOpensTheSplashScreenWithItsData() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The data payload is one JSON string under the data key; only its order_id is read back
        // below.
        val data = """{"type":2,"order_id":"o-7"}"""
        service.onMessageReceived(RemoteMessage(mapOf("data" to data), RemoteMessage.Notification("Order ready", "Your latte is ready")))

        // single() also asserts that exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Order ready", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your latte is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Sending the content PendingIntent starts its activity, which Robolectric queues on the
        // application for nextStartedActivity.
        shown.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        // The whole data JSON reaches the splash screen as a string extra under data.
        assertEquals("o-7", JSONObject(opened.getStringExtra("data")!!).getString("order_id"))
    }

    @Test
    fun storeMessagePushTapOpensTheStoresConversation() {
        // A customer of Bean House, whose store the app's sync keeps.
        buyEspressos(signedInCustomer(), 1)
        // The sync must run before the push so the store can be looked up by its id; the wait
        // below checks the database for it.
        SyncManager.obtain(app).startSyncFromPrefs(app)
        val dao = AppDatabase.getInstance(app).getReviewDao()
        // The DAO is read off the main thread on a one-thread executor, and get() blocks for the
        // result; each check in the wait makes a new executor.
        assertTrue(waitFor { Executors.newSingleThreadExecutor().submit<Store?> { dao.getById("st-bean") }.get() != null })

        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("data" to """{"type":8,"store_id":"st-bean"}"""), RemoteMessage.Notification("Bean House", "A gift for you")))
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        // Building the splash screen from the intent the tap queued replays a launch from the
        // notification.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val main = nextScreenAfter(splash)!!
        assertEquals(CustomerMainActivity::class.java.name, main.component!!.className)

        val mainActivity = Robolectric.buildActivity(CustomerMainActivity::class.java, main).setup().get()
        var opened: Intent? = null
        // Each check takes one intent from the queue and keeps it only if it is for the
        // conversation screen, so other screens started first are skipped.
        assertTrue(waitFor { opened = shadowOf(mainActivity).nextStartedActivity?.takeIf { it.component?.className == GiftInboxConversationActivity::class.java.name }; opened != null })
        assertEquals("st-bean", opened!!.getParcelableExtra<Store>("store")!!.id)

        // A later launch from the icon in the same process opens the main page without the push.
        shadowOf(app).clearNextStartedActivities()
        // Because the queue was cleared first, nextScreenAfter sees only what this new splash
        // screen starts.
        val next = nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())!!
        assertEquals(CustomerMainActivity::class.java.name, next.component!!.className)
        // No push data on this launch: the earlier push's extras are not carried into a plain
        // start.
        assertNull(next.getStringExtra("intentPushNotification"))
    }

    @Test
    fun webEngagePushGoesOnlyToItsSdk() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The source key set to webengage is what this test expects to route the message away from
        // the app's own notification.
        val push = mapOf("source" to "webengage", "message_data" to "{}")
        service.onMessageReceived(RemoteMessage(push, RemoteMessage.Notification("Offer", "Two for one")))

        // The exact data map is compared with the last message WebEngage recorded.
        assertEquals(push, WebEngage.get().receivedMessages.last())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun newTokenIsKept() {
        // The token is handed over the same way Firebase reports a new one.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("tok-42")

        // Kept in the pushShared preferences under regId, and also given to WebEngage below.
        assertEquals("tok-42", app.getSharedPreferences("pushShared", Context.MODE_PRIVATE).getString("regId", null))
        assertEquals("tok-42", WebEngage.get().registrationId)
    }
}
