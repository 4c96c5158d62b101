package app.delivery

import android.location.Location
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketManager
import app.customer.api.CustomerApi
import dialogs.PickupMenuItemOrderingBottomSheetFragment
import java.math.BigDecimal
import app.modifiers.PickupLocation
import app.store.StoreNavigator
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
import tech.renlerex.shopx.ui.activities.FAQActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import tech.renlerex.shopx.ui.store.StoreItemsSearchActivity

/** A store's ordering tab, opened as the store navigator opens it: the branch's menu by category, an item with its modifiers into the basket, and the menu's search (a result in the basket shows its basket line). */
@RunWith(RobolectricTestRunner::class)
class StoreMenuTest : MainThreadServerTest() {
    @Test
    fun theStoreScreenShowsTheBranchMenuByCategory() {
        signedInCustomer()
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }
        val host = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val here = Location("gps").apply { latitude = 30.06; longitude = 31.22 }
        StoreNavigator().openStore(host, PickupLocation(bundle.store, branch), here, false, from = null)
        val store = Robolectric.buildActivity(StoreMainActivity::class.java, nextScreenAfter(host)).setup().get()

        val rows = store.findViewById<RecyclerView>(R.id.rv_menu_items)!!
        assertTrue(waitFor { (rows.adapter?.itemCount ?: 0) > 0 })
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        assertEquals("Hot drinks", rows.getChildAt(0).findViewById<TextView>(R.id.tv_pickup_category_name)!!.text.toString())
        assertEquals("Caffe Latte", rows.getChildAt(1).findViewById<TextView>(R.id.tv_pickup_item_name)!!.text.toString())

        // The latte opens with its modifiers; a large one goes into the basket with its price.
        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = store.supportFragmentManager.fragments.filterIsInstance<PickupMenuItemOrderingBottomSheetFragment>().single()
        val groups = sheet.requireView().findViewById<RecyclerView>(R.id.rv_modifier_groups)!!
        groups.measure(1080, 1920)
        groups.layout(0, 0, 1080, 1920)
        val large = (0 until groups.childCount).flatMap { g -> groups.getChildAt(g).touchables }
            .first { (it.parent as android.view.View).findViewById<TextView>(R.id.tv_modifier_name)?.text == "Large" }
        large.performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.fl_add_to_basket_container)!!.performClick()

        val line = BasketManager.getInstance().menuItems.single()
        assertEquals("it-latte", line.orderingItem?.id)
        assertEquals(0, BigDecimal("55").compareTo(line.totalPrice!!))

        // The menu's search finds items by their text.
        (store.supportFragmentManager.findFragmentByTag("ordering_tab") as StoreOrderingMenuFragment).openSearch()
        val search = Robolectric.buildActivity(StoreItemsSearchActivity::class.java, nextScreenAfter(store)).setup().get()
        search.binding.searchInput.setText("moch")
        val results = search.binding.productRecycler
        assertTrue(waitFor { results.adapter?.itemCount == 1 })
        results.measure(1080, 1920)
        results.layout(0, 0, 1080, 1920)
        assertEquals("Mocha", results.getChildAt(0).findViewById<TextView>(R.id.tv_pickup_item_name)!!.text.toString())

        // The latte, already in the basket, shows the basket's line under its result.
        search.binding.searchInput.setText("latt")
        assertTrue(waitFor { results.adapter?.itemCount == 1 })
        results.measure(1080, 1920)
        results.layout(0, 0, 1080, 1920)
        assertTrue(results.getChildAt(0).findViewById<TextView>(R.id.tv_main_name)!!.text.contains("Caffe Latte"))
    }
}
