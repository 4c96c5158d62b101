package app.delivery

import android.location.Location
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.customer.api.CustomerApi
import app.modifiers.PickupLocation
import app.store.StoreNavigator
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
import tech.renlerex.shopx.ui.activities.FAQActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

/** The menu's rules: a branch the server reports closed lists its menu, but its items don't open. */
@RunWith(RobolectricTestRunner::class)
class StoreMenuRulesTest : MainThreadServerTest() {
    @Test
    fun aClosedBranchsItemsDoNotOpen() {
        signedInCustomer()
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        // As the server reports a branch outside its working hours.
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }.apply { closedState = "closed_by_working_hours" }
        val host = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        StoreNavigator().openStore(host, PickupLocation(bundle.store, branch), Location("gps"), false, from = null)
        val store = Robolectric.buildActivity(StoreMainActivity::class.java, nextScreenAfter(host)).setup().get()

        var found: RecyclerView? = null
        assertTrue(waitFor { found = store.findViewById(R.id.rv_menu_items); (found?.adapter?.itemCount ?: 0) > 0 })
        val rows = found!!
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        assertEquals("Caffe Latte", rows.getChildAt(1).findViewById<TextView>(R.id.tv_pickup_item_name)!!.text.toString())
        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.supportFragmentManager.fragments.none { it is PickupMenuItemOrderingBottomSheetFragment })
    }
}
