package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Customer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.Executors

/** A customer signed up on the stand-in server the way the app does it, with the token kept where the app reads it. */
object PaySupport {
    private val http = OkHttpClient()

    fun call(server: Server, method: String, path: String, body: JSONObject?, token: String? = null): String {
        val b = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        if (token != null) b.header("Authorization", "Bearer $token")
        return http.newCall(b.build()).execute().use { it.body!!.string() }
    }

    /** Signs a new customer up with the verification code the server sends, and stores the token. */
    fun signUp(server: Server, phone: String = "1001234567"): String {
        val out = System.out
        val seen = ByteArrayOutputStream()
        System.setOut(PrintStream(seen, true))
        try {
            call(server, "POST", "/api/customer/generate-phone-verification-code", JSONObject().put("country_code", "+20").put("phone_number", phone))
        } finally {
            System.setOut(out)
        }
        val code = Regex("verification code for .*: (\\d{4})").find(seen.toString())!!.groupValues[1]
        val token = JSONObject(call(server, "POST", "/api/customer/sign-up", JSONObject().put("country_code", "+20")
            .put("phone_number", phone).put("code", code).put("password", "secret1").put("name", "Mona"))).getString("token")
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putString("token", token).commit()
        // The signed-in customer the app keeps in its database after signing in.
        Executors.newSingleThreadExecutor().submit {
            AppDatabase.getInstance(app).getCartDao().insert(Customer().apply { id = "c1"; name = "Mona"; countryCode = "+20"; phoneNumber = phone })
        }.get()
        return token
    }

    /** Swipes a row of the list away, as the list's own swipe handler reports it. */
    fun swipe(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.START)
    }

    /** Runs the main looper until [done] holds (the app's replies come back from OkHttp's threads). */
    fun waitFor(tries: Int = 100, done: () -> Boolean) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
