package app.explore4

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MainTabs.MainTab
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ordering5.CustomerOrderingContainerFragment
import app.unfollow.FollowOnboardingPopup
import storesearch.SearchStoresFragment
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
import org.robolectric.annotation.Config
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

/**
 * The explore tab of the main screen (enable_explore_tab on), opened as the app opens it with the
 * EXPLORE default tab: it lists the server's stores of the first country, the location filter
 * (country, then city) narrows them to that place, a search narrows them by name (also once the keyboard's search key is pressed), and a tap on a
 * store's card opens that store's branches; a search with no match names the query in its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ExploreTest : ServerTest() {
    private val cairoStores = listOf("Bean House", "Grill Yard", "Sugar Lane")

    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    private fun names(v: View): List<String> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { names(g.getChildAt(it)) } }
        ?: listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun rowOf(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { text in names(it) }

    private fun openExplore(): Pair<CustomerMainActivity, ExploreFragment> {
        FirebaseRemoteConfig.getInstance().setValue("enable_explore_tab", true)
        signedInCustomer()
        val intent = CustomerMainActivity.newIntent(RuntimeEnvironment.getApplication(), MainTab.EXPLORE.name)
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup().get()
        return main to main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as ExploreFragment
    }

    @Test
    fun exploreListsTheServersStoresAndTheLocationFilterNarrowsThem() {
        val (main, explore) = openExplore()
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(waitFor { names(list).containsAll(cairoStores) })
        assertTrue("Palm & Roast" !in names(list))
        // Each row counts its store's branches (Bean House has two).
        assertEquals("2 Branches", rowOf(list, "Bean House").findViewById<TextView>(R.id.tv_num_of_branches)!!.text.toString())

        pick(main, explore, "Saudi Arabia", "Riyadh")
        assertTrue(waitFor { "Palm & Roast" in names(list) })
        assertTrue(names(list).none { it in cairoStores })
    }

    /** Picks a country, then a city, in the location filter; the cities shown for the country. */
    private fun pick(main: CustomerMainActivity, explore: ExploreFragment, country: String, city: String): List<String> {
        explore.binding.filterLayout.performClick()
        assertTrue(waitFor { main.supportFragmentManager.findFragmentById(R.id.fl_countryCityPicker_container) is LocationFilterFragment })
        val sheet = (main.supportFragmentManager.findFragmentById(R.id.fl_countryCityPicker_container) as LocationFilterFragment).binding
        val (countries, cities) = sheet.secondListView to sheet.listView
        assertTrue(waitFor { country in names(countries) })
        rowOf(countries, country).performClick()
        assertTrue(waitFor { city in names(cities) })
        return names(cities).also { rowOf(cities, city).performClick() }
    }

    @Test
    fun citiesGoByNameAndComingSoonStoresComeLast() {
        val (main, explore) = openExplore()
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(waitFor { names(list).containsAll(cairoStores) })
        // The server sends Cairo before Alexandria, and Alexandria's coming-soon store first.
        assertEquals(listOf("Alexandria", "Cairo"), pick(main, explore, "Egypt", "Alexandria").filter { it == "Alexandria" || it == "Cairo" })
        val stores = { (list.adapter as StoreExploreAdapter).currentList.map { it.englishName } }
        assertTrue(waitFor { "Harbour Fish" in stores() })
        assertEquals("Corniche Crepes", stores().last())
    }

    @Test
    fun aTapOnAStoresCardOpensThatStoresBranches() {
        val (main, explore) = openExplore()
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(waitFor { "Grill Yard" in names(list) })
        // A tap on the card's name reaches the nearest view that takes taps, as a finger's would.
        val name = rowOf(list, "Grill Yard").findViewById<View>(R.id.tv_name)!!
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        var opened: android.content.Intent? = null
        assertTrue(waitFor { opened = shadowOf(main.application).nextStartedActivity?.takeIf { it.component?.className == PickupBranchesActivity::class.java.name } ?: opened; opened != null })
        assertEquals("st-grill", opened!!.getStringExtra("EXTRA_STORE_ID"))
    }

    @Test
    fun searchNarrowsTheListByNameAndSaysWhenNothingMatches() {
        val (_, explore) = openExplore()
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(waitFor { names(list).containsAll(cairoStores) })

        val search = explore.requireView().findViewById<EditText>(R.id.et_search)!!
        search.setText("Grill")
        assertTrue(waitFor { names(list).filter { it in cairoStores } == listOf("Grill Yard") })
        // The keyboard's search key keeps that result.
        explore.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(waitFor(20) { names(list).filter { it in cairoStores } != listOf("Grill Yard") })

        // The no-results message names the query; once the search is cleared the query shows nowhere.
        search.setText("Pizza")
        assertTrue(waitFor { explore.binding.labelSix.isShown })
        assertEquals(listOf(explore.getString(R.string.no_results_found_for), "Pizza", explore.getString(R.string.explore_clear_search)), names(explore.binding.emptyLayout))
        search.setText("")
        assertTrue(waitFor { names(list).containsAll(cairoStores) })
        assertTrue("Pizza" !in names(explore.requireView()))
    }

    @Test
    fun backClosesAnOpenSearchAlsoWithTheOrderingTabsSearchLeftOpen() {
        val (main, explore) = openExplore()
        // The first visit's follow sheet is closed, the ordering tab's search opened, then the explore tab again.
        val sheet = { main.supportFragmentManager.findFragmentById(android.R.id.content) as? FollowOnboardingPopup }
        assertTrue(waitFor { sheet()?.isResumed == true })
        tap(sheet()!!.binding.closeIcon)
        assertTrue(waitFor { sheet() == null })
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        tabs.selectedItemId = R.id.menu_item_ordering
        val ordering = { main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as? CustomerOrderingContainerFragment }
        assertTrue(waitFor { ordering()?.childFragment?.view != null })
        ordering()!!.childFragment!!.requireView().findViewById<View>(R.id.layout_search_and_cuisine)!!.findViewById<View>(R.id.cl_search)!!.performClick()
        assertTrue(waitFor { ordering()?.childFragment is SearchStoresFragment })
        tabs.selectedItemId = R.id.menu_item_explore
        assertTrue(waitFor { explore.view != null })
        // Back with the explore search open (its box tapped, a word typed) closes that search.
        explore.binding.errorLayout.performClick()
        explore.binding.searchInput.setText("Grill")
        main.onBackPressed()
        assertEquals("", explore.binding.searchInput.text.toString())
        assertFalse(main.isFinishing)
    }
}
