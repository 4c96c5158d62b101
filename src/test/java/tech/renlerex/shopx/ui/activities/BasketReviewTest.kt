/*
 * Exercises the basket review screen that PaySupport.reviewScreen opens. The tests cover the rows
 * of its basket list, the delete-item sheet a row swipe opens, the order button that the
 * new_checkout_enabled remote config flag routes, and the delete-cart sheet. Baskets come from
 * PaySupport.pickupBasketOfEspressos, and extra items are saved with BasketItemHolder. Results are
 * checked on screen and in the BasketManager singleton. RecyclerViews are measured and laid out by
 * hand at 1080 by 1920 so their rows exist as children when read.
 */
package tech.renlerex.shopx.ui.activities

import app.basket.BasketItemHolder
import app.modifiers.OrderingItem
import dialogs.DeleteItemBottomSheet
import java.math.BigDecimal
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.StoreInfoDialog
import org.junit.Assert.assertFalse

@RunWith(RobolectricTestRunner::class)
class BasketReviewTest : ServerTest() {
    @Test
    fun theBasketShowsItsItemsQuantitiesAndTotal() {
        signedInCustomer()
        val activity = PaySupport.reviewScreen(PaySupport.pickupBasketOfEspressos(2))

        val rows = activity.findViewById<RecyclerView>(R.id.rv_menu_items)!!
        // Measured and laid out explicitly so the rows exist as child views before they are read.
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        // Two espressos make one row: the quantity is shown on the row, not as repeated rows.
        assertEquals(1, rows.childCount)
        assertEquals("Espresso", rows.getChildAt(0).findViewById<TextView>(R.id.tv_menu_item_name)!!.text.toString())
        assertEquals("2", rows.getChildAt(0).findViewById<TextView>(R.id.tv_menu_item_quantity)!!.text.toString())
        // Two espressos total 60.00; startsWith leaves room for whatever follows the amount.
        assertTrue(activity.findViewById<TextView>(R.id.tv_order_price)!!.text.startsWith("60.00"))
        // A pickup basket has no minimum: the order button shows, not what is missing from one.
        assertTrue(activity.findViewById<View>(R.id.ordering_button_custom_view)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.tv_min_order_amount)!!.isShown)
    }

    @Test
    fun anItemSwipedAwayIsNamedAndDeletedOnceConfirmed() {
        signedInCustomer()
        val basket = PaySupport.pickupBasketOfEspressos(1)
        // Saved into the same pickup basket as a second row, so the swipe has one of two rows to
        // pick.
        BasketItemHolder(BasketItem(OrderingItem(id = "it-latte", enName = "Caffe Latte", price = BigDecimal("45")))).saveItem("")
        val activity = PaySupport.reviewScreen(basket)
        val rows = activity.findViewById<RecyclerView>(R.id.rv_menu_items)!!
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)

        // Row order is not assumed; the latte row is found by its name.
        val latte = (0 until rows.childCount).single { rows.getChildAt(it).findViewById<TextView>(R.id.tv_menu_item_name)!!.text == "Caffe Latte" }
        PaySupport.swipe(rows, latte)
        var sheet: View? = null
        // The sheet's fragment can exist before its view, so the wait checks for the view.
        assertTrue(waitFor { sheet = activity.supportFragmentManager.fragments.filterIsInstance<DeleteItemBottomSheet>().firstOrNull()?.view; sheet != null })
        assertEquals(activity.getString(R.string.delete_item_description, "Caffe Latte"), sheet!!.findViewById<TextView>(R.id.tv_description)!!.text.toString())
        sheet!!.findViewById<View>(R.id.btn_delete_order)!!.performClick()
        // Only the espresso is left, which shows the delete removed the swiped row and not simply
        // the first one.
        assertEquals(listOf("it-espresso"), BasketManager.getInstance().getMenuItems().map { it.orderingItem?.id })
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOrderButtonOpensTheCheckoutThatTheNewCheckoutFlagPicks() {
        signedInCustomer()
        val basket = PaySupport.pickupBasketOfEspressos(1)
        // Set before the review opens so its order button reads it; the finally block clears it
        // even when an assertion fails.
        FirebaseRemoteConfig.getInstance().setValue("new_checkout_enabled", true)
        try {
            val activity = PaySupport.reviewScreen(basket)
            activity.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
            val intent = nextScreenAfter(activity)
            assertEquals(NewBasketCheckoutPickupActivity::class.java.name, intent?.component?.className)
            // There Order now, touched on a phone's screen, places the order.
            val checkout = Robolectric.buildActivity(NewBasketCheckoutPickupActivity::class.java, intent).setup().get()
            tap(checkout.getOrderingButton())
            assertEquals(CustomerTrackingActivity::class.java.name, nextScreenAfter(checkout)?.component?.className)
        } finally {
            FirebaseRemoteConfig.getInstance().clearValues()
        }
    }

    @Test
    fun deleteCartNamesTheStoreStayKeepsTheItemsAndLeaveEmptiesTheBasket() {
        signedInCustomer()
        val basket = PaySupport.pickupBasketOfEspressos(1)
        val activity = PaySupport.reviewScreen(basket)
        // A local helper because the sheet is opened twice, once to cancel and once to delete.
        fun openSheet(): View {
            activity.findViewById<View>(R.id.tv_delete_cart)!!.performClick()
            var sheet: View? = null
            assertTrue(waitFor { sheet = activity.supportFragmentManager.fragments.filterIsInstance<StoreInfoDialog>().firstOrNull()?.view; sheet != null })
            return sheet!!
        }

        val sheet = openSheet()
        val description = sheet.findViewById<TextView>(R.id.tv_description)!!.text.toString()
        // Built from the same string resource with the basket store's name, so the text must match
        // it exactly.
        assertEquals(activity.getString(R.string.delete_order_description, basket.store.name), description)
        assertTrue(description.contains("Bean House"))
        sheet.findViewById<View>(R.id.btn_cancel)!!.performClick()
        // Cancel must actually remove the dialog and leave the basket and the screen as they were.
        assertTrue(waitFor { activity.supportFragmentManager.fragments.none { it is StoreInfoDialog } })
        assertEquals(1, BasketManager.getInstance().getMenuItems().size)
        assertFalse(activity.isFinishing)

        openSheet().findViewById<View>(R.id.btn_delete_order)!!.performClick()
        assertTrue(BasketManager.getInstance().getMenuItems().isEmpty())
        // Deleting empties the items but keeps the branch and the pickup mode in BasketManager;
        // the review screen then finishes.
        assertEquals("br-bean-zam", BasketManager.getInstance().branchId)
        assertFalse(BasketManager.getInstance().isDelivery)
        assertTrue(activity.isFinishing)
    }
}
