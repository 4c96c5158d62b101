/*
 * Runs the landing flow under Robolectric against the MainThreadServerTest server, for the Saudi
 * number 0501234567. Each next screen is built from the intent the previous one started. Which
 * screen follows the number depends on the server's accounts. passwordStep first creates the
 * account through the send-otp and sign-up calls, so the number leads to LoginActivity. The
 * verification test enters the number with no account, which leads to PhoneVerificationActivity.
 * Only the login step is kept in a field for tearDown to destroy.
 */
package tech.renlerex.shopx.ui.authentication.landing

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import dialogs.ResetPasswordSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.features.signup.view.PhoneVerificationActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.authentication.signupAccountType.SignupAccountTypeActivity
import tech.renlerex.shopx.ui.authentication.login.LoginActivity

/**
 * An existing customer enters the phone number on the landing screen, goes on to the password
 * step, and logs in (a wrong password is shown on the field); a forgotten password is reset from
 * the sheet the password step offers; a new number is verified and goes on to the sign-up methods.
 */
@RunWith(RobolectricTestRunner::class)
class LandingPageTest : MainThreadServerTest() {
    /**
     * Set only by passwordStep. Tests that never reach the password step leave it uninitialized,
     * which tearDown checks.
     */
    private lateinit var step: ActivityController<LoginActivity>

    /** Leaves the event bus, where the password step would take later tests' sync events. */
    @After
    fun tearDown() {
        if (::step.isInitialized) step.pause().stop().destroy()
    }

    private fun passwordStep(): LoginActivity {
        // Creates the account directly on the server. The code the test server recorded for the
        // number is read back and passed to sign-up, so the landing screen then meets an existing
        // number.
        call("POST", "api/customer/send-otp", """{"country_code":"+966","phone_number":"0501234567"}""")
        val code = server.codeSentTo("+966", "0501234567")
        call("POST", "api/customer/sign-up", """{"country_code":"+966","phone_number":"0501234567","code":"$code","password":"secret1","name":"Sara","email":"sara@mail.example","update_data_screen_status":"1"}""")

        val intent = phoneEntered()
        // Fails if the landing screen opened anything other than the password step.
        assertEquals(LoginActivity::class.java.name, intent?.component?.className)
        // Kept in step so tearDown can pause, stop and destroy it.
        step = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        return step.get()
    }

    /** The landing screen, its country Saudi Arabia. */
    private fun landing(): LandingPageActivity = Robolectric.buildActivity(LandingPageActivity::class.java,
        LandingPageActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        .also { it.findViewById<CountryCodePicker>(R.id.btn_country_code)!!.setCountryForNameCode("SA") }

    /** The landing screen with the Saudi number 0501234567 entered and Next tapped: the screen it opens. */
    private fun phoneEntered(): Intent? {
        val landing = landing()
        val phone = landing.findViewById<EditText>(R.id.et_phone_field)!!
        val next = landing.findViewById<Button>(R.id.btn_next)!!
        // Next turns on once the phone-number metadata (loaded off the main thread) accepts the number.
        assertTrue(waitFor { phone.setText("501234567"); next.currentTextColor == landing.getColor(R.color.grey_w) })
        next.performClick()
        // Null when the tap started no screen.
        return nextScreenAfter(landing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nextStartsLookingAsItDoesOnceTheNumberIsCleared() {
        val landing = landing()
        val phone = landing.findViewById<EditText>(R.id.et_phone_field)!!
        val next = landing.findViewById<Button>(R.id.btn_next)!!
        // Draws the button into an ARGB_8888 bitmap of its laid-out size. Under NATIVE graphics
        // mode the drawing gives real pixels, so the check compares looks rather than state.
        val look = { Bitmap.createBitmap(next.width, next.height, Bitmap.Config.ARGB_8888).also { next.draw(Canvas(it)) } }
        val atStart = look()
        assertTrue(waitFor { phone.setText("501234567"); next.currentTextColor == landing.getColor(R.color.grey_w) })
        phone.setText("")
        // sameAs compares size, config and every pixel, so clearing the number must restore
        // exactly the first rendering.
        assertTrue(atStart.sameAs(look()))
    }

    @Test
    fun customerLogsInFromTheLandingScreen() {
        val login = passwordStep()
        val password = login.findViewById<EditText>(R.id.et_password)!!
        password.setText("wrong-pass")
        // A wrong password must start no screen and must put an error on the field's
        // TextInputLayout.
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        assertNull(nextScreenAfter(login))
        assertNotNull(login.findViewById<TextInputLayout>(R.id.passwordLayout)!!.error)

        // The same step is reused: only the field's text changes before the second try.
        password.setText("secret1")
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        assertEquals(CustomerMainActivity::class.java.name, nextScreenAfter(login)?.component?.className)
    }

    @Test
    fun aNewNumberIsVerifiedAndGoesOnToChooseHowToSignUp() {
        // phoneEntered leads to verification here because no account was made for the number.
        val verification = Robolectric.buildActivity(PhoneVerificationActivity::class.java, phoneEntered()).setup()
        var code: String? = null
        // The code is polled from the test server, since sending it is asynchronous. The lambda
        // stores it in code for typing below.
        assertTrue(waitFor { code = server.codeSentTo("+966", "0501234567"); code != null })
        with(verification.get().binding) {
            // Types one digit per field: a code 1234 goes in as 1, 2, 3 and 4. A code shorter than
            // four characters makes substring throw.
            etFirstCode.setText(code!!.substring(0, 1))
            etSecondCode.setText(code!!.substring(1, 2))
            etThirdCode.setText(code!!.substring(2, 3))
            etFourthCode.setText(code!!.substring(3, 4))
            btnVerify.performClick()
        }
        // The next intent is read before the verification screen is destroyed.
        val intent = nextScreenAfter(verification.get())
        verification.pause().stop().destroy()
        assertEquals(SignupAccountTypeActivity::class.java.name, intent?.component?.className)

        // The sign-up methods' screen links the terms and the privacy policy in its sentence.
        val accountType = Robolectric.buildActivity(SignupAccountTypeActivity::class.java, intent).setup().get()
        val terms = accountType.findViewById<TextView>(R.id.tv_terms_and_privacy)!!.text as Spanned
        // Takes the text each ClickableSpan covers. Sorting both lists ignores the links' order in
        // the sentence but still requires exactly these two link texts.
        val links = terms.getSpans(0, terms.length, ClickableSpan::class.java)
            .map { terms.substring(terms.getSpanStart(it), terms.getSpanEnd(it)) }
        assertEquals(listOf(accountType.getString(R.string.terms_condition), accountType.getString(R.string.privacy_small_case)).sorted(), links.sorted())
    }

    @Test
    fun forgottenPasswordIsResetByEmail() {
        val login = passwordStep()
        login.findViewById<View>(R.id.tv_forget_password)!!.performClick()
        // This wait is not asserted. single() below fails if the sheet never appeared or appeared
        // more than once.
        waitFor { login.supportFragmentManager.fragments.any { it is ResetPasswordSheet } }
        login.supportFragmentManager.fragments.filterIsInstance<ResetPasswordSheet>().single().requireView().findViewById<View>(R.id.ll_reset_via_email)!!.performClick()
        assertTrue(waitFor { server.codeSentTo("+966", "0501234567") != null })
        // Any toast text passes this check. Only its presence is tested.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // The loading dialog is gone once the reset is sent.
        assertFalse(ShadowDialog.getShownDialogs().any { it is ProgressDialog && it.isShowing })
    }
}
