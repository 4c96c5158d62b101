package app.explore3

import android.content.pm.PackageManager
import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import app.analytics.MainTabs.MainTab
import app.explore5.StoreSearchAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.SyncManager
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

/**
 * The main screen's explore tab with the new sign-up flow on: with the location refused it pages
 * through the stores of the customer's country (12 in Egypt, 10 a page), the next page arriving
 * when the list is scrolled to its end, and the search narrows them, down to the no-match state.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreExperimentTest : ServerTest() {
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    /** Waits as waitFor does, with the screen's clock running too (typing and the query wait 300 ms each). */
    private fun settle(condition: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** Opens the explore tab as the main screen does; the customer refuses the location. */
    private fun openExplore(): Pair<CustomerMainActivity, ExploreExperimentFragment> {
        val app = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setValue("enable_explore_tab", true)
        FirebaseRemoteConfig.getInstance().setValue("new_v3_signup", true)
        signedInCustomer()
        // Signing in syncs the customer into the app, as AuthSync does.
        SyncManager.obtain(app).startSyncFromPrefs(app)
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, CustomerMainActivity.newIntent(app, MainTab.EXPLORE.name)).setup().get()
        // Refused, the location gives way to the customer's country.
        val asked = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        return main to main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as ExploreExperimentFragment
    }

    private fun names(explore: ExploreExperimentFragment) =
        ((explore.binding.recyclerView.adapter as ConcatAdapter).adapters.last() as StoreSearchAdapter).snapshot().items.map { it.enName }

    @Test
    fun listsTheStoresPageByPageAndTheSearchNarrowsThem() {
        val (main, explore) = openExplore()
        val list = explore.binding.recyclerView
        val names = { names(explore) }

        assertTrue(settle { names().size == 10 && list.isShown })
        assertTrue("Palm & Roast" !in names())
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(waitFor { names().size == 12 })
        assertEquals(12, names().toSet().size)

        explore.binding.searchInput.setText("Grill")
        assertTrue(settle { names() == listOf("Grill Yard") && list.isShown })
        explore.binding.searchInput.setText("Pizza")
        val noMatch = main.getString(R.string.we_didn_t_find_a_match)
        assertTrue(settle { explore.binding.emptyText.text.toString() == noMatch && explore.binding.container.isShown })
        assertFalse(list.isShown)
    }

    @Test
    fun aSearchShorterThanTwoLettersListsAllTheStoresAgain() {
        val (_, explore) = openExplore()
        assertTrue(settle { names(explore).size == 10 })
        explore.binding.searchInput.setText("Grill")
        assertTrue(settle { names(explore) == listOf("Grill Yard") })
        // Searched for, "q" would find no more than three stores.
        explore.binding.searchInput.setText("Q")
        assertTrue(settle { names(explore).size == 10 })
    }
}
