/*
 * Covers the promo timer that the app keeps and the two screens it leads to.
 * `locatedCustomerWithPromo` signs a customer in, grants fine location with a GPS fix in Cairo,
 * and stores timer settings for BEANCB ending a minute from now. One test opens the brands list
 * directly and checks its rows, follower counts, title, timer and store navigation. The other two
 * start on the main screen's "more" tab and use the `whats_next` remote config variant to choose
 * where the timer leads. With "v5.1" it opens the brands list, and with "v5.0" it opens a
 * countdown bottom sheet. Remote config is cleared after each test.
 */
package tech.renlerex.shopx.experiments.whatsNext.view

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.WhatsNextPromoTimerSettings
import app.prefs.WhatsNextPromoTimerStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The promo timer the app keeps: the main screen shows it, and its countdown (v5.0) or brands list (v5.1); the brands list shows the stores the server says take the promo code. */
@RunWith(RobolectricTestRunner::class)
class GiftsTest : ServerTest() {
    /**
     * This is a getter, so each use fetches the application from Robolectric afresh.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    /**
     * Walks the tree depth-first and collects the text of every TextView, hidden ones included;
     * other leaf views contribute nothing, and a TextView's children are never visited.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A signed-in customer in Cairo; the promo screen kept the promo's timer as it started it. */
    private fun locatedCustomerWithPromo() {
        signedInCustomer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Stamps the fix with the current time, which BrandsListRulesTest's fix leaves unset.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.06; longitude = 31.22; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        }
        // The stored code, BEANCB, is the same code the brands list intent uses below.
        GlobalContext.get().get<WhatsNextPromoTimerStore>().saveSettings(
            WhatsNextPromoTimerSettings("BEANCB", "5% cashback", "5", 60_000, System.currentTimeMillis() + 60_000)
        )
    }

    @Test
    fun brandsListShowsThePromosStoresAndItsTimer() {
        locatedCustomerWithPromo()

        val activity = Robolectric.buildActivity(
            WhatsNextBrandsListActivity::class.java,
            WhatsNextBrandsListActivity.newIntent(app, "BEANCB", "5% cashback")
        ).setup().get()

        val list = activity.binding.itemsList
        // Rows arrive asynchronously, so the test waits for at least the first one before reading
        // it.
        assertTrue(waitFor { list.childCount > 0 })
        assertTrue(texts(list.getChildAt(0)).contains("Bean House"))
        // `takeIf { it.isShown }` turns a hidden followers layout into null, so the assertion
        // fails instead of reading hidden text; only the first two texts are compared.
        assertEquals(listOf("120", "followers"), list.getChildAt(0).findViewById<View>(R.id.followers_layout)!!.takeIf { it.isShown }?.let { texts(it).take(2) })
        assertEquals("5% cashback", activity.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.countdownTimer.visibility)
        // A store opens its branches.
        list.getChildAt(0).performClick()
        // The tap is checked through the store id extra on the intent that the screen launched.
        assertEquals("st-bean", nextScreenAfter(activity)?.getStringExtra("EXTRA_STORE_ID"))
    }

    @Test
    fun mainScreenTimerOpensTheBrandsListWithTheExperimentsCards() {
        // The v5.1 timer opens the brands list; the rating/distance experiment is on.
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setValue("whats_next", """{"is_enabled":true,"variant":"v5.1"}""")
        // Turns on the rating/distance experiment whose row layout (`view_full_width_store_b8`) is
        // checked below.
        remote.setValue("rating_distance", "true")
        locatedCustomerWithPromo()
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, CustomerMainActivity.newIntent(app, "more_tab")).setup().get()
        val timer = main.findViewById<View>(R.id.koinz_home_timer)!!
        assertTrue(waitFor { timer.visibility == View.VISIBLE })
        timer.performClick()
        // The intent that the timer tap launched opens the brands list, so the activity receives
        // whatever extras the main screen put on it.
        val activity = Robolectric.buildActivity(WhatsNextBrandsListActivity::class.java, nextScreenAfter(main)).setup().get()
        val list = activity.binding.itemsList
        assertTrue(waitFor { list.childCount > 0 })
        // The rating/distance experiment's row shows the store's follower count.
        val followers = list.getChildAt(0).findViewById<TextView>(R.id.view_full_width_store_b8)!!
        assertTrue(followers.isShown)
        assertEquals("120", followers.text.toString())
        // The code stands below the header's icon, the timer below the divider and the stores below the timer.
        with(activity.binding) { assertTrue(footerText.top >= headerIcon.bottom && countdownTimer.top >= divider.bottom && itemsList.top >= countdownTimer.bottom) }
    }

    @Test
    fun mainScreenTimerOpensThePromosCountdown() {
        FirebaseRemoteConfig.getInstance().setValue("whats_next", """{"is_enabled":true,"variant":"v5.0"}""")
        signedInCustomer()
        // Unlike the other tests, this one grants no location and sets no fix before storing the
        // timer.
        GlobalContext.get().get<WhatsNextPromoTimerStore>().saveSettings(
            WhatsNextPromoTimerSettings("BEANCB", "5% cashback", "5", 60_000, System.currentTimeMillis() + 60_000)
        )
        val intent = CustomerMainActivity.newIntent(app, "more_tab")
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup().get()
        val timer = main.findViewById<View>(R.id.koinz_home_timer)!!
        assertTrue(waitFor { timer.visibility == View.VISIBLE })

        timer.performClick()
        // This literal has to equal the tag the main screen uses when it shows the countdown
        // sheet, otherwise the lookup finds nothing.
        val tag = "FRAGMENT_TAG_WHATS_NEXT_COUNTDOWN_TIMER_BOTTOM_SHEET"
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag(tag)?.view != null })
        val sheet = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        // Waits again after the view exists, since the promo text may be filled in later than the
        // sheet is created.
        assertTrue(waitFor { texts(sheet).contains("5% cashback") })
    }
}
