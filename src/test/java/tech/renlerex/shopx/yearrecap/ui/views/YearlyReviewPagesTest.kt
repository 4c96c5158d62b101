/*
 * Opens the yearly review through the same route-named intent in both tests and checks what the
 * server's answer leads to. For a signed-in customer with no orders, the page view types equal the
 * YearRecapCellType values in declaration order, minus the savings and favourite-restaurant pages.
 * With nobody signed in, the activity finishes.
 */
package tech.renlerex.shopx.yearrecap.ui.views

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import yearrecap.ui.YearRecapCellType

/** Which pages the yearly review shows, and when it closes instead. */
@RunWith(RobolectricTestRunner::class)
class YearlyReviewPagesTest : ServerTest() {
    private fun open() = Robolectric.buildActivity(
        YearRecapActivity::class.java,
        YearRecapActivity.createIntent(RuntimeEnvironment.getApplication(), "screen_year_recap")
    ).setup().get()

    @Test
    fun aYearWithoutOrdersLeavesOutTheSavingsAndFavouriteStorePages() {
        // Signed in but with no purchases, so the year has no orders.
        signedInCustomer()
        val activity = open()
        val pages = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(waitFor { pages.adapter != null })
        val types = (0 until pages.adapter!!.itemCount).map { pages.adapter!!.getItemViewType(it) }
        // values() keeps declaration order, so this list also fixes the expected page order.
        val expected = YearRecapCellType.values().filter { it != YearRecapCellType.SAVED_MONEY && it != YearRecapCellType.FAVORITE_RESTAURANT }
        assertEquals(expected.map { it.value }, types)
    }

    @Test
    fun aReviewTheServerRefusesClosesTheScreen() {
        // Nobody signed in: the server answers 401.
        val activity = open()
        assertTrue(waitFor { activity.isFinishing })
    }
}
