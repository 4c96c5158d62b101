package tech.renlerex.shopx.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dialogs.MapLockedUnFollowedLoyaltyItemDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sync.SyncManager
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.activities.buyEspressos
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import tech.renlerex.shopx.ui.activities.StoreRedeem
import tech.renlerex.shopx.ui.customView.RoadHorizontalProgressBar
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Points earned on the server reach the store's points tab through the sync; a reached gift is
 * redeemed on the server and its code shown on the redeem screen; a gift not reached yet shows
 * the road to it.
 */
@RunWith(RobolectricTestRunner::class)
class MyPointsTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Syncs as the app does and opens the store's points tab with the synced store. */
    private fun openPointsTab(): RecyclerView {
        SyncManager.obtain(app).startSyncFromPrefs(app)
        val dao = AppDatabase.getInstance(app).getReviewDao()
        var store: Store? = null
        waitFor {
            store = Executors.newSingleThreadExecutor().submit<Store?> { dao.getById("st-bean") }.get()
            store?.points == 90
        }
        val intent = StoreMainActivity.createIntent(app, StoreMainActivity.TAB_MY_POINTS).putExtra("store", store)
        val activity = Robolectric.buildActivity(StoreMainActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.my_points_recycler_view)!!
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun pointsTabListsTheGiftsAndRedeemsAReachedOne() {
        buyEspressos(signedInCustomer(), 3)
        val list = openPointsTab()

        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_name)!!.text.toString() }
        assertEquals(listOf("Free Espresso", "Free Latte"), names)
        // The latte's row shows its picture, name and points with room.
        val latte = list.getChildAt(1).findViewById<View>(R.id.content_linear)!!
        assertTrue(latte.height > 0 && listOf(R.id.my_points_item, R.id.item_name, R.id.item_points).all { latte.findViewById<View>(it)?.isShown == true })

        // 90 points reach the espresso (60): tapping it redeems it on the server.
        list.getChildAt(0).performClick()
        val shadowApp = shadowOf(app)
        var next: android.content.Intent? = null
        waitFor { next = shadowApp.nextStartedActivity; next != null }
        assertEquals(StoreRedeem::class.java.name, next!!.component!!.className)
        val code = next!!.getStringExtra("code")!!
        assertTrue(code, code.matches(Regex("\\d{6}")))

        val redeem = Robolectric.buildActivity(StoreRedeem::class.java, next).setup().get()
        assertEquals(code, redeem.findViewById<TextView>(R.id.tv_redemption_code)!!.text.toString())
    }

    @Test
    fun aGiftNotReachedYetShowsTheRoadToIt() {
        buyEspressos(signedInCustomer(), 3)
        val list = openPointsTab()
        // 90 points are short of the latte (100): tapping it shows how far the points have come,
        // and the 10 EGP still to spend at the store's 1 point an EGP (rate 2 × ratio 0.5).
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.findViewById<RoadHorizontalProgressBar>(R.id.points_progress_bar)!!.isShown)
        val price = dialog.findViewById<TextView>(R.id.tv_gift_to_spend_price)!!.text
        assertEquals(listOf("10"), Regex("\\d+").findAll(price).map { it.value }.toList())
    }

    @Test
    fun pointsSpentElsewhereGetTheNotEnoughPointsAnswer() {
        val token = signedInCustomer()
        buyEspressos(token, 3)
        val list = openPointsTab()
        // Another device spends 60 of the 90 points after the sync.
        call("POST", "/api/customer/redeem-gift", """{"item_id":"gf-bean-esp"}""", token)

        // The server refuses the espresso; the app takes that as too few points and syncs the
        // balance again (its toast follows).
        list.getChildAt(0).performClick()
        val dao = AppDatabase.getInstance(app).getReviewDao()
        val points = { Executors.newSingleThreadExecutor().submit<Int?> { dao.getById("st-bean")?.points }.get() }
        waitFor { points() == 30 }
        assertEquals(30, points())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aStoreFollowedFromAFollowersGiftThenLeftForTheBackgroundClosesItsPopup() {
        signedInCustomer()
        val store = Store().apply { id = "st-bean"; enName = "Bean House" }
        val gift = LoyaltyItem("gf-bean-latte", "Free Latte", 100, "visible", "st-bean")
        val host = Robolectric.buildActivity(StoreMainActivity::class.java,
            StoreMainActivity.createIntent(app, StoreMainActivity.TAB_MY_POINTS).putExtra("store", store)).setup()
        // As the points tab shows it for a followers' gift of a store the customer does not follow.
        MapLockedUnFollowedLoyaltyItemDialogFragment.create(store, gift).show(host.get().supportFragmentManager, "locked")
        shadowOf(Looper.getMainLooper()).idle()
        val popup = ShadowDialog.getLatestDialog()!!
        popup.findViewById<View>(R.id.follow)!!.performClick()
        assertTrue(waitFor { popup.findViewById<View>(R.id.unfollow)!!.visibility == View.VISIBLE })

        // The app goes to the background within the two seconds the popup shows the follow.
        host.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        host.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.get().supportFragmentManager.findFragmentByTag("locked"))
    }
}
