package tech.renlerex.shopx.ui.activities

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import server.Orders
import server.Server
import java.net.HttpURLConnection
import java.net.URL

/**
 * A customer of the stand-in server, signed up through its HTTP API with the code the server sent,
 * and signed in on the device the way the app keeps its session (the token in the "shared" prefs).
 */
class LoyaltyCustomer(private val server: Server, phone: String = "1001234567", name: String = "Mona Adel") {
    lateinit var token: String
        private set

    init {
        post("/api/customer/send-otp", """{"country_code":"+20","phone_number":"$phone"}""")
        val code = server.codeSentTo("+20", phone)
        token = post(
            "/api/customer/sign-up",
            """{"country_code":"+20","phone_number":"$phone","code":"$code","password":"secret1","name":"$name"}"""
        )["token"].asString
        RuntimeEnvironment.getApplication().getSharedPreferences("shared", Context.MODE_PRIVATE)
            .edit().putString("token", token).commit()
    }

    /** Posts JSON as this customer; the answer's JSON (any status). */
    fun post(path: String, body: String): JsonObject {
        val c = URL(server.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        if (this::token.isInitialized) c.setRequestProperty("token", token)
        c.outputStream.use { it.write(body.toByteArray()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /**
     * Buys espressos (30 each) at Bean House with its 5% cashback code and picks the order up: the
     * server credits 30 points each and the cashback to the wallet.
     */
    fun buyEspressos(count: Int): JsonObject {
        val step = Orders.stepMillis
        Orders.stepMillis = 1
        try {
            val order = post(
                "/api/customer/orders",
                """{"store_id":"st-bean","branch_id":"br-bean-zam","promo_code":"BEANCB","items":[{"item_id":"it-espresso","quantity":$count}]}"""
            )
            Thread.sleep(10)
            post("/api/customer/customer-close-order", """{"order_id":"${order["id"].asString}"}""")
            return order
        } finally {
            Orders.stepMillis = step
        }
    }
}

/** Runs the main looper until the condition holds (network answers arrive on other threads), at most 10 s. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
}
