package tech.renlerex.shopx.ui.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dialogs.ActionConfirmBottomSheetFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Gateway
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class PaymentsTest : MainThreadServerTest() {
    @After
    fun tearDown() {
        Gateway.paid = false
    }

    @Test
    fun savedCardsAreListedAndOneIsDeleted() {
        val token = signedInCustomer().also { PaySupport.keepCustomer() }
        // Cards are saved only after a payment goes through.
        Gateway.paid = true
        for (number in listOf("4111111111111111", "5555555555554444")) {
            call("POST", "/api/v2/customer/online-payment/card", JSONObject().put("card_number", number).toString(), token)
        }
        Gateway.paid = false

        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_data)!!
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        PaySupport.swipe(list, 0)
        waitFor { activity.supportFragmentManager.fragments.any { it is ActionConfirmBottomSheetFragment } }
        val sheet = activity.supportFragmentManager.fragments.first { it is ActionConfirmBottomSheetFragment }
        sheet.requireView().findViewById<View>(R.id.btn_action)!!.performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("4444", JSONObject(call("GET", "/api/v2/customer/online-payment/cards", null, token).toString())
            .getJSONArray("cards").getJSONObject(0).getString("last_4_digits"))
    }
}
