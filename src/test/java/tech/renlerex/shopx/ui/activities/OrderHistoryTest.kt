package tech.renlerex.shopx.ui.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest : ServerTest() {
    @Test
    fun pastOrdersAreListed() {
        val token = signedInCustomer()
        call("POST", "api/customer/orders",
            """{"store_id":"st-bean","branch_id":"br-bean-zam","scheduled_at":${System.currentTimeMillis() + 3_600_000},
               "items":[{"item_id":"it-latte","quantity":2,"modifiers":["md-small"]}]}""", token)

        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_order_history)!!
        fun firstRow(): TextView? {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(0)?.findViewById(R.id.tv_first_order_item)
        }
        waitFor { firstRow() != null }
        // The order placed above: its first item and quantity.
        assertEquals("2x Caffe Latte", firstRow()!!.text.toString())
    }
}
