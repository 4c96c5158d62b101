package tech.renlerex.shopx.ui.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiBuilder
import dialogs.ActionConfirmBottomSheetFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Gateway
import server.Server
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R

/** A sandbox of its own (Retrofit loaded afresh), so Retrofit starts as on a device whatever ran before. */
@Config(instrumentedPackages = ["retrofit2"])
@RunWith(RobolectricTestRunner::class)
class PaymentsTest : AppTest() {
    private lateinit var server: Server
    private var vmName: String? = null

    @Before
    fun startServer() {
        // On a device Retrofit hands its replies to the main thread, where this screen's code sets them.
        vmName = System.setProperty("java.vm.name", "Dalvik")
        server = Server.start(0)
        ApiBuilder.baseUrlOverride = server.baseUrl()
    }

    @After
    fun stopServer() {
        Gateway.paid = false
        System.setProperty("java.vm.name", vmName!!)
        server.stop()
    }

    @Test
    fun savedCardsAreListedAndOneIsDeleted() {
        val token = PaySupport.signUp(server)
        // Cards are saved only after a payment goes through.
        Gateway.paid = true
        for (number in listOf("4111111111111111", "5555555555554444")) {
            PaySupport.call(server, "POST", "/api/v2/customer/online-payment/card", JSONObject().put("card_number", number), token)
        }
        Gateway.paid = false

        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_data)!!
        PaySupport.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        PaySupport.swipe(list, 0)
        PaySupport.waitFor { activity.supportFragmentManager.fragments.any { it is ActionConfirmBottomSheetFragment } }
        val sheet = activity.supportFragmentManager.fragments.first { it is ActionConfirmBottomSheetFragment }
        sheet.requireView().findViewById<View>(R.id.btn_action)!!.performClick()
        PaySupport.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("4444", JSONObject(PaySupport.call(server, "GET", "/api/v2/customer/online-payment/cards", null, token))
            .getJSONArray("cards").getJSONObject(0).getString("last_4_digits"))
    }
}
