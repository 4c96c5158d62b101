/*
 * Places a pickup order on the test server through the customer orders endpoint, hands it to the
 * tracking screen through the static setter, then builds that screen and checks that its tracking
 * sheet shows the order's code. The setter is called before the activity is built, as the checkout
 * calls it before the screen opens.
 */
package app.orders.tracking

import app.modifiers.PickupOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity

@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest : ServerTest() {
    @Test
    fun theTrackingSheetShowsThePlacedOrder() {
        val token = signedInCustomer()
        // One espresso from the st-bean store's br-bean-zam branch; the server's reply carries the
        // order with the id and order_code read below.
        val placed = call("POST", "api/customer/orders",
            """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-espresso","quantity":1}]}""", token).asJsonObject["order"].asJsonObject
        // As the checkout hands the placed order over (BasketCheckoutActivity.onOrderPlaced).
        CustomerTrackingActivity.setOrder(PickupOrder().apply { id = placed["id"].asString; orderCode = placed["order_code"].asString })
        val controller = Robolectric.buildActivity(CustomerTrackingActivity::class.java).setup()
        val activity = controller.get()
        val sheet = activity.supportFragmentManager.findFragmentByTag(OrderTrackingFragment.TAG) as OrderTrackingFragment
        // The waitFor result is not asserted, so a timeout shows up as the mismatch reported by
        // the assertEquals below.
        waitFor { sheet.binding.statusText.text.isNotEmpty() }
        assertEquals(placed["order_code"].asString, sheet.binding.statusText.text.toString())
        controller.pause()
    }
}
