/*
 * Signs a customer in and opens the main screen with a push payload in "intentPushNotification".
 * It expects that screen to start JalrotiaReminderSocialShareActivity and builds that screen from
 * the started intent. It then taps the share button and checks that the chooser wraps an intent
 * whose EXTRA_TEXT is the payload's jalrotia_reminder_message.
 */
package tech.renlerex.shopx.experiments.jalrotiaReminder.view

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

/** A reminder push opens the social share screen, whose button shares the reminder's message to a chosen channel. */
@RunWith(RobolectricTestRunner::class)
class SocialShareTest : ServerTest() {
    @Test
    fun reminderPushOpensTheShareScreenThatSharesTheMessage() {
        // Saves the token where the app reads it before any screen starts.
        signedInCustomer()
        val push = """{"type":38,"receiver_customer":{"phone_number":"1002223333","country_code":"+20"},""" +
            """"store":{"id":"st-bean","en_name":"Bean House","ar_name":"Bean House"},"points":40,""" +
            """"jalrotia_reminder_message":"Omar, your 40 Bean House points are waiting"}"""
        // The launch screens hand the tapped push's data to the main screen (here on its more tab).
        val intent = CustomerMainActivity.newIntent(RuntimeEnvironment.getApplication(), "more_tab").putExtra("intentPushNotification", push)
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup().get()

        // nextScreenAfter gives null after its 5 s wait, and the !! then fails the test.
        val opened = nextScreenAfter(main)!!
        assertEquals(JalrotiaReminderSocialShareActivity::class.java.name, opened.component?.className)
        // The screen is built from the started intent so that it receives the push's extras.
        val share = Robolectric.buildActivity(JalrotiaReminderSocialShareActivity::class.java, opened).setup().get()
        share.findViewById<View>(R.id.btn_social_share)!!.performClick()

        val chooser = nextScreenAfter(share)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // A chooser carries the intent it offers in EXTRA_INTENT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Omar, your 40 Bean House points are waiting", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
