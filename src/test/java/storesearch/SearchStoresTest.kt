package storesearch

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ordering5.CustomerOrderingContainerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import java.time.Duration

/**
 * The ordering tab's search field opens the store search: a word finds the server's matching stores,
 * is kept and offered again when the search reopens, and a word with no match shows the not-found state.
 */
@RunWith(RobolectricTestRunner::class)
class SearchStoresTest : ServerTest() {
    private lateinit var main: CustomerMainActivity

    /** The main screen's ordering tab, as a signed-in customer's start opens it. */
    private fun orderingContainer(): CustomerOrderingContainerFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main = Robolectric.buildActivity(CustomerMainActivity::class.java, nextScreenAfter(splash)!!).setup().get()
        return main.supportFragmentManager.fragments.filterIsInstance<CustomerOrderingContainerFragment>().single()
    }

    /** The header's search field, clicked, opens the search screen. */
    private fun openSearch(container: CustomerOrderingContainerFragment): View {
        assertTrue(waitFor { container.childFragment?.view?.findViewById<View>(R.id.layout_search_and_cuisine) != null })
        container.childFragment!!.requireView().findViewById<View>(R.id.layout_search_and_cuisine)!!.findViewById<View>(R.id.cl_search)!!.performClick()
        assertTrue(waitFor { (container.childFragment as? SearchStoresFragment)?.view != null })
        return container.childFragment!!.requireView()
    }

    private fun search(screen: View, word: String) {
        val input = screen.findViewById<EditText>(R.id.et_search)!!
        assertTrue(waitFor { input.isEnabled })
        input.setText(word)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The screen waits for typing to pause before it asks the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun aWordFindsTheServersStoresIsKeptAndAWordWithNoMatchShowsNotFound() {
        deviceInCairo()
        signedInCustomer()
        val container = orderingContainer()
        var screen = openSearch(container)
        search(screen, "bean")
        val stores = screen.findViewById<RecyclerView>(R.id.rv_stores)!!
        assertTrue(waitFor { "Bean House" in shown(stores) })
        assertTrue("Grill Yard" !in shown(stores))

        // Back to the store lists and into the search again: the word is offered as a recent search.
        main.onBackPressed()
        screen = openSearch(container)
        val recent = screen.findViewById<RecyclerView>(R.id.rv_recent_search)!!
        assertTrue(waitFor { "bean" in shown(recent) })
        assertTrue(screen.findViewById<View>(R.id.recent_search_group)!!.visibility == View.VISIBLE)

        // A word no store matches shows the not-found state.
        // It shows once the screen's follow-up request (the search cleared, 300 ms after the empty answer) is answered.
        search(screen, "zzzz")
        assertTrue(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.findViewById<View>(R.id.no_results_group)!!.visibility == View.VISIBLE
        })
    }
}
