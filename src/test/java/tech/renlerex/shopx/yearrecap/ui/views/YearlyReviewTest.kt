package tech.renlerex.shopx.yearrecap.ui.views

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.buyEspressos
import yearrecap.ui.YearRecapCellType

/** The yearly review pages through the customer's year as the server counts it, and shares a page. */
@RunWith(RobolectricTestRunner::class)
class YearlyReviewTest : ServerTest() {
    @Test
    fun reviewShowsTheCustomersYearFromTheServer() {
        // Two espressos picked up at Bean House: 60 points.
        buyEspressos(signedInCustomer(), 2)

        // The "screen_year_recap" route opens it with the route's name as its source.
        val intent = YearRecapActivity.createIntent(RuntimeEnvironment.getApplication(), "screen_year_recap")
        val activity = Robolectric.buildActivity(YearRecapActivity::class.java, intent).setup().get()
        val pages = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(waitFor { pages.adapter != null })

        fun page(type: YearRecapCellType): View {
            val position = (0 until pages.adapter!!.itemCount).first { pages.adapter!!.getItemViewType(it) == type.value }
            pages.scrollToPosition(position)
            pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pages.layout(0, 0, 1080, 1920)
            return pages.findViewHolderForAdapterPosition(position)!!.itemView
        }
        assertEquals("60", page(YearRecapCellType.LOYALITY).findViewById<TextView>(R.id.linearText)!!.text.toString())
        assertEquals("Bean House", page(YearRecapCellType.FAVORITE_RESTAURANT).findViewById<TextView>(R.id.shapeTitleText)!!.text.toString())
        // Its one order took a promo code (the cashback): a money saver.
        assertEquals(activity.getString(R.string.title_money_saver), page(YearRecapCellType.CHARACTER_DETAILS).findViewById<TextView>(R.id.titleText)!!.text.toString())

        // Sharing a page hands a picture of its content to the share sheet.
        page(YearRecapCellType.LOYALITY).findViewById<View>(R.id.rightLayout)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.toString().startsWith("content://tech.renlerex.shopx.provider/"))
    }
}
