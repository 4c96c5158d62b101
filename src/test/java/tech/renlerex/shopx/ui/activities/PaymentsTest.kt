package tech.renlerex.shopx.ui.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dialogs.ActionConfirmBottomSheetFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Gateway
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class PaymentsTest : MainThreadServerTest() {
    private var main: ActivityController<CustomerMainActivity>? = null

    @After
    fun tearDown() {
        Gateway.paid = false
        // Leaves the event bus, where the main screen would take later tests' sync events.
        main?.pause()?.stop()?.destroy()
    }

    /** On a phone: the cards the card form saved, reached from the More tab by touch, each row with its brand's logo and the name typed on it; one swiped away. */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedCardsAreListedAndOneIsDeleted() {
        val token = signedInCustomer()
        // Cards are saved only after a payment goes through, as the card form's request laid over the gateway's approval
        // (expiry MM/yy, the brand the form read from the number, the name typed on it).
        Gateway.paid = true
        savedCard(token, "4111111111111111", "VISA", "Nadia Samir")
        savedCard(token, "5555555555554444", "MASTERCARD", "Omar Adel")
        Gateway.paid = false

        // The main screen the splash screen opens; its More tab, then Payments there, each touched.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(CustomerMainActivity::class.java, nextScreenAfter(splash)!!).setup().also { main = it }.get()
        tap(home.findViewById(R.id.menu_item_more)!!)
        val more = moreTab(home)
        val payments = more.requireView().findViewById<View>(R.id.tv_payments)!!
        assertTrue(waitFor { payments.isShown && payments.height > 0 })
        tap(payments)
        val next = nextScreenAfter(home)!!
        assertEquals(PaymentsActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java, next).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_data)!!
        waitFor { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // Each row: its card's own brand logo and the name typed on it, shown.
        for ((last4, logo, name) in listOf(Triple("1111", R.drawable.ic_visa_logo, "Nadia Samir"), Triple("4444", R.drawable.ic_mastercard, "Omar Adel"))) {
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_card_number)!!.text.endsWith(last4) }
            assertEquals(logo, shadowOf(row.findViewById<ImageView>(R.id.iv_card_brand)!!.drawable).createdFromResId)
            val holder = row.findViewById<TextView>(R.id.tv_holder_name)!!
            assertEquals(name, holder.text.toString())
            assertTrue(holder.isShown && holder.height > 0)
        }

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
