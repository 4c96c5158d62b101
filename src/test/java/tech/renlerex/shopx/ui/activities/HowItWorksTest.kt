/*
 * Checks under Robolectric that the how-it-works tutorial, opened with a source-of-open extra,
 * pages through four steps with Next, hides Next on the last step, and finishes when Skip is
 * tapped.
 */
package tech.renlerex.shopx.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class HowItWorksTest : AppTest() {

    @Test
    fun nextWalksThroughTheFourStepsAndSkipCloses() {
        // As the "screen_how_it_works" route opens it.
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), HowItWorks::class.java.name)
            .putExtra("amplitude_source_of_open", "screen_how_it_works")
        // setup() takes the activity through create, start and resume, so its views and the pager
        // adapter exist before the lookups.
        val activity = Robolectric.buildActivity(HowItWorks::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vp_tutorial)!!
        val next = activity.findViewById<View>(R.id.btn_next)!!

        assertEquals(4, pager.adapter!!.count)
        // Three clicks move the pager from page 0 to page 3, and Next must still show before each
        // click.
        repeat(3) {
            assertEquals(View.VISIBLE, next.visibility)
            next.performClick()
            // Runs the work posted to the main looper, so the page change and the button update
            // settle before the next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, pager.currentItem)
        // On the last page (index 3 of 4), Next is gone rather than just hidden.
        assertEquals(View.GONE, next.visibility)

        activity.findViewById<View>(R.id.btn_skip)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
