package tech.renlerex.shopx.ui.activities

import android.os.Looper
import android.widget.TextView
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.SyncManager
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Store
import java.time.Duration
import java.util.concurrent.Executors

/** The new-points popup shows the points an order earned and sends the customer's rating of the store. */
@RunWith(RobolectricTestRunner::class)
class NewPointsTest : ServerTest() {
    @Before
    fun setUp() {
        // On a device the Facebook SDK's own provider initialises it before any screen.
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("1")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    /** Lets the popup's animations play out. */
    private fun play() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    @Test
    fun popupShowsThePointsEarnedAndSendsTheRating() {
        val token = signedInCustomer()
        buyEspressos(token, 3)
        val app = RuntimeEnvironment.getApplication()
        SyncManager.obtain(app).startSyncFromPrefs(app)
        val dao = AppDatabase.getInstance(app).getActivityDao()
        var operation: AddPointsOperation? = null
        waitFor {
            operation = Executors.newSingleThreadExecutor().submit<AddPointsOperation?> { dao.getAll().firstOrNull() }.get()
            operation != null
        }

        val popup = Robolectric.buildActivity(PopupNewPoints::class.java, PopupNewPoints.createIntent(app, operation)).setup().get()
        waitFor { popup.findViewById<TextView>(R.id.tv_store_name)!!.text.toString() == "Bean House" }
        play()
        assertEquals("90", popup.findViewById<TextView>(R.id.tv_new_points_received)!!.text.toString())

        // Four of five ("great"), then send.
        popup.findViewById<android.view.View>(R.id.iv_emoji_great)!!.performClick()
        play()
        popup.findViewById<android.view.View>(R.id.cl_send_review_btn)!!.performClick()
        val rating = { call("POST", "/api/customer/store/average-rating", """{"store_ids":["st-bean"]}""", token)
            .asJsonObject.getAsJsonArray("average_rating")[0].asJsonObject }
        waitFor { rating()["number_of_reviews"].asInt == 1 }
        assertEquals(4.0, rating()["average_rating"].asDouble, 0.0)
    }

    @Test
    fun pointsThatPutTheCustomerOnTheLeaderboardShowItsPopupNext() {
        // The first points at Bean House put the customer on its leaderboard.
        buyEspressos(signedInCustomer(), 3)
        val app = RuntimeEnvironment.getApplication()
        // The app's start syncs the points; the home stays under the popups.
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java,
            nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
        val db = AppDatabase.getInstance(app)
        fun <T> read(query: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { query() }.get()
        var operation: AddPointsOperation? = null
        waitFor {
            operation = read { db.getActivityDao().getAll().firstOrNull() }
            operation != null && read { db.getContactDao().getForStore("st-bean") } != null
        }

        println("DBG op=" + operation + " lb=" + read { db.getContactDao().getForStore("st-bean") })
        val popup = Robolectric.buildActivity(PopupNewPoints::class.java, PopupNewPoints.createIntent(main, operation)).setup()
        waitFor { popup.get().findViewById<TextView>(R.id.tv_store_name)!!.text.toString() == "Bean House" }
        // The customer reads the popup a moment, while it looks the store's leaderboard news up in the background.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        for (f in listOf("leaderboardPopupOperation", "store", "interactive")) println("DBG $f=" + PopupNewPoints::class.java.getDeclaredField(f).apply { isAccessible = true }.get(popup.get()))
        @Suppress("DEPRECATION") popup.get().onBackPressed()
        play()
        assertTrue(popup.get().isFinishing)
        popup.pause().stop().destroy()
        println("DBG stack=" + (app as tech.renlerex.shopx.KoinzApplication).activityStack)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        println("DBG started=" + started.map { it.component?.className })
        val leaderboard = started.lastOrNull { it.component?.className == PopupLeaderboard::class.java.name }
        assertEquals("st-bean", leaderboard?.getParcelableExtra<Store>("store")?.id)
    }
}
