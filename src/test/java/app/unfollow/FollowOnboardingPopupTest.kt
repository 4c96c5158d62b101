/*
 * Drives the main screen with the explore tab turned on through remote config. It checks that the
 * follow onboarding sheet appears on the first explore visit, that its buttons close it onto
 * explore, and that a later explore screen does not show it. The sheet is read from the content
 * container and the tab from the fragment container.
 */
package app.unfollow

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MainTabs.MainTab
import app.explore4.ExploreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity

/**
 * The follow onboarding sheet that the explore tab opens on a customer's first visit (marked shown
 * under the id the main screen keeps for the customer): its explore button takes the customer to
 * explore, its close button closes it, and a later visit does not show it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class FollowOnboardingPopupTest : ServerTest() {
    /**
     * Explore is enabled before each test.
     */
    @Before
    fun exploreTabOn() = FirebaseRemoteConfig.getInstance().setValue("enable_explore_tab", true)

    /**
     * The value is cleared afterwards so that later tests get the default config.
     */
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    /**
     * The safe cast yields null both when nothing is in the content container and when something
     * other than the sheet is there.
     */
    private fun sheet(main: CustomerMainActivity) = main.supportFragmentManager.findFragmentById(android.R.id.content) as? FollowOnboardingPopup

    private fun tab(main: CustomerMainActivity) = main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container)

    /**
     * The intent's tab name makes the main screen open directly on explore.
     */
    private fun exploreScreen() = Robolectric.buildActivity(CustomerMainActivity::class.java,
        CustomerMainActivity.newIntent(RuntimeEnvironment.getApplication(), MainTab.EXPLORE.name)).setup().get()

    @Test
    fun firstVisitShowsTheSheetWhoseExploreButtonGoesToExploreAndALaterVisitDoesNot() {
        signedInCustomer()
        // With a signed-in customer, the splash screen must hand over to the main screen.
        val start = nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())!!
        assertEquals(CustomerMainActivity::class.java.name, start.component?.className)
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, start).setup().get()
        // The main screen keeps the id of the customer it has read.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("shared", Context.MODE_PRIVATE)
        // The sheet is marked as shown under this stored id, so the test waits until the main
        // screen has written it before visiting explore.
        assertTrue(waitFor { !prefs.getString("userid", null).isNullOrEmpty() })
        // The sheet is absent while the home tab is shown.
        assertNull(sheet(main))

        // Selecting the bottom navigation item opens the explore tab, the same path a tap takes.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.menu_item_explore
        assertTrue(waitFor { sheet(main)?.isResumed == true })
        // secondaryButton is the sheet's explore button; tapping it removes the sheet and leaves
        // explore as the tab.
        tap(sheet(main)!!.binding.secondaryButton)
        assertTrue(waitFor { sheet(main) == null && tab(main) is ExploreFragment })

        val later = exploreScreen()
        // A second main screen reads the same shared preferences as the first.
        val list = (tab(later) as ExploreFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waiting for rows in the list means the tab has finished loading, so the absent sheet
        // below is not simply one that has not been shown yet.
        assertTrue(waitFor { list.childCount > 0 })
        assertNull(sheet(later))
    }

    @Test
    fun theSheetsCloseButtonClosesIt() {
        signedInCustomer()
        // This test opens explore directly without waiting for the stored id, and the sheet still
        // appears.
        val main = exploreScreen()
        assertTrue(waitFor { sheet(main)?.isResumed == true })
        tap(sheet(main)!!.binding.closeIcon)
        assertTrue(waitFor { sheet(main) == null })
        assertTrue(tab(main) is ExploreFragment)
    }
}
