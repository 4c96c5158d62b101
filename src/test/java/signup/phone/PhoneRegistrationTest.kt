package signup.phone

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.features.signup.view.InitialActivity
import tech.renlerex.shopx.features.signup.view.PhoneVerificationActivity

/**
 * The phone step of sign-up, as the splash screen opens it for a new user, its country picker on
 * Egypt as it starts: its button reads Start now, then Next once tapped, which shows the number's
 * field; Next is an outline while off and filled with a light label once on; a number the
 * phone-number metadata calls invalid is refused; a valid mobile number gets a code from the server
 * and opens the code step. On a phone's screen, the toolbar's Help and Language words open the help
 * sheet and the language sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRegistrationTest : ServerTest() {
    @Test
    fun invalidNumberIsRefusedAndValidOneGetsACode() {
        val activity = Robolectric.buildActivity(InitialActivity::class.java,
            InitialActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        val step = activity.supportFragmentManager.fragments.single() as PhoneRegistrationFragment2
        val b = step.binding
        assertEquals(activity.getString(R.string.start_now), b.continueButton.text.toString())
        assertFalse(b.phoneInput.isShown)
        b.continueButton.performClick()
        assertEquals(activity.getString(R.string.next), b.continueButton.text.toString())
        // MotionLayout moves on to show the field as the screen draws its frames, as on a phone.
        val screen = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        assertTrue(waitFor { screen.draw(frame); b.phoneInput.isShown })
        // Next is off, an outline, until the phone-number metadata (loaded off the main thread)
        // accepts the number; then it is filled, its label lighter than its colour.
        assertEquals(Color.TRANSPARENT, (b.continueButton.background as? GradientDrawable)?.color?.defaultColor)
        assertTrue(waitFor { b.phoneInput.setText("1001234567"); b.continueButton.currentTextColor == activity.getColor(R.color.grey_w) })
        assertTrue(Color.luminance(b.continueButton.currentTextColor) > Color.luminance((b.continueButton.background as GradientDrawable).color!!.defaultColor))

        b.phoneInput.setText("1001234")
        b.continueButton.performClick()
        assertNull(nextScreenAfter(activity))
        assertNull(server.codeSentTo("+2", "01001234"))

        b.phoneInput.setText("1001234567")
        b.continueButton.performClick()
        assertTrue(waitFor { server.codeSentTo("+2", "01001234567") != null })
        assertEquals(PhoneVerificationActivity::class.java.name, nextScreenAfter(activity)?.component?.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun theToolbarsHelpAndLanguageOpenTheirSheets() {
        val activity = Robolectric.buildActivity(InitialActivity::class.java,
            InitialActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        val step = activity.supportFragmentManager.fragments.single() as PhoneRegistrationFragment2
        tap(step.requireView().findViewById(R.id.tv_help_label)!!)
        assertNotNull(step.childFragmentManager.findFragmentByTag("RegistrationHelpPopupFragment"))
        tap(step.binding.toolbar.findViewById(R.id.action_language)!!)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment"))
    }
}
