package tech.renlerex.shopx.ui.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dialogs.DeleteAddressBottomSheet
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.address.AddAddressActivity

/**
 * Saved addresses are listed and deleted, and the new address form opens its area chooser and closes
 * (a new one is added on the zone's map: DeliveryCheckoutTest).
 */
@RunWith(RobolectricTestRunner::class)
class AddressesTest : ServerTest() {
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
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

        // The new address form: one tap on City opens the area chooser; the square at the top closes the form.
        tap(activity.findViewById(R.id.tv_add_new_address)!!)
        val form = Robolectric.buildActivity(AddAddressActivity::class.java, nextScreenAfter(activity)).setup().get()
        val city = form.findViewById<View>(R.id.tv_city)!!.let { (it.parent as ViewGroup).getChildAt((it.parent as ViewGroup).indexOfChild(it) + 1) }
        tap(city)
        assertEquals(ChooseDeliveryZoneActivity::class.java.name, nextScreenAfter(form)?.component?.className)
        tap(form.findViewById(R.id.activity_add_address_b1)!!)
        assertTrue(form.isFinishing)
    }
}
