package tech.renlerex.shopx.ui.activities

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PickupCheckoutTest : ServerTest() {
    @Test
    fun placingThePickupOrderSendsTheBasketToTheServer() {
        val token = signedInCustomer()
        val basket = PaySupport.pickupBasketOfEspressos(2)

        val intent = BasketCheckoutPickupActivity.createIntent(RuntimeEnvironment.getApplication(), basket.store, basket.branch, basket.here, null, null, "openFromBasketReview")
        val activity = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, intent).setup().get()
        activity.getOrderingButton().performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        waitFor { next = app.nextStartedActivity; next != null }
        assertEquals(CustomerTrackingActivity::class.java.name, next?.component?.className)
        val active = call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray
        assertEquals(1, active.size())
        assertEquals(0, BigDecimal("60").compareTo(active[0].asJsonObject["total_invoices"].asBigDecimal))
        // Cash, the method the checkout starts on, is the order's.
        assertEquals("cash", active[0].asJsonObject["payment_method"].asString)
    }
}
