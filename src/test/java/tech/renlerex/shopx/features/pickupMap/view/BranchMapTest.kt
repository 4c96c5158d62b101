/*
 * Drives the pickup branch map through Robolectric against the server that ServerTest answers
 * with. One test walks from the map button in the customer home list to PickupMapActivity, filters
 * the markers with a chip and follows a marker tap to StoreMainActivity. A second test opens the
 * map straight from PickupMapNavigator without deviceInCairo. A third opens the older
 * BranchesMapActivity with its branches passed in the intent. Each test gets its GoogleMap from
 * the SupportMapFragment callback and reads markers only after waitFor reports the expected ones.
 * The remote config values a test sets are cleared after every test.
 */
package tech.renlerex.shopx.features.pickupMap.view

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.modifiers.PickupLocation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import pickup.map.nav.PickupMapNavigator
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreMarker
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.GiftInboxConversationActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import tech.renlerex.shopx.ui.activities.branchesMap.BranchesMapActivity

/**
 * From the home screen the map button of the store filters opens the branch map at the customer's
 * location: the server's branches there become markers, a filter chip narrows them, and tapping a
 * marker shows the branch's card, whose tap opens its store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class BranchMapTest : ServerTest() {
    /**
     * Runs after each test so the timer value set in the first test does not carry into later
     * tests in the same process.
     */
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    /**
     * Flattens a view tree depth first, each parent before its children, so a search can reach
     * views nested inside RecyclerView rows; a view that is not a ViewGroup yields just itself.
     * For a list of two rows holding one button each, the result is list, row1, button1, row2,
     * button2.
     */
    private fun rows(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())

    // Branches near Cairo in the server's seed: Bean House (a cafe) in Zamalek and Maadi, Grill Yard and Sugar Lane in Zamalek.
    private val beanZamalek = LatLng(30.0626, 31.2197)
    private val beanMaadi = LatLng(29.9602, 31.2569)
    private val grillZamalek = LatLng(30.059, 31.224)
    private val sugarZamalek = LatLng(30.064, 31.216)

    @Test
    fun mapShowsTheBranchesNearbyFiltersThemAndOpensATappedBranchsStore() {
        // Set before the home screen is built so the screen reads it when it starts; clearConfig
        // removes it afterwards.
        FirebaseRemoteConfig.getInstance().setValue("whats_next_onboarding_timer", 1)
        signedInCustomer()
        deviceInCairo()
        // The main screen is built from the intent the splash screen starts, so it gets the same
        // extras as a real launch.
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java,
            nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
        // The map button is inside one of the home fragment's list rows, not in the fragment's own
        // layout, so the search starts at its RecyclerView.
        val list = main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // A lambda so each call searches the rows as they are bound at that moment; isShown skips
        // a copy that exists but is not visible.
        val openMap = { rows(list).firstOrNull { it.id == R.id.btn_open_map && it.isShown } }
        assertTrue(waitFor { openMap() != null })
        openMap()!!.performClick()
        // Screens the home screen starts meanwhile (its announcement) are left aside.
        val intent = nextScreenAfter(main, skipping = GiftInboxConversationActivity::class.java)
        assertEquals(PickupMapActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(PickupMapActivity::class.java, intent).setup().get()
        // Filled by the getMapAsync callback and null until the fragment delivers the map, which
        // is why every read goes through waitFor first.
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        val pins = { map!!.markers.map { it.position } }
        // containsAll lets other markers be present besides these four.
        assertTrue(waitFor { map != null && pins().containsAll(listOf(beanZamalek, beanMaadi, grillZamalek, sugarZamalek)) })
        // deviceInCairo ran before this screen opened, so the my-location layer is expected on;
        // the second test skips that call and expects it off.
        assertTrue(map!!.isMyLocationEnabled)

        // The "Cafes" chip keeps Bean House's branches and drops the others.
        val chips = screen.binding.rvBranches
        // Finds the chip's label by its exact text; the view that gets clicked is the label's
        // ancestor whose parent is the chip list.
        val cafes = { rows(chips).firstOrNull { it is TextView && it.text == "Cafes" } }
        // Scrolling to position 2 brings the chip into the laid-out rows before the search.
        chips.scrollToPosition(2)
        assertTrue(waitFor { cafes() != null })
        // Walks up the parents from the label to the item view that is a direct child of the chip
        // list and clicks that whole item, not the inner text.
        generateSequence(cafes()) { it.parent as? View }.first { it.parent == chips }.performClick()
        // Both halves are needed: the two cafe pins must stay and the other two must be gone.
        assertTrue(waitFor { pins().containsAll(listOf(beanZamalek, beanMaadi)) && grillZamalek !in pins() && sugarZamalek !in pins() })

        // The marker click is dispatched on the map itself, on the marker at the Zamalek cafe
        // position.
        map!!.performMarkerClick(map!!.markers.first { it.position == beanZamalek })
        val card = screen.binding.cvTop
        assertTrue(waitFor { card.isShown })
        assertEquals("Bean House", screen.binding.tvLabel4.text.toString())
        // Screens the home screen started meanwhile (its announcement) are left aside.
        while (shadowOf(main.application).nextStartedActivity != null) Unit
        // The queue of started screens was drained just above, so nextScreenAfter below reads the
        // store screen this tap opens and not an earlier intent.
        card.performClick()
        val store = nextScreenAfter(screen)!!
        assertEquals(StoreMainActivity::class.java.name, store.component?.className)
        // One extra under pickup_location carries both the store and the branch, so the pair
        // checks both ids in a single assertion.
        val opened = store.getParcelableExtra<PickupLocation>("pickup_location")!!
        assertEquals("st-bean" to "br-bean-zam", opened.store!!.id to opened.branch!!.id)
    }

    @Test
    fun withoutLocationPermissionTheMapShowsTheBranchesButNoMyLocationLayer() {
        signedInCustomer()
        // A fixed location passed straight to the navigator, with no home screen and no
        // deviceInCairo call.
        val cairo = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.06; longitude = 31.22 }
        PickupMapNavigator().showPickupMap(cairo)
        // The navigator starts the screen from the application, so its intent is read from the
        // application's queue of started activities.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(PickupMapActivity::class.java, intent).setup().get()
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // The map is used only after at least the Zamalek cafe marker has appeared.
        assertTrue(waitFor { map != null && map!!.markers.any { it.position == beanZamalek } })
        assertFalse(map!!.isMyLocationEnabled)
        assertFalse(map!!.uiSettings.isMyLocationButtonEnabled)
    }

    @Test
    fun theOlderBranchesMapShowsTheBranchesItIsOpenedWith() {
        val cairo = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.06; longitude = 31.22 }
        val bean = Store().apply { id = "st-bean"; enName = "Bean House" }
        // The older screen takes its branches from a parcelable list in the intent, here a single
        // StoreMarker at the Zamalek cafe position.
        val branches = arrayListOf(StoreMarker(bean, Branch().apply { id = "br-bean-zam"; locationLatitude = beanZamalek.latitude; locationLongitude = beanZamalek.longitude }))
        val intent = Intent(RuntimeEnvironment.getApplication(), BranchesMapActivity::class.java)
            .putExtra("current_location", cairo).putParcelableArrayListExtra("bundle_key_map_branches", branches)
        val screen = Robolectric.buildActivity(BranchesMapActivity::class.java, intent).setup().get()
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Only the one marker built above is looked for.
        assertTrue(waitFor { map != null && map!!.markers.any { it.position == beanZamalek } })
    }
}
