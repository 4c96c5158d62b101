package tech.renlerex.shopx.ui.activities

import android.os.Looper
import android.widget.TextView
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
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
}
