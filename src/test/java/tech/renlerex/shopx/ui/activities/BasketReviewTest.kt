package tech.renlerex.shopx.ui.activities

import android.location.Location
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketItemHolder
import app.basket.BasketManager
import app.customer.api.CustomerApi
import app.modifiers.OrderingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import java.math.BigDecimal
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.StoreInfoDialog
import org.junit.Assert.assertFalse

@RunWith(RobolectricTestRunner::class)
class BasketReviewTest : ServerTest() {
    @Test
    fun theBasketShowsItsItemsQuantitiesAndTotal() {
        signedInCustomer()
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        val store = bundle.store!!
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }
        BasketManager.getInstance().createPickupBasket(store, branch.id)
        BasketItemHolder(BasketItem(OrderingItem(id = "it-espresso", enName = "Espresso", price = BigDecimal("30"))))
            .apply { incrementCount(); saveItem("") }

        val here = Location("gps").apply { latitude = 30.06; longitude = 31.22 }
        val intent = BasketItemsReviewActivity.newIntent(RuntimeEnvironment.getApplication(), store, branch, here, null, null, true, null, null)
        val activity = Robolectric.buildActivity(BasketItemsReviewActivity::class.java, intent).setup().get()

        val rows = activity.findViewById<RecyclerView>(R.id.rv_menu_items)!!
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        assertEquals(1, rows.childCount)
        assertEquals("Espresso", rows.getChildAt(0).findViewById<TextView>(R.id.tv_menu_item_name)!!.text.toString())
        assertEquals("2", rows.getChildAt(0).findViewById<TextView>(R.id.tv_menu_item_quantity)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tv_order_price)!!.text.startsWith("60.00"))
    }

    @Test
    fun theOrderButtonOpensTheCheckoutThatTheNewCheckoutFlagPicks() {
        signedInCustomer()
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }
        BasketManager.getInstance().createPickupBasket(bundle.store!!, branch.id)
        BasketItemHolder(BasketItem(OrderingItem(id = "it-espresso", enName = "Espresso", price = BigDecimal("30")))).saveItem("")
        FirebaseRemoteConfig.getInstance().setValue("new_checkout_enabled", true)
        try {
            val here = Location("gps").apply { latitude = 30.06; longitude = 31.22 }
            val intent = BasketItemsReviewActivity.newIntent(RuntimeEnvironment.getApplication(), bundle.store!!, branch, here, null, null, true, null, null)
            val activity = Robolectric.buildActivity(BasketItemsReviewActivity::class.java, intent).setup().get()
            activity.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
            assertEquals(NewBasketCheckoutPickupActivity::class.java.name, nextScreenAfter(activity)?.component?.className)
        } finally {
            FirebaseRemoteConfig.getInstance().clearValues()
        }
    }

    @Test
    fun deleteCartNamesTheStoreStayKeepsTheItemsAndLeaveEmptiesTheBasket() {
        signedInCustomer()
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }
        BasketManager.getInstance().createPickupBasket(bundle.store!!, branch.id)
        BasketItemHolder(BasketItem(OrderingItem(id = "it-espresso", enName = "Espresso", price = BigDecimal("30")))).saveItem("")
        val here = Location("gps").apply { latitude = 30.06; longitude = 31.22 }
        val intent = BasketItemsReviewActivity.newIntent(RuntimeEnvironment.getApplication(), bundle.store!!, branch, here, null, null, true, null, null)
        val activity = Robolectric.buildActivity(BasketItemsReviewActivity::class.java, intent).setup().get()
        fun openSheet(): View {
            activity.findViewById<View>(R.id.tv_delete_cart)!!.performClick()
            var sheet: View? = null
            assertTrue(waitFor { sheet = activity.supportFragmentManager.fragments.filterIsInstance<StoreInfoDialog>().firstOrNull()?.view; sheet != null })
            return sheet!!
        }

        val sheet = openSheet()
        val description = sheet.findViewById<TextView>(R.id.tv_description)!!.text.toString()
        assertEquals(activity.getString(R.string.delete_order_description, bundle.store!!.name), description)
        assertTrue(description.contains("Bean House"))
        sheet.findViewById<View>(R.id.btn_cancel)!!.performClick()
        assertTrue(waitFor { activity.supportFragmentManager.fragments.none { it is StoreInfoDialog } })
        assertEquals(1, BasketManager.getInstance().getMenuItems().size)
        assertFalse(activity.isFinishing)

        openSheet().findViewById<View>(R.id.btn_delete_order)!!.performClick()
        assertTrue(BasketManager.getInstance().getMenuItems().isEmpty())
        assertEquals("br-bean-zam", BasketManager.getInstance().branchId)
        assertFalse(BasketManager.getInstance().isDelivery)
        assertTrue(activity.isFinishing)
    }
}
