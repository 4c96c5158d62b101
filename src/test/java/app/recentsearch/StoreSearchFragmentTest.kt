package app.recentsearch

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ordering5.CustomerOrderingContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity

/**
 * The ordering tab on delivery (selector type 1): its search field hands the zone's stores to the
 * store search, where a word shows the matching stores, is offered again when the search reopens,
 * and a word with no match shows the no-results state; a store's tags show in sorted order, and a
 * word searched again moves to the front of the recent searches.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSearchFragmentTest : ServerTest() {
    private lateinit var main: CustomerMainActivity

    /** A signed-in customer's start: the main screen's ordering tab, switched to delivery. */
    private fun deliveryTab(): CustomerOrderingContainerFragment {
        signedInCustomer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main = Robolectric.buildActivity(CustomerMainActivity::class.java, nextScreenAfter(splash)!!).setup().get()
        val container = main.supportFragmentManager.fragments.filterIsInstance<CustomerOrderingContainerFragment>().single()
        assertTrue(waitFor { container.childFragment?.view?.findViewById<View>(R.id.delivery) != null })
        container.childFragment!!.requireView().findViewById<View>(R.id.delivery)!!.performClick()
        return container
    }

    /** The header's search field, clicked, opens the store search once the zone's stores are in. */
    private fun openSearch(container: CustomerOrderingContainerFragment): View {
        assertTrue(waitFor { container.childFragment?.view?.findViewById<View>(R.id.layout_search_and_cuisine) != null })
        container.childFragment!!.requireView().findViewById<View>(R.id.layout_search_and_cuisine)!!.findViewById<View>(R.id.cl_search)!!.performClick()
        assertTrue(waitFor { (container.childFragment as? StoreSearchFragment)?.view != null })
        return container.childFragment!!.requireView()
    }

    private fun search(screen: View, word: String) {
        val input = screen.findViewById<EditText>(R.id.et_search)!!
        input.setText(word)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The recent searches' words, without each row's Remove. */
    private fun recent(screen: View) = shown(screen.findViewById(R.id.rv_recent_search)!!) - listOf(main.getString(R.string.control_remove))

    /** The recent searches once [words] are searched in turn and the field is cleared. */
    private fun recentAfter(vararg words: String): List<String> {
        val screen = openSearch(deliveryTab())
        words.forEach { search(screen, it) }
        screen.findViewById<EditText>(R.id.et_search)!!.setText("")
        return recent(screen)
    }

    @Test
    fun aWordShowsItsStoresIsOfferedAgainAndAWordWithNoMatchShowsNoResults() {
        val container = deliveryTab()
        var screen = openSearch(container)
        search(screen, "bean")
        val stores = screen.findViewById<RecyclerView>(R.id.rv_stores)!!
        assertEquals(listOf("Bean House"), shown(stores).filter { it in listOf("Bean House", "Grill Yard") })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_search_for)!!.visibility)

        // Back to the zone's stores and into the search again: the word is offered as a recent search.
        main.onBackPressed()
        screen = openSearch(container)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.recent_search_group)!!.visibility)
        assertEquals(listOf("bean"), recent(screen))

        // A word no store matches shows the no-results state.
        search(screen, "zzzz")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.no_search_results_group)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_search_for)!!.visibility)
    }

    /** The recent searches keep the newest three, newest first. */
    @Test
    fun aFourthWordPushesOutTheOldest() {
        assertEquals(listOf("palm", "sugar", "grill"), recentAfter("bean", "grill", "sugar", "palm"))
    }

    /** A found store's row names its tags in sorted order (the server sends Grill Yard's as New, Fast pickup). */
    @Test
    fun aStoresTagsAreNamedInSortedOrder() {
        val screen = openSearch(deliveryTab())
        search(screen, "grill")
        val stores = screen.findViewById<RecyclerView>(R.id.rv_stores)!!
        assertTrue(waitFor { "Grill Yard" in shown(stores) })
        val row = (0 until stores.childCount).map { stores.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_store_name)?.text == "Grill Yard" }
        assertEquals("Fast pickup , New", row.findViewById<TextView>(R.id.tv_store_tags)!!.text.toString())
    }

    /** A word searched again moves to the front; the others keep their order. */
    @Test
    fun aWordSearchedAgainMovesToTheFront() {
        assertEquals(listOf("bean", "sugar", "grill"), recentAfter("bean", "grill", "sugar", "bean"))
    }
}
