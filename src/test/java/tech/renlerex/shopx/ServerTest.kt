package tech.renlerex.shopx

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.api.ApiBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Server
import tech.renlerex.shopx.ui.activities.SplashActivity

/** An app test against the stand-in server (stubs/server), which the app's clients reach through ApiBuilder.baseUrlOverride. */
abstract class ServerTest : AppTest() {
    protected lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        ApiBuilder.baseUrlOverride = server.baseUrl()
    }

    @After
    fun stopServer() {
        ApiBuilder.baseUrlOverride = null
        server.stop()
    }

    /** Calls the server as a customer would (setup only); the answer's JSON, whatever its status. */
    fun call(method: String, path: String, body: String?, token: String? = null): JsonElement {
        val request = Request.Builder().url(server.baseUrl() + path.removePrefix("/"))
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("token", it) }
        OkHttpClient().newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()) }
    }

    /** Signs a new customer up with the code the server sent, and keeps the token where the app reads it. */
    fun signedInCustomer(phone: String = "1001234567", name: String = "Mona"): String {
        val phoneJson = """{"country_code":"+20","phone_number":"$phone""""
        call("POST", "api/customer/send-otp", "$phoneJson}")
        val code = server.codeSentTo("+20", phone)
        val token = call("POST", "api/customer/sign-up", """$phoneJson,"code":"$code","password":"secret1","name":"$name"}""").asJsonObject["token"].asString
        RuntimeEnvironment.getApplication().getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putString("token", token).commit()
        return token
    }

    /** The next activity the given one starts, or null after 5 s. */
    protected fun nextScreenAfter(activity: Activity): Intent? {
        val app = shadowOf(activity.application)
        var next: Intent? = null
        // An earlier test's leftover work in this JVM may restart the splash screen meanwhile.
        waitFor(100) { next = app.nextStartedActivity?.takeIf { it.component?.className != SplashActivity::class.java.name }; next != null }
        return next
    }
}

/**
 * A server test whose Retrofit answers reach the main thread, as on a device, where the app's
 * callbacks set their LiveData (on the JVM Retrofit answers on OkHttp's thread). Retrofit picks
 * its platform once, when its Platform class loads, by the VM's name: these tests run in a sandbox
 * of their own with Retrofit loaded afresh, under the device's VM name.
 */
@Config(instrumentedPackages = ["retrofit2"])
abstract class MainThreadServerTest : ServerTest() {
    private var vmName: String? = null

    @Before
    fun answersOnTheMainThread() {
        vmName = System.setProperty("java.vm.name", "Dalvik")
    }

    @After
    fun answersAsBefore() {
        System.setProperty("java.vm.name", vmName!!)
    }
}
