/*
 * Covers both answers to the rate prompt. Shown through AppReviewManager.showReview, its action
 * button opens this package's store listing, passes true to the callback and closes. Built
 * directly with a listener, its dismiss button reports false, starts nothing and closes. The main
 * looper is idled after each step so show and dismiss transactions complete.
 */
package dialogs

import android.content.Intent
import android.os.Looper
import android.view.View
import app.analytics.AppReviewManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.FAQActivity

@RunWith(RobolectricTestRunner::class)
class RateAppTest : AppTest() {

    @Test
    fun rateOpensTheStoreListingAndHandsTheAnswerBack() {
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        // A new app session: an earlier test's main screen in this JVM may have asked already.
        AppReviewManager::class.java.getDeclaredField("reviewShown").apply { isAccessible = true }.setBoolean(null, false)
        // As the main screen asks for a review when the server says so.
        AppReviewManager.showReview(activity) { answers.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // The lookup depends on showReview using the tag RateAppDialogFragment, and the cast fails
        // if another fragment holds that tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("RateAppDialogFragment") as RateAppDialogFragment

        dialog.dialog!!.findViewById<View>(R.id.btn_action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The listing uses the market scheme with the app's own package id.
        assertEquals("market://details?id=" + activity.packageName, store.dataString)
        // Exactly one true is expected, so the callback must fire once and only for the rate
        // choice.
        assertEquals(listOf(true), answers)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("RateAppDialogFragment"))
    }

    @Test
    fun laterClosesThePromptAndAnswersNo() {
        val activity = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        var answer: Boolean? = null
        // onRateClicked maps to true and onDismissed to false. If neither runs, answer stays null
        // and the first assertion fails.
        val dialog = RateAppDialogFragment.newInstance(object : RateAppDialogFragment.RateListener {
            override fun onRateClicked() { answer = true }
            override fun onDismissed() { answer = false }
        })
        dialog.show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.dialog!!.findViewById<View>(R.id.btn_dismiss)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, answer)
        // Null means the dismiss path started no store page or any other activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("rate"))
    }
}
