/*
 * Drives the landing screen with a number the server marks as blocked. It checks that the
 * account-block sheet echoes the server's header, content and button texts, and that the sheet's
 * button starts a chooser wrapping a mailto intent to the support address. Each waitFor polls the
 * UI until the server's reply has been applied.
 */
package dialogs

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.ui.authentication.landing.LandingPageActivity

/** A blocked customer who enters the phone number is shown the server's blocked messages, and can write to support. */
@RunWith(RobolectricTestRunner::class)
class BlockedDialogTest : MainThreadServerTest() {
    @Test
    fun blockedCustomerSeesTheServersMessages() {
        signedInCustomer("1001234567")
        // The number is registered under the +20 code without its leading zero. The three texts
        // are exactly what the sheet must show.
        server.block("+20", "1001234567", "Account blocked", "Too many cancelled orders", "Write to us")

        val landing = Robolectric.buildActivity(LandingPageActivity::class.java,
            LandingPageActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val phone = landing.findViewById<EditText>(R.id.et_phone_field)!!
        val next = landing.findViewById<Button>(R.id.btn_next)!!
        // The picker starts on Egypt, whose numbers are typed with their leading zero.
        assertTrue(waitFor { phone.setText("01001234567"); next.currentTextColor == landing.getColor(R.color.grey_w) })
        next.performClick()

        // The sheet is looked up by its tag. Its view exists only after the server's reply has
        // arrived and the fragment has inflated.
        assertTrue(waitFor { landing.supportFragmentManager.findFragmentByTag("accountBlockBottomSheetFragment")?.view != null })
        val sheet = landing.supportFragmentManager.findFragmentByTag("accountBlockBottomSheetFragment")!!.requireView()
        assertEquals("Account blocked", sheet.findViewById<TextView>(R.id.tv_header)!!.text.toString())
        assertEquals("Too many cancelled orders", sheet.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        val confirm = sheet.findViewById<Button>(R.id.btn_confirm)!!
        assertEquals("Write to us", confirm.text.toString())

        confirm.performClick()
        // nextScreenAfter must return the chooser, and the mailto address is read from the intent
        // in its EXTRA_INTENT.
        val mail = nextScreenAfter(landing)!!
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        // The expected address comes from the string resource, so changing that string keeps this
        // assertion in step.
        assertEquals("mailto:" + landing.getString(R.string.shopx_support_email), mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
    }
}
