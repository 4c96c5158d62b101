/*
 * Opens the profile fragment in a bare FragmentActivity, taps the language row and confirms in the
 * popup. It then checks that Arabic is set in LocaleManager and saved in the "locale" preferences,
 * and that the popup is gone. English is forced before and after each test, so the switch is a
 * real change and later tests do not inherit Arabic.
 */
package dialogs

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.ProfileFragment
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class ChangeLanguageTest : ServerTest() {
    @Before
    fun setUp() {
        // Starting from a known English locale makes the Arabic result depend only on this test's
        // taps.
        LocaleManager.changeLocale(RuntimeEnvironment.getApplication(), "en")
    }

    @After
    fun tearDown() {
        LocaleManager.changeLocale(RuntimeEnvironment.getApplication(), "en")
    }

    @Test
    fun languageRowOnTheMoreTabSwitchesTheAppToArabic() {
        // The more tab as the main screen shows it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val profile = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        profile.requireView().findViewById<View>(R.id.tv_language)!!.performClick()
        // Idling the main looper runs the posted work, so the popup is attached before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if the tag holds any other kind of fragment.
        val popup = profile.childFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment") as ChangeLanguagePopupDialogFragment
        popup.dialog!!.findViewById<View>(R.id.btn_change_language)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ar", LocaleManager.getLanguage())
        // Mode 0 is MODE_PRIVATE. The language must be persisted, not only held in memory.
        assertEquals("ar", RuntimeEnvironment.getApplication().getSharedPreferences("locale", 0).getString("language", null))
        // A null lookup shows that confirming also dismissed the popup.
        assertNull(profile.childFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment"))
    }
}
