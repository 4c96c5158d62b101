package tech.renlerex.shopx

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fort.network.ApiProvider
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
        ApiProvider.gatewayOverride = null
        ApiProvider.gatewayCertificate = null
        server.stop()
    }

    /** Points the card SDK at the server's payment gateway (over TLS), trusting the gateway's own certificate. */
    fun useServersGateway() {
        ApiProvider.gatewayOverride = server.gatewayUrl()
        ApiProvider.gatewayCertificate = server.gatewayCertificate()
    }

    /** Calls the server as a customer would (setup only); the answer's JSON, whatever its status. */
    fun call(method: String, path: String, body: String?, token: String? = null): JsonElement {
        val request = Request.Builder().url(server.baseUrl() + path.removePrefix("/"))
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("token", it) }
        OkHttpClient().newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()) }
    }

    /** A card saved as the card form saves one once the gateway approves it (expiry MM/yy, the brand the form read from the number, the name typed on it); the server's card. */
    fun savedCard(token: String, number: String, brand: String, name: String, expiry: String = "08/29"): JsonObject {
        val body = JsonObject().apply { addProperty("card_number", number); addProperty("expiry_date", expiry); addProperty("card_holder_name", name); addProperty("payment_option", brand) }
        return call("POST", "api/v2/customer/online-payment/card", body.toString(), token).asJsonObject["card"].asJsonObject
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

    /** The device in Cairo (Zamalek) with its location permission granted, as the location screens read it. */
    fun deviceInCairo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val cairo = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.06; longitude = 31.22; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true); setLastKnownLocation(LocationManager.GPS_PROVIDER, cairo)
        }
    }

    private fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** The texts a list shows, laid out on a phone's screen. */
    protected fun shown(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return texts(list)
    }

    /** The next activity the given one starts, or null after 5 s. */
    protected fun nextScreenAfter(activity: Activity): Intent? {
        val app = shadowOf(activity.application)
        var next: Intent? = null
        // An earlier test's leftover work in this JVM may restart the splash screen meanwhile, and a screen
        // still open may ask for a permission (the system's dialog, started last, as the list hands out first).
        waitFor(100) { next = app.nextStartedActivity?.takeIf { it.component?.className != SplashActivity::class.java.name && it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }; next != null }
        return next
    }

    /** The next activity the given one starts, past those of the skipped screen that it may start meanwhile. */
    protected fun nextScreenAfter(activity: Activity, skipping: Class<out Activity>): Intent =
        generateSequence { nextScreenAfter(activity) }.first { it.component?.className != skipping.name }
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
