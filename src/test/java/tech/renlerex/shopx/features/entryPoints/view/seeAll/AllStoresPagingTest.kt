package tech.renlerex.shopx.features.entryPoints.view.seeAll

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity

/**
 * "See all" of the home screen's "Near you" list (here in Smouha, Alexandria) pages its stores
 * from the server's section data url: the first page shows, scrolling to the end brings the next,
 * and the last page ends the list.
 */
@RunWith(RobolectricTestRunner::class)
class AllStoresPagingTest : ServerTest() {
    private fun names(v: View): List<String> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { names(g.getChildAt(it)) } }
        ?: listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** "See all" of the home's "Near you" section, as the home opens it. */
    private fun seeAllNearby(): EntryPointsAllStoresActivity {
        val token = signedInCustomer()
        val (lat, lng) = 31.215 to 29.945
        val layout = call("GET", "api/customer/entry-points/screen-layout?variant=1&ordering_type=pickup&country_iso_code=eg&sub_district_id=&lat=$lat&lng=$lng&layout_version=1", null, token)
        val nearby = layout.asJsonObject["sections"].asJsonArray.map { it.asJsonObject }.first { it["key"].asString == "nearby" }
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }
        val intent = EntryPointsAllStoresActivity.forStorePaging(RuntimeEnvironment.getApplication(), "Near you", here, null,
            nearby["data_url"].asString, false, "nearby")
        return Robolectric.buildActivity(EntryPointsAllStoresActivity::class.java, intent).setup().get()
    }

    @Test
    fun scrollingToTheEndBringsTheNextPageUntilTheLast() {
        val list = seeAllNearby().findViewById<RecyclerView>(R.id.rv_all_stores)!!
        val count = { list.adapter!!.itemCount }
        // The first page: the server's 8 nearest stores, nearest first.
        assertTrue(waitFor { listOf("Grill Yard", "Corniche Crepes").all { it in names(list) } })
        assertEquals(8, count())
        assertTrue("Anfushi Seafood" !in names(list))

        // Scrolling to its end brings the next (last) page: the 2 stores left.
        assertTrue(waitFor { list.scrollToPosition(count() - 1); "Anfushi Seafood" in names(list) })
        assertTrue("Citadel Waffles" in names(list))
        // After the last page nothing more is loaded, however far the list is scrolled.
        assertFalse(waitFor(10) { list.scrollToPosition(count() - 1); count() != 10 })
    }

    @Test
    fun aTappedStoreOpensItsBranches() {
        val screen = seeAllNearby()
        val list = screen.findViewById<RecyclerView>(R.id.rv_all_stores)!!
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Grill Yard" in names(it) } }
        assertTrue(waitFor { row() != null })
        row()!!.performClick()
        val next = nextScreenAfter(screen)!!
        assertEquals(PickupBranchesActivity::class.java.name, next.component?.className)
        assertEquals("st-grill", next.getStringExtra("EXTRA_STORE_ID"))
    }
}
