package tech.renlerex.shopx.features.signup.view

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.navigation.fragment.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.koin.core.context.GlobalContext
import signup.InitialActivityViewModel
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R

/**
 * A new user's sign-up from the code step (PhoneRegistrationTest has the phone step): a wrong code
 * is refused; with the code the server sent the user goes on to the sign-up screen with the
 * server's sign-up token, gives a name, an age (whole years: the field takes no decimal point) and
 * a gender there and lands on the main screen; one who gives only an age is kept with no gender;
 * one who steps back from the info step with its back arrow and on again still signs up.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : MainThreadServerTest() {
    @Test
    fun newUserVerifiesThePhoneAndGoesOnToSignUp() {
        val (screen, code) = codeStep()
        val verify = screen.get()
        // No code typed yet: nothing reads wrong.
        assertEquals(View.GONE, verify.binding.tvWrongCode.visibility)
        val wrong = if (code == "1111") "2222" else "1111"
        type(verify, wrong)
        assertNull(nextScreenAfter(verify))
        assertEquals(View.VISIBLE, verify.binding.tvWrongCode.visibility)

        type(verify, code)
        val next = nextScreenAfter(verify)
        assertEquals(SignupActivity::class.java.name, next?.component?.className)
        assertNotNull(next!!.getStringExtra("signup token"))
        // Leaves the event bus, where it would take later sign-ins' sync events.
        screen.pause().stop().destroy()
    }

    @Test
    fun newUserGivesTheirNameAndGenderAndReachesTheMainScreen() {
        val signup = signupScreen()
        val activity = signup.get()

        // The name step, then the info step it opens.
        continueWithName(activity, "Omar")
        // Typed on the keyboard, the age field takes no decimal point: "2.5" reads 25.
        val age = activity.findViewById<EditText>(R.id.age_edit_text)!!
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("2.5".toCharArray()).forEach { age.dispatchKeyEvent(it) }
        assertEquals("25", age.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.validation)!!.visibility)
        activity.findViewById<RadioButton>(R.id.rb_female_gender)!!.performClick()
        activity.findViewById<View>(R.id.complete_signup)!!.performClick()

        assertEquals("tech.renlerex.shopx.ui.activities.CustomerMainActivity", nextScreenAfter(activity)?.component?.className)
        val customer = signedUpCustomer()
        assertEquals("Omar", customer["name"].asString)
        assertEquals(1, customer["gender"].asInt)
        assertEquals("25", customer["age"].asString)
        signup.pause().stop().destroy()
    }

    @Test
    fun aNewUserWhoGivesOnlyTheirAgeIsSignedUpWithNoGender() {
        val signup = signupScreen()
        // The screen turned on the name step comes back to it.
        signup.recreate()
        val activity = signup.get()

        continueWithName(activity, "Laila")
        activity.findViewById<EditText>(R.id.age_edit_text)!!.setText("30")
        activity.findViewById<View>(R.id.complete_signup)!!.performClick()

        assertEquals("tech.renlerex.shopx.ui.activities.CustomerMainActivity", nextScreenAfter(activity)?.component?.className)
        val customer = signedUpCustomer()
        assertEquals("Laila", customer["name"].asString)
        assertNull(customer["gender"])
        assertEquals("30", customer["age"].asString)
        signup.pause().stop().destroy()
    }

    @Test
    fun backFromTheInfoStepThenOnAgainStillSignsUp() {
        val signup = signupScreen()
        val activity = signup.get()
        continueWithName(activity, "Omar")
        // The info step's back arrow, then the name step again with another name.
        activity.findViewById<View>(R.id.back)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The name step takes the place of the steps before it: back from it closes the sign-up.
        assertNull(activity.supportFragmentManager.primaryNavigationFragment!!.findNavController().previousBackStackEntry)
        continueWithName(activity, "Omar Said")
        activity.findViewById<EditText>(R.id.age_edit_text)!!.setText("30")
        activity.findViewById<View>(R.id.complete_signup)!!.performClick()

        assertEquals("tech.renlerex.shopx.ui.activities.CustomerMainActivity", nextScreenAfter(activity)?.component?.className)
        assertEquals("Omar Said", signedUpCustomer()["name"].asString)
        signup.pause().stop().destroy()
    }

    /** The phone step's request for a code, then the code step as the phone step opens it, and the code the server sent. */
    private fun codeStep(): Pair<ActivityController<PhoneVerificationActivity>, String> {
        GlobalContext.get().get<InitialActivityViewModel>().sendOtp("+966", "0501234567")
        var code: String? = null
        waitFor { code = server.codeSentTo("+966", "0501234567"); code != null }
        val screen = Robolectric.buildActivity(
            PhoneVerificationActivity::class.java,
            PhoneVerificationActivity.buildIntent(RuntimeEnvironment.getApplication(), "no_account", "+966", "0501234567", "Variance_C")
        ).setup()
        return screen to code!!
    }

    /** The sign-up screen as the code step opens it, once the code the server sent is typed there. */
    /** The name step: the name typed, then Continue, which opens the info step. */
    private fun continueWithName(activity: SignupActivity, name: String) {
        activity.findViewById<EditText>(R.id.name_edit_text)!!.setText(name)
        activity.findViewById<View>(R.id.start)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signupScreen(): ActivityController<SignupActivity> {
        val (verification, code) = codeStep()
        type(verification.get(), code)
        val signup = Robolectric.buildActivity(SignupActivity::class.java, nextScreenAfter(verification.get())).setup()
        verification.pause().stop().destroy()
        return signup
    }

    /** The customer the server now keeps for the number signed up with. */
    private fun signedUpCustomer() = call("POST", "api/customer/get-account-type", """{"country_code":"+966","phone_number":"0501234567"}""")
        .asJsonObject["customer"].asJsonObject

    private fun type(verify: PhoneVerificationActivity, code: String) = with(verify.binding) {
        etFirstCode.setText(code.substring(0, 1))
        etSecondCode.setText(code.substring(1, 2))
        etThirdCode.setText(code.substring(2, 3))
        etFourthCode.setText(code.substring(3, 4))
        btnVerify.performClick()
    }
}
