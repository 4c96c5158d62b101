package tech.renlerex.shopx.ui.authentication.login

import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import app.request.CustomerSignupRequest
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.ui.authentication.signupOptionalData.SignupOptionalDataActivity

/**
 * An existing customer logs in with a password on LoginActivity (as the landing screen opens it
 * for a "regular" account): a wrong password is refused, the right one reaches the main screen
 * and keeps the token, so the next start goes from the splash screen straight to the main screen;
 * a customer the login sends to the optional data step, who leaves it, is signed in all the same.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest : MainThreadServerTest() {
    /** An account with a password, made on the server the way the app signs up, and its password step. */
    private fun loginStep(optionalDataStatus: Int): ActivityController<LoginActivity> {
        call("POST", "api/customer/send-otp", """{"country_code":"+966","phone_number":"0501234567"}""")
        val code = server.codeSentTo("+966", "0501234567")
        call("POST", "api/customer/sign-up", """{"country_code":"+966","phone_number":"0501234567","code":"$code","password":"secret1","name":"Sara"}""")

        val controller = Robolectric.buildActivity(LoginActivity::class.java)
        controller.get().signupRequest = CustomerSignupRequest().apply {
            phoneNumber = "0501234567"; countryCode = "+966"; type = "regular"; name = "Sara"; updateOptionalDataStatus = optionalDataStatus
        }
        return controller.setup()
    }

    @Test
    fun customerLogsInAndTheNextStartOpensTheMainScreen() {
        val controller = loginStep(1)
        val activity = controller.get()
        val password = activity.findViewById<EditText>(R.id.et_password)!!
        val login = activity.findViewById<View>(R.id.btn_login)!!

        password.setText("wrong-pass")
        login.performClick()
        assertNull(nextScreenAfter(activity))
        assertNotNull(ShadowToast.getLatestToast() ?: activity.findViewById<TextInputLayout>(R.id.passwordLayout)!!.error)

        password.setText("secret1")
        login.performClick()
        assertEquals(CustomerMainActivity::class.java.name, nextScreenAfter(activity)?.component?.className)
        controller.pause().stop().destroy()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(CustomerMainActivity::class.java.name, nextScreenAfter(splash)?.component?.className)

        // The requests' analytics events keep neither the password nor the session token.
        val token = splash.getSharedPreferences("shared", Context.MODE_PRIVATE).getString("token", null)!!
        val requests = FirebaseAnalytics.getInstance(splash.application).loggedEvents
            .filter { it.first == "Api request details" }.map { it.second!! }
        assertEquals("***", requests.last { it.getString("API_NAME") == "/api/customer/login" }.getString("password"))
        assertTrue(requests.flatMap { b -> b.keySet().map { b.getString(it)!! } }.none { "secret1" in it || token in it })
    }

    @Test
    fun customerWhoLeavesTheOptionalDataStepIsStillSignedInAtTheNextStart() {
        val controller = loginStep(0)
        controller.get().findViewById<EditText>(R.id.et_password)!!.setText("secret1")
        controller.get().findViewById<View>(R.id.btn_login)!!.performClick()
        val optionalData = nextScreenAfter(controller.get())
        assertEquals(SignupOptionalDataActivity::class.java.name, optionalData?.component?.className)
        Robolectric.buildActivity(SignupOptionalDataActivity::class.java, optionalData).setup().pause().stop().destroy()
        controller.pause().stop().destroy()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(CustomerMainActivity::class.java.name, nextScreenAfter(splash)?.component?.className)
    }
}
