/*
 * Opens store menus against the test server to check two rules. First, a branch marked closed
 * still lists its items, but tapping one opens no ordering sheet. Second, the loyalty gift adapter
 * reports a change to a gift's row when the points left drop below its cost. The first test builds
 * the store screen from the intent that StoreNavigator starts from a host activity. The second
 * test drives LoyaltyGiftAdapter directly and records the changes its data observer receives.
 */
package app.delivery

import android.location.Location
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LoyaltyItemListener
import app.customer.api.CustomerApi
import app.modifiers.PickupLocation
import app.store.StoreNavigator
import app.ui.adapter.LoyaltyGiftAdapter
import dialogs.PickupMenuItemOrderingBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.LoyaltyBasketItem
import tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem as BasketEntry
import tech.renlerex.shopx.ui.activities.FAQActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

/** The menu's rules: a branch the server reports closed lists its menu, but its items don't open; a gift's row is redrawn once the points left lock it. */
@RunWith(RobolectricTestRunner::class)
class StoreMenuRulesTest : MainThreadServerTest() {
    @Test
    fun aClosedBranchsItemsDoNotOpen() {
        signedInCustomer()
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        // As the server reports a branch outside its working hours.
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }.apply { closedState = "closed_by_working_hours" }
        val host = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        // openStore gets the branch changed above, and nextScreenAfter reads the intent it started
        // from the host so the store screen can be built from it.
        StoreNavigator().openStore(host, PickupLocation(bundle.store, branch), Location("gps"), false, from = null)
        val store = Robolectric.buildActivity(StoreMainActivity::class.java, nextScreenAfter(host)).setup().get()

        var found: RecyclerView? = null
        assertTrue(waitFor { found = store.findViewById(R.id.rv_menu_items); (found?.adapter?.itemCount ?: 0) > 0 })
        val rows = found!!
        // The list is measured and laid out by hand so its child views exist; the assertion below
        // is what pins child 1 as the latte row.
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        assertEquals("Caffe Latte", rows.getChildAt(1).findViewById<TextView>(R.id.tv_pickup_item_name)!!.text.toString())
        rows.getChildAt(1).performClick()
        // Idling the main looper runs any fragment transaction the click posted, so an added sheet
        // would be present before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.supportFragmentManager.fragments.none { it is PickupMenuItemOrderingBottomSheetFragment })
    }

    /** The latte gift (100 points), shown with 120 points left, then listed with none: its row is redrawn as locked, also when a newer list comes before the last one is shown, or another sheet's list comes between. */
    @Test
    fun aGiftsRowIsRedrawnOncePointsLeftLockIt() {
        // This listener ignores every selection and allows any offset, so only the points passed
        // to submitWithPoints decide how a gift is drawn.
        val none = object : LoyaltyItemListener {
            override fun onBasketItemSelected(loyaltyItem: BasketEntry) {}
            override fun isOffsetAllowed(basketLoyaltyItem: BasketEntry, offsetQuantity: Int) = true
            override fun onLoyaltyItemSelected(loyaltyItem: LoyaltyItem) {}
        }
        // Each call builds new objects, so every submit gets a different list instance with equal
        // contents.
        val latte = { listOf(LoyaltyBasketItem(LoyaltyItem("gf-bean-latte", "Free Latte", 100, "all", "st-bean"), null)) }
        // The observer is registered only after the 120-point submit and whatever between does, so
        // only changes from the final 0-point submit are recorded. The result is the positions
        // that were reported changed.
        fun redrawn(between: (LoyaltyGiftAdapter) -> Unit): List<Int> {
            val gifts = LoyaltyGiftAdapter(none, Store(), false)
            gifts.submitWithPoints(120, latte())
            between(gifts)
            val changed = mutableListOf<Int>()
            gifts.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changed += positionStart }
            })
            val shown = gifts.currentList
            gifts.submitWithPoints(0, latte())
            // ListAdapter diffs off the main thread, so the test waits until currentList is a new
            // object before returning the recorded changes.
            assertTrue(waitFor { gifts.currentList !== shown })
            return changed
        }
        // In the first case, a newer 60-point list follows the 120-point one on the same adapter.
        // In the second case, a separate adapter's submit comes in between. Either way, only row 0
        // must be reported as changed.
        assertEquals(listOf(0), redrawn { it.submitWithPoints(60, latte()) })
        assertEquals(listOf(0), redrawn { LoyaltyGiftAdapter(none, Store(), false).submitWithPoints(60, latte()) })
    }
}
