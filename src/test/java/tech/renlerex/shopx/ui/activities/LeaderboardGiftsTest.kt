package tech.renlerex.shopx.ui.activities

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.RankedCustomer

/** The store's leaderboard tab: this month's board with the gifts the server offers, and last month's. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardGiftsTest : MainThreadServerTest() {
    private fun openBoard(): StoreMainActivity {
        val store = Store().apply { id = "st-bean"; enName = "Bean House"; backgroundColor = "#6D4C41" }
        val intent = StoreMainActivity.createIntent(RuntimeEnvironment.getApplication(), StoreMainActivity.TAB_LEADERBOARD).putExtra("store", store)
        val host = Robolectric.buildActivity(StoreMainActivity::class.java, intent).setup().get()
        val board = host.findViewById<View>(R.id.ll_board_info_container)!!
        // The board has loaded once its month header is filled and its shimmer stops (the board and the button show from
        // the start; the shimmer alone can stand still before the answer is in).
        val shimmer = host.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!
        val month = host.findViewById<TextView>(R.id.tv_board_name)!!
        assertTrue(waitFor { month.text.isNotEmpty() && !shimmer.isShimmerStarted && board.visibility == View.VISIBLE && host.findViewById<View>(R.id.cv_gifts_btn)!!.isEnabled })
        return host
    }

    /** On a phone, with something in the basket: the board's end scrolls clear of the basket footer, and a touch reaches Show my rank. */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun showMeShowsLastMonthsBoard() {
        // This month's 90 points put the customer first on this month's board; last month's has no one.
        buyEspressos(signedInCustomer(), 3)
        PaySupport.pickupBasketOfEspressos(1)
        val host = openBoard()
        val first = host.findViewById<View>(R.id.leader_winner_circle_first)!!.findViewById<TextView>(R.id.tv_points)!!
        // The board's answer may come after its wait (openBoard): the points show once it is in.
        assertTrue(first.text.toString(), waitFor { first.text.startsWith("90") })
        // The first place's number shows, at the size the layout gives it.
        val rank = host.findViewById<View>(R.id.leader_winner_circle_first)!!.findViewById<TextView>(R.id.tv_gift_order)!!
        assertTrue("${rank.text} ${rank.textSize}", rank.text.toString() == "1" && rank.textSize > 0)

        val showMe = host.findViewById<View>(R.id.cv_show_me)!!
        assertTrue(host.findViewById<View>(R.id.cl_footer)!!.isShown)
        repeat(3) { swipeUp(host.window.decorView, 1600f) }
        tap(showMe)
        assertTrue(waitFor { showMe.visibility == View.GONE })
        assertTrue(first.text.toString(), first.text.startsWith("0"))
    }


    /** The intent as the system hands it to the next screen: through a parcel. */
    private fun parceled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun giftsPopupListsTheLeaderboardsGifts() {
        // The customer's points put them on the board the popup is handed.
        buyEspressos(signedInCustomer(), 1)
        val host = openBoard()

        host.findViewById<View>(R.id.cv_gifts_btn)!!.performClick()
        val popup = Robolectric.buildActivity(PopupLeaderBoardGifts::class.java, parceled(nextScreenAfter(host)!!)).setup().get()

        val list = popup.findViewById<RecyclerView>(R.id.rv_gifts_list)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_gift_name)!!.text.toString() }
        assertEquals(listOf("A month of coffee", "Bean House mug"), names)
        // The board's first gift is numbered 1.
        assertEquals("1", list.getChildAt(0).findViewById<TextView>(R.id.tv_gift_order)!!.text.toString())
    }

    @Test
    fun aRankedCustomerInAnIntentKeepsItsFields() {
        val mona = RankedCustomer().apply { id = "c-1"; name = "Mona"; phoneNumber = "1001234567"; rank = 2; totalPoints = 90 }
        val back = parceled(Intent().putExtra("customer", mona as Parcelable)).getParcelableExtra<RankedCustomer>("customer")!!
        assertEquals(listOf("c-1", "Mona", "1001234567", 2, 90), listOf(back.id, back.name, back.phoneNumber, back.rank, back.totalPoints))
    }
}
