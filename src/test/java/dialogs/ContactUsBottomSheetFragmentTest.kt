/*
 * Opens the help sheet from the profile fragment for a signed-in customer and taps its email row.
 * It checks that a chooser wrapping an ACTION_SENDTO mailto intent to the support address was
 * started, and that the sheet closed.
 */
package dialogs

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.ProfileFragment
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class ContactUsBottomSheetFragmentTest : ServerTest() {
    @Test
    fun helpOnTheMoreTabOpensTheSheetWhoseEmailOpensTheMailChooserToSupport() {
        // The more tab as the main screen shows it to a signed-in customer.
        signedInCustomer()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val profile = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        profile.requireView().findViewById<View>(R.id.tv_help)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless the sheet is the only child fragment, so any other child shown at
        // this point breaks the lookup.
        val sheet = profile.childFragmentManager.fragments.single() as ContactUsBottomSheetFragment
        sheet.dialog!!.findViewById<View>(R.id.tv_send_email)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity reads the next intent that Robolectric recorded as started from this
        // activity.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The address is written out literally here, unlike tests that read it from resources, so
        // it must match the build's configured value.
        assertEquals("mailto:support@shopx.example", email.dataString)
        // An empty child list means the sheet dismissed itself after the email tap.
        assertTrue(profile.childFragmentManager.fragments.isEmpty())
    }
}
