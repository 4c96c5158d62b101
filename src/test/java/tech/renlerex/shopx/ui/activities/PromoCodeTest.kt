package tech.renlerex.shopx.ui.activities

import android.widget.EditText
import android.widget.TextView
import app.basket.BasketManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest

/** A promo code typed at checkout: the server refuses an unknown one and the screen shows why; a valid one lowers the total. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeTest : MainThreadServerTest() {
    @Test
    fun anInvalidCodeIsRefusedAndAValidOneLowersTheTotal() {
        signedInCustomer()
        val basket = PaySupport.pickupBasketOfEspressos(2)
        val intent = BasketCheckoutPickupActivity.createIntent(RuntimeEnvironment.getApplication(), basket.store, basket.branch, basket.here, null, null, "openFromBasketReview")
        val checkout = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, intent).setup().get()
        val promo = checkout.getPromoView()
        assertTrue(checkout.getTotalView().text.startsWith("60.00"))

        promo.findViewById<EditText>(R.id.promocodeEditText)!!.setText("NOPE")
        promo.findViewById<TextView>(R.id.tv_add)!!.performClick()
        val error = promo.findViewById<TextView>(R.id.tv_error_message)!!
        assertTrue(waitFor { error.text.toString() == "This promo code is not valid" })

        promo.findViewById<EditText>(R.id.promocodeEditText)!!.setText("BEAN10")
        promo.findViewById<TextView>(R.id.tv_add)!!.performClick()
        assertTrue(waitFor { BasketManager.getInstance().promotion != null })
        assertEquals("54.00", checkout.getTotalView().text.toString().substringBefore(" "))

        // Removing the code gives the full total back.
        promo.findViewById<android.view.View>(R.id.removePromocode)!!.performClick()
        assertEquals("60.00", checkout.getTotalView().text.toString().substringBefore(" "))
    }
}
