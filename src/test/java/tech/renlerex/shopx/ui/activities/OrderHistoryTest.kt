package tech.renlerex.shopx.ui.activities

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Gateway
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest : MainThreadServerTest() {
    private lateinit var history: OrderHistoryActivity

    /** The order history's first row, laid out, once it shows. */
    private fun firstRow(): View? {
        history = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv_order_history)!!
        val row = { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); list.getChildAt(0)?.takeIf { it.findViewById<View>(R.id.tv_first_order_item) != null } }
        waitFor { row() != null }
        return row()
    }

    @Test
    fun pastOrdersAreListed() {
        val token = signedInCustomer()
        val id = call("POST", "api/customer/orders",
            """{"store_id":"st-bean","branch_id":"br-bean-zam","scheduled_at":${System.currentTimeMillis() + 3_600_000},
               "items":[{"item_id":"it-latte","quantity":2,"modifiers":["md-small"]}]}""", token).asJsonObject["id"].asString
        // The customer cancels it: it earns no points.
        call("PUT", "api/customer/cancel-order", """{"order_id":"$id"}""", token)
        call("PUT", "api/customer/cancel-order-status/$id", """{"reason_id":1}""", token)

        // The order placed above: its first item and quantity.
        val row = firstRow()!!
        assertEquals("2x Caffe Latte", row.findViewById<TextView>(R.id.tv_first_order_item)!!.text.toString())
        val points = row.findViewById<TextView>(R.id.tv_earned_points)!!.text.toString()
        assertEquals(history.getString(R.string.plus_points, "0 " + history.getString(R.string.points_acronym_without_dot)), points)
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOrderAtTheSecondBranchPaidByCardShowsThatBranchAndTheCardInItsDetails() {
        val token = signedInCustomer()
        // A Mastercard saved as the card form sends it (with the brand read from its number and the name typed on it) and the order paid with it, the gateway paying.
        Gateway.paid = true
        try {
            val card = savedCard(token, "5123456789012346", "MASTERCARD", "Nadia Samir")["id"].asString
            call("POST", "api/customer/orders",
                """{"store_id":"st-bean","branch_id":"br-bean-mad","scheduled_at":${System.currentTimeMillis() + 3_600_000},"items":[{"item_id":"it-espresso","quantity":1}],
                   "payment_data":{"method":"online_payment_general","options":{"payment_card_id":"$card"}}}""", token)
        } finally {
            Gateway.paid = false
        }

        // The row's store, status and total sit in the box the customer taps, which shows with room.
        val box = firstRow()!!.findViewById<View>(R.id.ll_order_details)!!
        assertTrue(box.height > 0 && listOf(R.id.tv_store_name, R.id.order_details_container, R.id.tv_total_paid).all { box.findViewById<View>(it)?.isShown == true })
        tap(box)
        val intent = nextScreenAfter(history)!!
        assertEquals(OrderHistoryDetailsActivity::class.java.name, intent.component?.className)
        val details = Robolectric.buildActivity(OrderHistoryDetailsActivity::class.java, intent).setup().get()
        val branch = details.findViewById<TextView>(R.id.tv_branch_name)!!
        waitFor { branch.text.toString() == "Bean House Maadi" }
        assertEquals("Bean House Maadi", branch.text.toString())
        // A pickup order's payment shows no delivery fee.
        assertFalse(details.findViewById<View>(R.id.tv_delivery_fees_price)!!.isShown)
        // Its card's brand (name and icon), last four digits, holder's name and expiry, whole on the phone's screen once swiped up to.
        swipeUp(details.window.decorView, 1000f)
        val card = listOf(R.id.tv_payment_card_provider, R.id.tv_card_number, R.id.tv_holder_name, R.id.tv_expiry_date).map { details.findViewById<TextView>(it)!! }
        assertEquals(listOf("MASTERCARD", "Card ending in 2346", "Nadia Samir", "08/29"), card.map { it.text.toString() })
        val icon = details.findViewById<ImageView>(R.id.iv_card_brand)!!
        assertEquals(R.drawable.ic_mastercard, Shadows.shadowOf(icon.drawable).createdFromResId)
        assertTrue((card + icon).all { v -> Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height } })
    }

    @Test
    fun aDeliveryOrderShowsItsTotalWithTheFeeOnce() {
        val token = signedInCustomer()
        val address = call("POST", "api/customer/delivery-addresses", """{"street":"Nile St","building":"5","sub_district_id":"sd-zam-1"}""", token)
            .asJsonObject["id"].asString
        // One espresso (30) and the zone's fee (15).
        call("POST", "api/customer/delivery/orders",
            """{"store_id":"st-bean","branch_id":"br-bean-zam","delivery_address_id":"$address","items":[{"item_id":"it-espresso","quantity":1}]}""", token)

        val total = firstRow()!!.findViewById<TextView>(R.id.tv_total_paid)!!.text.toString()
        assertTrue(total, "45.00" in total)
    }
}
