package tech.renlerex.shopx.ui.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.basket.BasketItemHolder
import app.basket.BasketManager
import app.modifiers.OrderingItem
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.data.models.basket_models.BasketItem

/** A promo code typed at checkout: the server refuses an unknown one and the screen shows why; a valid one lowers the total, as the bill shows; a cashback code leaves it and shows its cashback, on the review too; a later checkout shows the kept code as applied, until Remove and a discount code in its place. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeTest : MainThreadServerTest() {
    @Test
    fun anInvalidCodeIsRefusedAndAValidOneLowersTheTotal() {
        signedInCustomer()
        val basket = PaySupport.pickupBasketOfEspressos(3)
        BasketItemHolder(BasketItem(OrderingItem(id = "it-croissant", price = BigDecimal("35")))).saveItem("")
        val review = PaySupport.reviewScreen(basket)
        review.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
        val checkout = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, nextScreenAfter(review)).setup().get()
        val promo = checkout.getPromoView()
        assertTrue(checkout.getTotalView().text.startsWith("125.00"))

        promo.findViewById<EditText>(R.id.promocodeEditText)!!.setText("NOPE")
        promo.findViewById<TextView>(R.id.tv_add)!!.performClick()
        val error = promo.findViewById<TextView>(R.id.tv_error_message)!!
        assertTrue(waitFor { error.text.toString() == "This promo code is not valid" })

        promo.findViewById<EditText>(R.id.promocodeEditText)!!.setText("BEAN10")
        promo.findViewById<TextView>(R.id.tv_add)!!.performClick()
        assertTrue(waitFor { BasketManager.getInstance().promotion != null })
        assertEquals("112.50", checkout.getTotalView().text.toString().substringBefore(" "))
        // The bill: subtotal, the code's 10% off and the total.
        fun bill(id: Int) = checkout.getBillSummaryView().findViewById<TextView>(id)!!.text.toString()
        assertTrue(bill(R.id.tv_subtotal_price).startsWith("125.00"))
        assertTrue(bill(R.id.tv_wallet_value).contains("12.50"))
        assertTrue(bill(R.id.tv_total_price).startsWith("112.50"))

        // Removing the code gives the full total back.
        promo.findViewById<View>(R.id.removePromocode)!!.performClick()
        assertEquals("125.00", checkout.getTotalView().text.toString().substringBefore(" "))
        assertTrue(bill(R.id.tv_total_price).startsWith("125.00"))
    }

    @Test
    fun aCashbackCodeShowsItsCashbackNotADiscount() {
        signedInCustomer()
        val basket = PaySupport.pickupBasketOfEspressos(2)
        val review = PaySupport.reviewController(basket.store, basket.branch, basket.here, null)
        fun openCheckout(): BasketCheckoutPickupActivity {
            review.get().findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
            return Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, nextScreenAfter(review.get())).setup().get().also { review.pause() }
        }
        var checkout = openCheckout()
        checkout.getPromoView().findViewById<EditText>(R.id.promocodeEditText)!!.setText("BEANCB")
        checkout.getPromoView().findViewById<TextView>(R.id.tv_add)!!.performClick()
        assertTrue(waitFor { BasketManager.getInstance().promotion != null })
        // The store's 5% of 60 goes to the wallet; the total stays. Back on the review, its bill shows it so too.
        fun assertCashbackOnly(bill: View) {
            val cashback = bill.findViewById<TextView>(R.id.term_title_text)!!
            assertTrue(cashback.isShown)
            assertEquals("3.00 EGP cashback added to your wallet", cashback.text.toString())
            assertFalse(bill.findViewById<View>(R.id.cl_wallet)!!.isShown)
            assertTrue(bill.findViewById<TextView>(R.id.tv_total_price)!!.text.startsWith("60.00"))
        }
        assertCashbackOnly(checkout.getBillSummaryView())
        checkout.getBackButton().performClick()
        review.resume()
        val reviewBill = review.get().findViewById<View>(R.id.ordering_bill_summary_custom_view)!!
        assertCashbackOnly(reviewBill)

        // A discount code in its place: both bills show the discount and no cashback.
        fun assertDiscountOnly(bill: View) {
            assertTrue(bill.findViewById<View>(R.id.cl_wallet)!!.isShown)
            assertFalse(bill.findViewById<View>(R.id.term_title_text)!!.isShown)
        }
        checkout = openCheckout()
        // The kept code shows as applied at the new checkout, and Remove takes its cashback off the bill.
        val applied = checkout.getPromoView().findViewById<TextView>(R.id.promoCodeDescriptionTextView)!!
        assertTrue(applied.isShown)
        assertEquals("5% back to your wallet", applied.text.toString())
        checkout.getPromoView().findViewById<View>(R.id.removePromocode)!!.performClick()
        assertFalse(checkout.getBillSummaryView().findViewById<View>(R.id.term_title_text)!!.isShown)
        checkout.getPromoView().findViewById<EditText>(R.id.promocodeEditText)!!.setText("BEAN10")
        checkout.getPromoView().findViewById<TextView>(R.id.tv_add)!!.performClick()
        assertTrue(waitFor { BasketManager.getInstance().promotion?.isCashBackPromo == false })
        assertDiscountOnly(checkout.getBillSummaryView())
        checkout.getBackButton().performClick()
        review.resume()
        assertDiscountOnly(reviewBill)
    }
}
