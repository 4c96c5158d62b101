package tech.renlerex.shopx.features.pickupBranches.view

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.view.View
import app.prefs.UserKeyValueStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import app.modifiers.PickupLocation
import java.util.Locale

/** A store's branches screen (opened from a store card) lists the store's branches the server gives for where the customer is, with their names and distances, under its title and over its confirm button. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PickupBranchesTest.CairoGeocoder::class])
class PickupBranchesTest : ServerTest() {
    /** The device's geocoder: land is in Egypt; (0, 0) is open sea, with no address. */
    @Implements(Geocoder::class)
    class CairoGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            if (latitude == 0.0 && longitude == 0.0) emptyList()
            else listOf(Address(Locale.ENGLISH).apply { countryCode = "EG"; this.latitude = latitude; this.longitude = longitude })
    }

    @Test
    fun branchesScreenListsTheStoresBranches() {
        signedInCustomer()
        // The last place the app located the customer (Zamalek).
        runBlocking { GlobalContext.get().get<UserKeyValueStore>().saveLastLocation(Location("gps").apply { latitude = 30.06; longitude = 31.22 }) }

        val intent = PickupBranchesActivity.newIntent(RuntimeEnvironment.getApplication(), "st-bean", "Bean House", sourceOfOpen = "whats_next")
        val activity = Robolectric.buildActivity(PickupBranchesActivity::class.java, intent).setup().get()

        val list = activity.binding.shimmerList
        assertTrue(waitFor { list.adapter?.itemCount == 2 })
        // Each row shows its branch's name and how far it is.
        assertTrue(shown(list).containsAll(listOf("Bean House Zamalek", "291 m away", "Bean House Maadi", "11.7 km away")))
        assertEquals(activity.getString(R.string.choose_branch), activity.binding.titleText.text.toString())
        assertEquals(View.GONE, activity.binding.valueText.visibility)
        assertEquals(activity.getString(R.string.confirm_branch), activity.binding.subtitleText.text.toString())
        // The nearest branch is selected, and the confirm button opens the store at it.
        activity.binding.subtitleText.performClick()
        val store = nextScreenAfter(activity)!!
        assertEquals(StoreMainActivity::class.java.name, store.component?.className)
        assertEquals("br-bean-zam", store.getParcelableExtra<PickupLocation>(StoreMainActivity.EXTRA_PICKUP_LOCATION)!!.branch!!.id)
    }
}
