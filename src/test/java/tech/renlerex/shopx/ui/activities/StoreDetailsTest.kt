/*
 * Drives the customer app under Robolectric against the ServerTest server, checking Bean House's
 * follow state in two places: the explore list's row and the server's get-store answer. In the
 * follow tests, openExplore must run first. It sets the remote-config flags, signs a customer in
 * and stores the token that bean() sends, so calling bean() earlier throws on the lateinit token.
 * Rows are found by the shown text they contain, not by adapter position, and each check on
 * asynchronous work polls through waitFor. The about screen is reached only through the main
 * screen's routing of a DeepLink, then built from the intent the host started.
 */
package tech.renlerex.shopx.ui.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MainTabs.MainTab
import app.explore4.ExploreFragment
import app.push.StatusEvent
import app.routing2.DeepLink
import app.unfollow.UnfollowConfirmationFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest

/**
 * Store details from the explore tab of the main screen: a store row's follow control follows the
 * store on the server, tapping it again asks for confirmation (UnfollowConfirmationFragment) before
 * unfollowing; and the store's about screen, opened by its deep link route, shows the server's name,
 * bio and branches, and its own store again when a sync comes after the about screen of another.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class StoreDetailsTest : ServerTest() {
    /**
     * Session token of the signed-in customer, set by openExplore or by the about-screen test
     * itself; bean() sends it with each get-store call.
     */
    private lateinit var token: String

    /**
     * Runs after every test, clearing the flags openExplore sets on the shared
     * FirebaseRemoteConfig instance so they do not reach the next test.
     */
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    /**
     * Collects the text of every shown TextView under v, depth first in child order. A ViewGroup
     * adds only its children's texts, and a hidden or non-text leaf adds nothing. For example, a
     * row with a shown "Bean House" label and a hidden count gives listOf("Bean House").
     */
    private fun names(v: View): List<String> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { names(g.getChildAt(it)) } }
        ?: listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** The server's view of Bean House for this customer. */
    private fun bean(): JsonObject = call("POST", "api/customer/get-store", """{"store_id":"st-bean"}""", token).asJsonObject["store"].asJsonObject

    /**
     * Sets both flags and signs in before building the main screen on the explore tab. It returns
     * only after a Bean House row is attached, so callers can use beanRow(list)!! straight away.
     */
    private fun openExplore(): Pair<CustomerMainActivity, RecyclerView> {
        FirebaseRemoteConfig.getInstance().setValue("enable_explore_tab", true)
        FirebaseRemoteConfig.getInstance().setValue("enable_follow_store", true)
        token = signedInCustomer()
        val intent = CustomerMainActivity.newIntent(RuntimeEnvironment.getApplication(), MainTab.EXPLORE.name)
        // setup() takes the activity through create, start and resume, so the explore fragment is
        // already in fl_fragment_container on the next line.
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup().get()
        val explore = main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as ExploreFragment
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(waitFor { beanRow(list) != null })
        return main to list
    }

    /**
     * Searches only the children the RecyclerView has attached, so a row outside the laid-out area
     * is not found. The class's h3000dp qualifier gives a tall screen, where more rows fit at
     * once.
     */
    private fun beanRow(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Bean House" in names(it) }

    /**
     * Throws if the Bean House row is not attached or has no tv_follow.
     */
    private fun followLabel(list: RecyclerView) = beanRow(list)!!.findViewById<TextView>(R.id.tv_follow)!!.text.toString()

    /**
     * Null while no UnfollowConfirmationFragment is attached or while it has no view yet. The
     * tests poll it both for the dialog appearing and for it going away.
     */
    private fun confirmation(main: CustomerMainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<UnfollowConfirmationFragment>().firstOrNull()?.view

    @Test
    fun followingAndUnfollowingFromExploreChangeTheServerAndTheAboutScreenShowsTheStore() {
        val (main, list) = openExplore()
        // The count is read before the click so the checks are relative. If it starts at 7,
        // following must make it 8 and unfollowing 7 again, both on the server and in the row's
        // tv_num_of_followers.
        val before = bean()["followers_count"].asInt
        assertEquals("Follow", followLabel(list))

        beanRow(list)!!.findViewById<View>(R.id.cl_follow)!!.performClick()
        // The server is polled first because the click's request is asynchronous. The row's label
        // is then awaited separately.
        assertTrue(waitFor { bean()["is_followed"].asBoolean })
        assertEquals(before + 1, bean()["followers_count"].asInt)
        assertTrue(waitFor { followLabel(list) == "Following" })
        assertEquals("${before + 1}", beanRow(list)!!.findViewById<TextView>(R.id.tv_num_of_followers)!!.text.toString())

        // Tapping a followed store asks first; confirming unfollows it.
        beanRow(list)!!.findViewById<View>(R.id.cl_follow)!!.performClick()
        assertTrue(waitFor { confirmation(main) != null })
        confirmation(main)!!.findViewById<View>(R.id.unfollow)!!.performClick()
        assertTrue(waitFor { !bean()["is_followed"].asBoolean })
        assertEquals(before, bean()["followers_count"].asInt)
        // One wait covers both conditions: the label must be back to "Follow" and the dialog gone.
        assertTrue(waitFor { followLabel(list) == "Follow" && confirmation(main) == null })
        assertEquals("$before", beanRow(list)!!.findViewById<TextView>(R.id.tv_num_of_followers)!!.text.toString())

        // Branch names are awaited because the list fills asynchronously. The header and
        // description are then read without waiting.
        val about = aboutScreen("st-bean").setup().get()
        val branches = about.findViewById<RecyclerView>(R.id.rv_branches)!!
        assertTrue(waitFor { names(branches).containsAll(listOf("Bean House Zamalek", "Bean House Maadi")) })
        assertEquals("About Bean House", about.findViewById<TextView>(R.id.tv_header_about_store_name)!!.text.toString())
        assertEquals("Specialty coffee roasted every morning.", about.findViewById<TextView>(R.id.tv_store_description)!!.text.toString())
    }

    /** The store's about screen, as its route opens it. */
    private fun aboutScreen(storeId: String): ActivityController<StoreAboutActivity> {
        val link = DeepLink("""{"screen":"screen_store_about","store_id":"$storeId"}""")
        // The route travels in the "routing_details" extra of an ordinary explore-tab intent, so
        // the main screen itself decides which screen to start.
        val routed = CustomerMainActivity.newIntent(RuntimeEnvironment.getApplication(), MainTab.EXPLORE.name).putExtra("routing_details", link)
        val host = Robolectric.buildActivity(CustomerMainActivity::class.java, routed).setup().get()
        // The announcement popup that the first main screen asked for may start first.
        val next = nextScreenAfter(host, skipping = AppAnnouncementPopupActivity::class.java)
        assertEquals(StoreAboutActivity::class.java.name, next.component!!.className)
        // Returns the controller unbuilt, leaving each caller to choose the lifecycle steps. The
        // sync test later pauses, stops and restarts it.
        return Robolectric.buildActivity(StoreAboutActivity::class.java, next)
    }

    @Test
    fun anAboutScreenBackFromAnotherStoresReloadsItsOwnStoreOnASync() {
        // This test does not use openExplore, so it signs in on its own.
        token = signedInCustomer()
        val bean = aboutScreen("st-bean").setup()
        val header = bean.get().findViewById<TextView>(R.id.tv_header_about_store_name)!!
        assertTrue(waitFor { names(bean.get().findViewById(R.id.rv_branches)!!).contains("Bean House Zamalek") })
        // Pause and stop without destroy keep the Bean House screen alive in the background while
        // another store's about screen opens over it.
        bean.pause().stop()
        val grill = aboutScreen("st-grill").setup()
        assertTrue(waitFor { grill.get().findViewById<TextView>(R.id.tv_header_about_store_name)!!.text.toString() == "About Grill Yard" })
        // Grill Yard's screen is destroyed before Bean House returns, so only one about screen is
        // in the foreground when the sync event is posted.
        grill.pause().stop().destroy()
        bean.restart().resume()
        // A sync reloads the screen shown: it keeps its own store.
        EventBus.getDefault().post(StatusEvent(1))
        // This wait is inverted: waitFor(40) looks for the header changing away from Bean House,
        // and assertFalse passes only if that never happens within the limit.
        assertFalse(waitFor(40) { header.text.toString() != "About Bean House" })
    }

    @Test
    fun cancellingTheUnfollowConfirmationKeepsTheStoreFollowed() {
        val (main, list) = openExplore()
        // Following first makes the next tap on the follow control open the confirmation instead
        // of following.
        beanRow(list)!!.findViewById<View>(R.id.cl_follow)!!.performClick()
        assertTrue(waitFor { followLabel(list) == "Following" })

        beanRow(list)!!.findViewById<View>(R.id.cl_follow)!!.performClick()
        assertTrue(waitFor { confirmation(main) != null })
        confirmation(main)!!.findViewById<View>(R.id.cancel)!!.performClick()
        assertTrue(waitFor { confirmation(main) == null })
        // Cancelling must leave both the row label and the server's is_followed unchanged. The
        // server is read without waiting, since no request is expected.
        assertEquals("Following", followLabel(list))
        assertTrue(bean()["is_followed"].asBoolean)
    }
}
