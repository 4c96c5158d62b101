package tech.renlerex.shopx.ui.activities

import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.ActivityMapsBinding
import app.customer.api.CustomerApi
import com.google.android.gms.maps.SupportMapFragment
import androidx.recyclerview.widget.RecyclerView
import dialogs.DeleteAddressBottomSheet
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.ui.activities.map.MapsActivity
import tech.renlerex.shopx.ui.address.AddAddressActivity

/** Saved addresses are listed and deleted; a new one's place is pinned on the map. */
@RunWith(RobolectricTestRunner::class)
class AddressesTest : ServerTest() {
    @Test
    fun savedAddressesAreListedAndOneIsDeleted() {
        val token = signedInCustomer().also { PaySupport.keepCustomer() }
        for (street in listOf("Nile St", "Tahrir St")) {
            call("POST", "/api/customer/delivery-addresses",
                JSONObject().put("street", street).put("building", "5").put("sub_district_id", "sd-zam-1").toString(), token)
        }
        val activity = Robolectric.buildActivity(AddressesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_addresses)!!
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("5 Nile St", list.getChildAt(0).findViewById<TextView>(R.id.tv_address_details)!!.text.toString())

        // Swiping a row opens the delete sheet for that row's address; its delete button removes it.
        PaySupport.swipe(list, 0)
        waitFor { activity.supportFragmentManager.fragments.any { it is DeleteAddressBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.first { it is DeleteAddressBottomSheet } as DeleteAddressBottomSheet
        sheet.requireView().findViewById<android.view.View>(R.id.btn_delete_order)!!.performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        val left = JSONArray(call("GET", "/api/customer/delivery-addresses", null, token).toString())
        assertEquals("Tahrir St", left.getJSONObject(0).getString("street"))
    }

    @Test
    fun thePinnedPlaceGoesToTheAddressFormWithItsCoordinates() {
        signedInCustomer()
        deviceInCairo()
        val store = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!.store!!
        val host = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        MapsActivity.startForActivity(host, store, "", DeliveryAddress())
        val maps = Robolectric.buildActivity(MapsActivity::class.java, nextScreenAfter(host)).setup().get()
        assertTrue(maps.supportFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)

        // The pin's place is confirmed with the screen's action button.
        val binding = DataBindingUtil.getBinding<ActivityMapsBinding>(maps.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.actionButton.performClick()
        val form = nextScreenAfter(maps)!!
        assertEquals(AddAddressActivity::class.java.name, form.component?.className)
        val address = form.getParcelableExtra<DeliveryAddress>("delivery_address")!!
        assertNotNull(address.lat)
        assertNotNull(address.lng)
    }
}
