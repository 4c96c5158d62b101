package tech.renlerex.shopx.ui.activities

import android.location.Location
import app.basket.BasketItemHolder
import app.basket.BasketManager
import app.customer.api.CustomerApi
import app.modifiers.OrderingItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PickupCheckoutTest : ServerTest() {
    @Test
    fun placingThePickupOrderSendsTheBasketToTheServer() {
        val token = signedInCustomer()
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        val store = bundle.store!!
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }
        // Two espressos in the pickup basket, as the menu's item sheet leaves them.
        BasketManager.getInstance().createPickupBasket(store, branch.id)
        BasketItemHolder(BasketItem(OrderingItem(id = "it-espresso", enName = "Espresso", price = BigDecimal("30"))))
            .apply { incrementCount(); saveItem("") }

        val here = Location("gps").apply { latitude = 30.06; longitude = 31.22 }
        val intent = BasketCheckoutPickupActivity.createIntent(RuntimeEnvironment.getApplication(), store, branch, here, null, null, "openFromBasketReview")
        val activity = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, intent).setup().get()
        activity.getOrderingButton().performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        waitFor { next = app.nextStartedActivity; next != null }
        assertEquals(CustomerTrackingActivity::class.java.name, next?.component?.className)
        val active = call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray
        assertEquals(1, active.size())
        assertEquals(0, BigDecimal("60").compareTo(active[0].asJsonObject["total_invoices"].asBigDecimal))
    }
}
