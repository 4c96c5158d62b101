package tech.renlerex.shopx.ui.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.popup.PopupQueue
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sync.SyncManager
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Store

/**
 * The new-points popup shows the points an order earned and sends the customer's rating of the store. The server's
 * answers reach the popup on the main thread, as on a device: the thank-you panel follows the review's answer.
 */
@RunWith(RobolectricTestRunner::class)
class NewPointsTest : MainThreadServerTest() {
    @Before
    fun setUp() {
        // Robolectric starts no provider: the manifest's Facebook provider initialises the SDK as on a device.
        val app = RuntimeEnvironment.getApplication()
        val provider = app.packageManager.getProviderInfo(ComponentName(app, FacebookInitProvider::class.java), 0)
        Robolectric.buildContentProvider(FacebookInitProvider::class.java).create(provider)
    }

    /** Lets the popup's animations play out. */
    private fun play() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /** The app's sync brings the points operation the server wrote, once it has saved all it got (its time last). */
    private fun syncedOperation(): AddPointsOperation? {
        val app = RuntimeEnvironment.getApplication()
        SyncManager.obtain(app).startSyncFromPrefs(app)
        waitFor { app.getSharedPreferences("shared", Context.MODE_PRIVATE).contains("last_updated_time") }
        val dao = AppDatabase.getInstance(app).getActivityDao()
        return Executors.newSingleThreadExecutor().submit<AddPointsOperation?> { dao.getAll().firstOrNull() }.get()
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun popupShowsThePointsEarnedAndSendsTheRating() {
        val token = signedInCustomer()
        buyEspressos(token, 3)
        val app = RuntimeEnvironment.getApplication()
        val operation = syncedOperation()

        val popup = Robolectric.buildActivity(PopupNewPoints::class.java, PopupNewPoints.createIntent(app, operation)).setup().get()
        waitFor { popup.findViewById<TextView>(R.id.tv_store_name)!!.text.toString() == "Bean House" }
        play()
        assertEquals("90", popup.findViewById<TextView>(R.id.tv_new_points_received)!!.text.toString())
        // The points and the rating show; the snooze, sent-review and pickup panels wait their turn.
        assertTrue(popup.findViewById<View>(R.id.cv_emojis_rating)!!.isShown)
        // The five faces stand in a row in the order they rate (1 to 5), each over its own label.
        val faces = listOf(R.id.iv_emoji_terrible to R.id.tv_terrible_label, R.id.iv_emoji_bad to R.id.tv_bad_label, R.id.iv_emoji_ok to R.id.tv_ok_label,
            R.id.iv_emoji_great to R.id.tv_great_label, R.id.iv_emoji_wow to R.id.tv_wow_label).map { (face, label) -> popup.findViewById<View>(face)!! to popup.findViewById<View>(label)!! }
        assertTrue(faces.zipWithNext().all { (a, b) -> a.first.top == b.first.top && a.first.right <= b.first.left })
        assertTrue(faces.all { (face, label) -> label.top >= face.bottom && abs(label.left + label.right - face.left - face.right) <= 1 })
        assertTrue(listOf(R.id.cl_new_points_snooze, R.id.cl_sent_review, R.id.cl_sent_review_introduce_pickup).none { popup.findViewById<View>(it)!!.isShown })

        // Four of five ("great"), what was liked most (the food, which was fresh), then send.
        popup.findViewById<View>(R.id.iv_emoji_great)!!.performClick()
        play()
        val categories = popup.findViewById<RecyclerView>(R.id.rv_review_categories)!!
        assertEquals(listOf("Food", "Service"), shown(categories))
        // Each label is read whole on a 1080 px screen: as wide as its text (measured by the device's own graphics).
        for (i in 0 until categories.childCount) with(categories.getChildAt(i).findViewById<TextView>(R.id.tv_review_category_name)!!) {
            assertTrue(width >= Layout.getDesiredWidth(text, paint) + totalPaddingLeft + totalPaddingRight)
        }
        categories.getChildAt(0).performClick()
        play()
        val tags = popup.findViewById<ViewGroup>(R.id.flexbox_review_tags)!!
        assertTrue(waitFor { tags.childCount == 1 })
        assertEquals("Fresh", (tags.getChildAt(0) as TextView).text.toString())
        tags.getChildAt(0).performClick()
        assertTrue(popup.findViewById<View>(R.id.cl_send_review_btn)!!.isShown)
        popup.findViewById<View>(R.id.cl_send_review_btn)!!.performClick()
        val rating = { call("POST", "/api/customer/store/average-rating", """{"store_ids":["st-bean"]}""", token)
            .asJsonObject.getAsJsonArray("average_rating")[0].asJsonObject }
        waitFor { rating()["number_of_reviews"].asInt == 1 }
        assertEquals(4.0, rating()["average_rating"].asDouble, 0.0)
        val review = server.reviewsBy("+20", "1001234567").single()
        assertEquals("rc-food", review["category_id"].asString)
        assertEquals("rt-fresh", review.getAsJsonArray("tags_ids").single().asString)

        // The "Thank you!" panel has no close of its own: a tap above it (the screen's middle) closes the popup.
        play()
        assertTrue(popup.findViewById<View>(R.id.cl_sent_review)!!.isShown)
        tap(popup.findViewById(android.R.id.content)!!)
        play()
        assertTrue(popup.isFinishing)
    }

    private fun lastSync() = RuntimeEnvironment.getApplication().getSharedPreferences("shared", Context.MODE_PRIVATE).getLong("last_updated_time", 0)

    /** Does what starts the app's sync, then waits until the sync has saved what it got (its time last). */
    private fun synced(start: () -> Unit) {
        val before = lastSync()
        start()
        assertTrue(waitFor { lastSync() != before })
    }

    /** Screens the app opened while a launch waited for its main screen, oldest first. */
    private val openedMeanwhile = mutableListOf<Intent>()

    /**
     * The main screen the splash opens. The launch's sync may answer before the main screen is up and open its
     * points popup from the closing splash, after the main screen (the list hands out the last first): such
     * screens are kept for [pointsPopups].
     */
    private fun mainScreenAfter(splash: Activity): Intent? {
        var main: Intent? = null
        waitFor(100) {
            for (next in generateSequence { shadowOf(splash.application).nextStartedActivity }.toList().asReversed()) {
                if (main == null && next.component?.className == CustomerMainActivity::class.java.name) main = next else openedMeanwhile += next
            }
            main != null
        }
        return main
    }

    /** The points popups the app opens meanwhile; the announcements the main screen pops up are closed, as the customer closes them. */
    private fun pointsPopups(): List<Intent> {
        val app = RuntimeEnvironment.getApplication()
        val points = mutableListOf<Intent>()
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            val opened = openedMeanwhile.toList() + generateSequence { shadowOf(app).nextStartedActivity }.toList()
            openedMeanwhile.clear()
            for (next in opened) when (next.component?.className) {
                PopupNewPoints::class.java.name -> points += next
                AppAnnouncementPopupActivity::class.java.name -> Robolectric.buildActivity(AppAnnouncementPopupActivity::class.java, next).setup().apply {
                    get().findViewById<View>(R.id.iv_close_icon)!!.performClick()
                    pause().stop().destroy()
                }
            }
        }
        return points
    }

    @Test
    fun pointsServedBeforeALaunchShowAtItAndOnceClosedNotAtTheNext() {
        val token = signedInCustomer()
        // A customer of Bean House (no leaderboard popup follows) collects points; a new app has no popups queued.
        call("PUT", "/api/customer/follow-store/st-bean", """{"is_followed":true}""", token)
        buyEspressos(token, 3)
        PopupQueue.getInstance().clear()
        PopupQueue.getInstance().showNext()
        val app = RuntimeEnvironment.getApplication()
        val launch = { Robolectric.buildActivity(CustomerMainActivity::class.java, mainScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup() }
        lateinit var main: ActivityController<CustomerMainActivity>
        synced { main = launch() }
        // The points show as a popup on the main screen at that launch.
        val popup = Robolectric.buildActivity(PopupNewPoints::class.java, pointsPopups().single()).setup()
        waitFor { popup.get().findViewById<TextView>(R.id.tv_store_name)!!.text.toString() == "Bean House" }
        popup.get().findViewById<View>(R.id.v_transparent_area_above)!!.performClick()
        play()
        assertTrue(popup.get().isFinishing)
        popup.pause().stop().destroy()
        main.pause().stop().destroy()

        synced { launch() }
        // The app drops a sync asked for while the last one still finishes (it saves its time, then frees SyncManager): asked again until one runs.
        val before = lastSync()
        assertTrue(waitFor { (lastSync() != before).also { synced -> if (!synced) SyncManager.obtain(app).startSyncFromPrefs(app) } })
        assertEquals(emptyList<Intent>(), pointsPopups())
    }

    @Test
    fun pointsThatPutTheCustomerOnTheLeaderboardShowItsPopupOnClosing() {
        // The first points at Bean House put the customer on its leaderboard.
        buyEspressos(signedInCustomer(), 3)
        val app = RuntimeEnvironment.getApplication()
        // A new app has no popups queued (this JVM keeps an earlier test's); the customer looks at the order history.
        PopupQueue.getInstance().clear()
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        val operation = syncedOperation()

        val popup = Robolectric.buildActivity(PopupNewPoints::class.java, PopupNewPoints.createIntent(history, operation)).setup()
        waitFor { popup.get().findViewById<TextView>(R.id.tv_store_name)!!.text.toString() == "Bean House" }
        // The customer reads the popup a moment, while it looks the store's leaderboard news up in the background.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val started = { generateSequence { shadowOf(app).nextStartedActivity }.toList() }
        started()
        @Suppress("DEPRECATION") popup.get().onBackPressed()
        play()
        assertTrue(popup.get().isFinishing)
        popup.pause().stop().destroy()
        // (The sync's own points popup may start meanwhile: the app's sync runs on its own thread.)
        val leaderboard = started().firstOrNull { it.component?.className == PopupLeaderboard::class.java.name }
        assertEquals("st-bean", leaderboard?.getParcelableExtra<Store>("store")?.id)
    }
}
