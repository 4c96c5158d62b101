package app.referral2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.FAQActivity

/** The referral page the home's side button and the More tab open: the customer's link and what a friend gets; its toolbar's Back leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
class ReferralPageTest : ServerTest() {
    @Test
    fun theReferralPageShowsTheCustomersLinkAndTheFriendsDiscount() {
        signedInCustomer()
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        // Added over the screen the way the main screen adds it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ReferralFragment::class.java, null).commitNow()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ReferralFragment>().single().requireView()

        val link = page.findViewById<TextView>(R.id.tvReferralLink)!!
        assertTrue(waitFor { link.text.startsWith("https://") })
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(page)
        // The server's 10% discount for the friend and 10% cashback for the customer.
        assertTrue(texts.toString(), activity.getString(R.string.discount_text_discount_promo, "10%") in texts)
        assertTrue(texts.toString(), activity.getString(R.string.referral_page_your_friend_gets) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.cashback_text, "10%") in texts)
        assertEquals(View.GONE, page.findViewById<View>(R.id.failed_loading_ui)!!.visibility)
        tap(page.findViewById(R.id.tv_back_label)!!)
        assertTrue(activity.isFinishing)
    }
}
