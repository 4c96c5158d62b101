package tech.renlerex.shopx.ui.activities

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.basket.BasketManager
import app.orders.tracking.OrderTrackingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PickupCheckoutTest : MainThreadServerTest() {
    @Test
    fun aPickupOrderPlacedFromTheReviewGoesToTheServerEmptiesTheBasketAndClosesTheReview() {
        val token = signedInCustomer()
        val review = PaySupport.reviewScreen(PaySupport.pickupBasketOfEspressos(2))
        review.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
        val intent = nextScreenAfter(review)!!
        val activity = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, intent).setup().get()
        assertEquals("My order from Bean House", activity.findViewById<TextView>(R.id.tv_checkout_title)!!.text.toString())
        // The points box shows what the 60 EGP basket earns (one point a pound at Bean House).
        assertEquals("60", activity.getRewardSummaryView().findViewById<TextView>(R.id.tv_total_reward_points)!!.text.toString())
        activity.getOrderingButton().performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        waitFor { next = app.nextStartedActivity; next != null }
        assertEquals(CustomerTrackingActivity::class.java.name, next?.component?.className)
        assertTrue(BasketManager.getInstance().isBasketEmpty())
        // The checkout answers the review that opened it, which closes: Back from tracking doesn't show the ordered basket.
        shadowOf(review).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(review.isFinishing)
        val active = call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray
        assertEquals(1, active.size())
        assertEquals(0, BigDecimal("60").compareTo(active[0].asJsonObject["total_invoices"].asBigDecimal))
        // Cash, the method the checkout starts on, is the order's.
        assertEquals("cash", active[0].asJsonObject["payment_method"].asString)
    }

    /** The checkout the basket review's order button opens for this basket. */
    private fun checkoutFromTheReview(basket: PaySupport.PickupBasket): BasketCheckoutPickupActivity {
        val review = PaySupport.reviewScreen(basket)
        review.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
        return Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, nextScreenAfter(review)).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSecondOrderInTheSameSessionTakesAPromoCodeAndTheBillNamesItsAmounts() {
        val token = signedInCustomer()
        val first = checkoutFromTheReview(PaySupport.pickupBasketOfEspressos(1))
        first.getOrderingButton().performClick()
        assertEquals(CustomerTrackingActivity::class.java.name, nextScreenAfter(first)?.component?.className)

        // A new basket's checkout offers the promo code again.
        val checkout = checkoutFromTheReview(PaySupport.pickupBasketOfEspressos(2))
        val promo = checkout.getPromoView()
        assertTrue(promo.isShown)
        promo.findViewById<EditText>(R.id.promocodeEditText)!!.setText("BEAN10")
        promo.findViewById<TextView>(R.id.tv_add)!!.performClick()
        assertTrue(waitFor { BasketManager.getInstance().promotion != null })

        // The bill: each amount in its row beside its label; no wallet money or debt on this order.
        val bill = checkout.getBillSummaryView()
        fun row(amount: Int): List<String> = (bill.findViewById<View>(amount)!!.parent as ViewGroup).let { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        }
        assertEquals(listOf("Subtotal", "60.00"), row(R.id.tv_subtotal_price).map { it.substringBefore(" ") })
        assertEquals(listOf("Discount", "-6.00"), row(R.id.tv_wallet_value).map { it.substringBefore(" ") })
        assertEquals(listOf("Total", "54.00"), row(R.id.tv_total_price).map { it.substringBefore(" ") })
        assertFalse(bill.findViewById<View>(R.id.cl_order_debit)!!.isShown)
        assertFalse(bill.findViewById<View>(R.id.cl_delivery_fees)!!.isShown)

        // Order now, touched on a phone's screen, with the code's rows in the bill.
        tap(checkout.getOrderingButton())
        // Its tracking screen opens, the points box showing the points the server gives the order.
        val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java, nextScreenAfter(checkout)!!).setup()
        val orders = call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray
        val order = orders.single { it.asJsonObject["promo_code"]?.takeIf { c -> !c.isJsonNull }?.asString == "BEAN10" }.asJsonObject
        val details = (tracking.get().supportFragmentManager.findFragmentByTag(OrderTrackingFragment.TAG) as OrderTrackingFragment).binding
        assertTrue(waitFor { details.rewardSummary.findViewById<TextView>(R.id.tv_total_reward_points)!!.text.toString() == order["earned_points"].asString })
        assertEquals(54, order["earned_points"].asInt)
        tracking.pause()
    }
}
