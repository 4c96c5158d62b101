package tech.renlerex.shopx.ui.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Orders
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store

/** The gift inbox lists the customer's store threads from the server; a thread opens its conversation. */
@RunWith(RobolectricTestRunner::class)
class InboxTest : MainThreadServerTest() {
    private val step = Orders.stepMillis

    @After
    fun tearDown() {
        Orders.stepMillis = step
    }

    @Test
    fun inboxListsTheGiftThreadAndOpensItsConversation() {
        // A customer signs up, earns points with a served order and redeems a gift: the store
        // sends the gift code to the inbox.
        val token = signedInCustomer("1007654321")
        Orders.stepMillis = 1
        val order = call("POST", "api/customer/orders", """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-latte","quantity":2,"modifiers":["md-small"]}]}""", token)
        Thread.sleep(20)
        call("GET", "api/customer/order-status?order_id=" + order.asJsonObject["id"].asString, null, token)
        call("POST", "api/customer/redeem-gift", """{"gift_id":"gf-bean-esp"}""", token)

        val activity = Robolectric.buildActivity(CustomerInboxActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_gift_inbox_message)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Bean House", row.findViewById<TextView>(R.id.tv_store_name)!!.text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_store_message)!!.text.startsWith("Your gift code is"))
        // Its time reads as time since it came, as in the conversation.
        assertTrue(Regex("\\d+ (Second|Minute)s? ago").matches(row.findViewById<TextView>(R.id.tv_message_date)!!.text))

        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(RenbeVoConversationActivity::class.java.name, opened.component!!.className)
        assertEquals("st-bean", opened.getParcelableExtra<Store>("store")!!.id)
        val conversation = Robolectric.buildActivity(RenbeVoConversationActivity::class.java, opened).setup().get()
        assertEquals("Bean House", conversation.findViewById<TextView>(R.id.tv_store_name)!!.text.toString())
        // Under the header the store's message shows with room, without the gift labels it carries none of.
        val messages = conversation.findViewById<RecyclerView>(R.id.rv_conversation_messages)!!
        assertTrue(waitFor { messages.childCount == 1 })
        val message = messages.getChildAt(0).findViewById<TextView>(R.id.tv_message_text)!!
        assertTrue(message.isShown && message.height > 0 && message.text.startsWith("Your gift code is"))
        assertTrue(listOf(R.id.tv_gift_name, R.id.tv_gift_status).none { messages.getChildAt(0).findViewById<View>(it)!!.isShown })
        assertTrue(messages.getChildAt(0).findViewById<TextView>(R.id.tv_message_date)!!.text.endsWith(" ago"))
    }
}
