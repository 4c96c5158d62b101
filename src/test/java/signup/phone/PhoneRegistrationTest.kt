package signup.phone

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import app.locale.LocaleManager
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.features.signup.view.InitialActivity
import tech.renlerex.shopx.features.signup.view.PhoneVerificationActivity
import tech.renlerex.shopx.ui.activities.SplashActivity

/**
 * The phone step of sign-up, as the splash screen opens it for a new user, its country picker on
 * Egypt as it starts: its button reads Start now, then Next once tapped, which shows the number's
 * field; Next is an outline while off and filled with a light label once on; a number the
 * phone-number metadata calls invalid is refused; a valid mobile number gets a code from the server
 * and opens the code step. On a phone's screen, Arabic chosen through the toolbar's Language shows
 * the step again in Arabic, whose Help and Language words open the help sheet and the language sheet.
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

    @After
    fun backToEnglish() {
        LocaleManager.changeLocale(RuntimeEnvironment.getApplication(), "en")
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun arabicChosenOnTheToolbarShowsTheStepAgainWhoseHelpAndLanguageOpenTheirSheets() {
        val screen = Robolectric.buildActivity(InitialActivity::class.java,
            InitialActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup()
        fun step() = screen.get().supportFragmentManager.fragments.filterIsInstance<PhoneRegistrationFragment2>().single()
        step().binding.phoneInput.setText("1001234567")
        tap(step().binding.toolbar.findViewById(R.id.action_language)!!)
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment") as DialogFragment
        tap(sheet.dialog!!.findViewById(R.id.btn_change_language)!!)
        // The phone relaunches the screen in Arabic and shows it (Robolectric's relaunch leaves it
        // unshown): the same step, the number kept.
        screen.configurationChange().visible()
        val step = step()
        assertTrue(step.requireView().isAttachedToWindow)
        assertEquals("1001234567", step.binding.phoneInput.text.toString())
        val help = step.requireView().findViewById<TextView>(R.id.tv_help_label)!!
        assertEquals("مساعدة", help.text.toString())
        tap(help)
        assertNotNull(step.childFragmentManager.findFragmentByTag("RegistrationHelpPopupFragment"))
        // A tap on the Arabic words naming the terms and the privacy policy opens each page.
        val terms = step.binding.errorText
        for ((words, page) in listOf("شروط" to "https://shop.example/#/terms", "الخصوصية" to "https://shop.example/#/privacy")) {
            tapLetter(terms, terms.text.indexOf(words) + words.length / 2)
            assertEquals(page, nextScreenAfter(screen.get())?.dataString)
        }
        tap(step.binding.toolbar.findViewById(R.id.action_language)!!)
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment"))
    }

    /** A tap at the middle letter of a link in a text. */
    private fun tapLink(text: TextView, link: ClickableSpan) {
        val spanned = text.text as Spanned
        tapLetter(text, (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2)
    }

    /** A tap on the letter at [middle] of a text. */
    private fun tapLetter(text: TextView, middle: Int) {
        val line = text.layout.getLineForOffset(middle)
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        val x = at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(middle)
        val y = at[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            text.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The step an invite link opens: its button reads Start now from the start; relaunched (as on a
     * rotation) the step shows again, its white links readable on their ground, a tap on each opening its page.
     */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theInviteLinksStepReadsStartNowAndItsLinksOpenTheirPages() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopx://invite?user_name=Omar&user_id=c-1&promo_code=REF100001&cash_back=0.1"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val screen = Robolectric.buildActivity(InitialActivity::class.java, nextScreenAfter(splash)).setup()
        fun step() = screen.get().supportFragmentManager.fragments.filterIsInstance<ReferralSignUpFragment>().single()
        assertEquals(screen.get().getString(R.string.start_now), step().binding.submitButton.text.toString())
        screen.recreate()
        val terms = step().binding.errorText
        val ground = (terms.background as? ColorDrawable)?.color ?: Color.WHITE // else the page's white
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        for ((span, page) in links.zip(listOf("https://app.example/#/terms", "https://app.example/#/privacy"))) {
            val ink = TextPaint().also { span.updateDrawState(it) }.color
            assertTrue(ColorUtils.calculateContrast(ink, ground) >= 4.5)
            tapLink(terms, span)
            assertEquals(page, nextScreenAfter(screen.get())?.dataString)
        }
    }
}
