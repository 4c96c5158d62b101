package tech.renlerex.shopx.ui.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store

/**
 * The gift inbox lists the customer's store threads from the server; a thread opens its
 * conversation, newest message last; a new customer's inbox says it has no messages yet.
 */
@RunWith(RobolectricTestRunner::class)
class InboxTest : MainThreadServerTest() {
    @Test
    fun aNewCustomersInboxSaysItHasNoMessagesYet() {
        signedInCustomer()
        // The profile tab opens it with no extras.
        val activity = Robolectric.buildActivity(CustomerInboxActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.cl_no_messages_yet)!!
        assertTrue(waitFor { empty.isShown })
        assertEquals(activity.getString(R.string.inbox_no_messages_yet), empty.findViewById<TextView>(R.id.tv_no_messages_yet)!!.text.toString())
        assertFalse(activity.findViewById<View>(R.id.rv_gift_inbox_message)!!.isShown)
    }

    @Test
    fun inboxListsTheGiftThreadAndOpensItsConversation() {
        // A customer signs up, earns 120 points at Bean House and redeems two espressos: the
        // store sends each gift code to the inbox.
        val token = signedInCustomer("1007654321")
        buyEspressos(token, 4)
        call("POST", "api/customer/redeem-gift", """{"gift_id":"gf-bean-esp"}""", token)
        val newest = call("POST", "api/customer/redeem-gift", """{"gift_id":"gf-bean-esp"}""", token).asJsonObject["code"].asString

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
        assertEquals(GiftInboxConversationActivity::class.java.name, opened.component!!.className)
        assertEquals("st-bean", opened.getParcelableExtra<Store>("store")!!.id)
        val conversation = Robolectric.buildActivity(GiftInboxConversationActivity::class.java, opened).setup().get()
        assertEquals("Bean House", conversation.findViewById<TextView>(R.id.tv_store_name)!!.text.toString())
        // Under the header the store's messages show, the newest last, with room and without the
        // gift labels they carry none of.
        val messages = conversation.findViewById<RecyclerView>(R.id.rv_conversation_messages)!!
        assertTrue(waitFor { messages.childCount == 2 })
        val last = messages.layoutManager!!.findViewByPosition(1)!!
        val message = last.findViewById<TextView>(R.id.tv_message_text)!!
        assertTrue(message.text.toString(), message.isShown && message.height > 0 && message.text.startsWith("Your gift code is $newest"))
        assertTrue(listOf(R.id.tv_gift_name, R.id.tv_gift_status).none { last.findViewById<View>(it)!!.isShown })
        assertTrue(last.findViewById<TextView>(R.id.tv_message_date)!!.text.endsWith(" ago"))
    }
}
