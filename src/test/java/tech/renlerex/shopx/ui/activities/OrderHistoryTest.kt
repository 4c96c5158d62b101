package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Setup for the ordering tests: a signed-in customer and orders on the stand-in server. */
internal object OrderingSetup {
    /** Calls the stand-in server as a customer would (setup only). */
    fun call(server: Server, method: String, path: String, body: String?, token: String? = null): JsonObject {
        val req = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { req.header("token", it) }
        OkHttpClient().newCall(req.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs a new customer up on the server (the code is read from its log) and keeps the token where the app does. */
    fun signedInCustomer(server: Server, phone: String = "1001234567"): String {
        val phoneJson = """{"country_code":"+20","phone_number":"$phone"}"""
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        try { call(server, "POST", "api/customer/send-otp", phoneJson) } finally { System.setOut(out) }
        val code = Regex("verification code for \\S+: (\\d+)").find(log.toString())!!.groupValues[1]
        val signup = call(server, "POST", "api/customer/auth-by-otp", phoneJson.dropLast(1) + ""","verification_code":"$code"}""")
        val token = call(server, "POST", "api/customer/signup", """{"signup_token":"${signup["signup_token"].asString}","name":"Mona"}""")["token"].asString
        RuntimeEnvironment.getApplication().getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putString("token", token).commit()
        return token
    }

    /** Idles the main looper until the condition holds (network calls run on other threads). */
    fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest : AppTest() {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        ApiBuilder.baseUrlOverride = server.baseUrl()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun pastOrdersAreListed() {
        val token = OrderingSetup.signedInCustomer(server)
        OrderingSetup.call(server, "POST", "api/customer/orders",
            """{"store_id":"st-bean","branch_id":"br-bean-zam","scheduled_at":${System.currentTimeMillis() + 3_600_000},
               "items":[{"item_id":"it-latte","quantity":2,"modifiers":["md-small"]}]}""", token)

        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_order_history)!!
        fun firstRow(): TextView? {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(0)?.findViewById(R.id.tv_first_order_item)
        }
        OrderingSetup.waitFor { firstRow() != null }
        // The order placed above: its first item and quantity.
        assertEquals("2x Caffe Latte", firstRow()!!.text.toString())
    }
}
