package tech.renlerex.shopx.features.signup.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.GlobalContext
import signup.InitialActivityViewModel
import tech.renlerex.shopx.MainThreadServerTest

/**
 * A new user's sign-up from the code step (PhoneRegistrationTest has the phone step): a wrong code
 * is refused; with the code the server sent the user goes on to the sign-up screen with the
 * server's sign-up token.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : MainThreadServerTest() {
    @Test
    fun newUserVerifiesThePhoneAndGoesOnToSignUp() {
        val app = RuntimeEnvironment.getApplication()
        // The phone step's request for a code, then the code step as the phone step opens it.
        GlobalContext.get().get<InitialActivityViewModel>().sendOtp("+966", "0501234567")
        var code: String? = null
        waitFor { code = server.codeSentTo("+966", "0501234567"); code != null }
        val screen = Robolectric.buildActivity(
            PhoneVerificationActivity::class.java,
            PhoneVerificationActivity.buildIntent(app, "no_account", "+966", "0501234567", "Variance_C")
        ).setup()
        val verify = screen.get()
        val wrong = if (code!! == "1111") "2222" else "1111"
        type(verify, wrong)
        assertNull(nextScreenAfter(verify))
        assertEquals(View.VISIBLE, verify.binding.tvWrongCode.visibility)

        type(verify, code!!)
        val next = nextScreenAfter(verify)
        assertEquals(SignupActivity::class.java.name, next?.component?.className)
        assertNotNull(next!!.getStringExtra("signup token"))
        // Leaves the event bus, where it would take later sign-ins' sync events.
        screen.pause().stop().destroy()
    }

    private fun type(verify: PhoneVerificationActivity, code: String) = with(verify.binding) {
        etFirstCode.setText(code.substring(0, 1))
        etSecondCode.setText(code.substring(1, 2))
        etThirdCode.setText(code.substring(2, 3))
        etFourthCode.setText(code.substring(3, 4))
        btnVerify.performClick()
    }
}
