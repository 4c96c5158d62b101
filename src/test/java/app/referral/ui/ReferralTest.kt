/*
 * Opens the referral fragment over a bare activity with routing data built in the test, not
 * fetched from a server, then reads every text in its view tree and checks for the promo, cashback
 * and inviter lines.
 */
package app.referral.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.routing2.ReferralRoutingData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.FAQActivity

/** The referral screen shows the promo code, cashback and inviter the referral link carried. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest : AppTest() {

    @Test
    fun referralScreenShowsTheCodeTheCustomerGot() {
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        // cashBack 0.1 is a fraction and is expected on screen as "10%".
        val fragment = ReferralFragment.newInstance(
            ReferralRoutingData(userName = "Omar", userId = "c-1", promoCode = "REF100001", cashBack = 0.1)
        )
        // Added over the screen the way the main screen adds it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val texts = mutableListOf<String>()
        // Walks the view tree depth first and adds every TextView's text, including views that are
        // not shown.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        // Each poll clears the list and collects the texts again, until one of them holds the
        // promo code. The asserts below pass the collected texts as their failure message.
        waitFor { texts.clear(); collect(fragment.requireView()); texts.any { "REF100001" in it } }
        // Each expected line is built from the same string resource and argument, so the check
        // does not depend on the wording.
        assertTrue(texts.toString(), activity.getString(R.string.order_now_with_promo, "REF100001") in texts)
        assertTrue(texts.toString(), activity.getString(R.string.cashback_value, "10%") in texts)
        assertTrue(texts.toString(), activity.getString(R.string.user_sent_gift, "Omar") in texts)
    }
}
