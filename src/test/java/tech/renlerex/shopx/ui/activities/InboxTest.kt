package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Orders
import server.Server
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import tech.renlerex.shopx.ui.authentication.login.MainThreadAnswers

/** The gift inbox lists the customer's store threads from the server; a thread opens its conversation. */
@RunWith(RobolectricTestRunner::class)
class InboxTest : AppTest() {
    private lateinit var server: Server
    private val step = Orders.stepMillis

    @Before
    fun startServer() {
        MainThreadAnswers.on()
        server = Server.start(0)
        ApiBuilder.baseUrlOverride = server.baseUrl()
    }

    @After
    fun stopServer() {
        MainThreadAnswers.off()
        Orders.stepMillis = step
        server.stop()
    }

    /** Setup only: calls the stand-in server as the customer would. */
    private fun call(method: String, path: String, body: String?, token: String? = null): JSONObject {
        val req = Request.Builder().url(server.baseUrl() + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { req.header("token", it) }
        return OkHttpClient().newCall(req.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun inboxListsTheGiftThreadAndOpensItsConversation() {
        // A customer signs up, earns points with a served order and redeems a gift: the store
        // sends the gift code to the inbox.
        val phone = """{"country_code":"+20","phone_number":"1007654321"}"""
        val out = System.out
        val sms = ByteArrayOutputStream()
        System.setOut(PrintStream(sms, true))
        try { call("POST", "api/customer/send-otp", phone) } finally { System.setOut(out) }
        val code = Regex("verification code for \\S+: (\\d+)").find(sms.toString())!!.groupValues[1]
        val otp = call("POST", "api/customer/auth-by-otp", phone.dropLast(1) + ""","verification_code":"$code"}""")
        val token = call("POST", "api/customer/signup", """{"signup_token":"${otp.getString("signup_token")}","name":"Mona"}""").getString("token")
        Orders.stepMillis = 1
        val order = call("POST", "api/customer/orders", """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-latte","quantity":2,"modifiers":["md-small"]}]}""", token)
        Thread.sleep(20)
        call("GET", "api/customer/order-status?order_id=" + order.getString("id"), null, token)
        call("POST", "api/customer/redeem-gift", """{"gift_id":"gf-bean-esp"}""", token)
        RuntimeEnvironment.getApplication().getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putString("token", token).commit()

        val activity = Robolectric.buildActivity(CustomerInboxActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_gift_inbox_message)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Bean House", row.findViewById<TextView>(R.id.tv_store_name)!!.text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_store_message)!!.text.startsWith("Your gift code is"))

        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(RenbeVoConversationActivity::class.java.name, opened.component!!.className)
        assertEquals("st-bean", opened.getParcelableExtra<Store>("store")!!.id)
        val conversation = Robolectric.buildActivity(RenbeVoConversationActivity::class.java, opened).setup().get()
        assertEquals("Bean House", conversation.findViewById<TextView>(R.id.tv_store_name)!!.text.toString())
    }
}
