/*
 * Runs the delivery ordering path against the server that MainThreadServerTest answers with.
 * deliveryBasket builds a basket the way the store menu does and reviewOf shows it in the basket
 * review. The review's order button then opens BasketCheckoutDeliveryActivity, or MapsActivity
 * when the customer has no address. addedOnMap plays the customer's part on the zone map and in
 * the AddAddressActivity form and returns the map's result intent. The caller then passes that
 * intent by hand with receiveResult to whichever screen started the map. Placed orders are read
 * back from the customer's active orders, and their total plus delivery fee is compared with 75,
 * which is two espressos at 30 plus the zone's fee of 15.
 */
package tech.renlerex.shopx.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketItemHolder
import app.basket.BasketManager
import app.binding.ActivityMapsBinding
import app.customer.api.CustomerApi
import app.delivery2.DeliveryZonePrefs
import app.modifiers.OrderingItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.maps.android.PolyUtil
import dialogs.AddressSelectionSheet
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.data.models.basket_models.BasketItem
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.ui.activities.map.LocationSearchActivity
import tech.renlerex.shopx.ui.activities.map.MapsActivity
import tech.renlerex.shopx.ui.address.AddAddressActivity
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity

@RunWith(RobolectricTestRunner::class)
class DeliveryCheckoutTest : MainThreadServerTest() {
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOrderGoesToTheAddressPickedInTheSheetWithTheZoneFee() {
        // The token signs the address posts that follow and the order lookups at the end.
        val token = signedInCustomer().also { PaySupport.keepCustomer() }
        // Posted in this order so the second address is the last one, which the checkout is
        // expected to open with.
        for (street in listOf("Tahrir St", "Nile St")) {
            call("POST", "api/customer/delivery-addresses", """{"street":"$street","building":"5","sub_district_id":"sd-zam-1"}""", token)
        }
        // The review's order button opens the checkout at the customer's last address in the zone.
        val activity = checkoutFrom(reviewOf(deliveryBasket(null)))
        // The checkout opens with the last address posted above.
        assertTrue(activity.findViewById<TextView>(R.id.tv_delivery_address)!!.text.contains("Nile St"))
        // Two espressos and the zone's fee of 15.
        assertTrue(activity.getTotalView().text.toString(), activity.getTotalView().text.contains("75"))

        // Change and Order now are touched as on a phone's screen.
        tap(activity.findViewById(R.id.tv_change)!!)
        var sheet: AddressSelectionSheet? = null
        // The sheet's fragment can exist before its view, so the wait checks the view as well.
        waitFor { sheet = activity.supportFragmentManager.fragments.firstOrNull { it is AddressSelectionSheet } as AddressSelectionSheet?; sheet?.view != null }
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_addresses)!!
        // Looks only at the rows currently laid out as children and returns null until the adapter
        // has bound a row with that street.
        fun row(street: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_address_details)?.text?.contains(street) == true }
        // Measure and layout are repeated inside the wait so rows bound after the data arrives
        // become children.
        waitFor { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); row("Tahrir St") != null }
        row("Tahrir St")!!.performClick()
        // The checkout's address line updates after the pick in the sheet, hence the wait before
        // the assertion.
        waitFor { activity.findViewById<TextView>(R.id.tv_delivery_address)!!.text.contains("Tahrir St") }
        assertTrue(activity.findViewById<TextView>(R.id.tv_delivery_address)!!.text.contains("Tahrir St"))

        tap(activity.getOrderingButton())
        assertEquals(CustomerTrackingActivity::class.java.name, nextScreenAfter(activity)?.component?.className)
        // The first active order, the only one this test places.
        val order = call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray[0].asJsonObject
        assertEquals("Tahrir St", order["address"].asJsonObject["street"].asString)
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so 75
        // and 75.00 would differ.
        assertEquals(0, BigDecimal("75").compareTo(order["total_invoices"].asBigDecimal + order["delivery_fees"].asBigDecimal))
    }

    /** On a phone, its text at its real size (native graphics). */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAddressOpensOnTheMapOfItsZoneWhereATypedPlaceIsFound() {
        val token = signedInCustomer().also { PaySupport.keepCustomer() }
        for (street in listOf("Tahrir St", "Nile St")) {
            call("POST", "api/customer/delivery-addresses", """{"street":"$street","building":"5","sub_district_id":"sd-zam-1"}""", token)
        }
        val zone = deliveryBasket("Nile St")
        // Opened straight from the zone's store and branch, not through the review; deliveryBasket
        // has already set the basket's address.
        val intent = BasketCheckoutDeliveryActivity.createIntent(RuntimeEnvironment.getApplication(), zone.store, zone.branch, null, null, "openFromBasketReview")
        val activity = Robolectric.buildActivity(BasketCheckoutDeliveryActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.tv_change)!!.performClick()
        var sheet: AddressSelectionSheet? = null
        waitFor { sheet = activity.supportFragmentManager.fragments.firstOrNull { it is AddressSelectionSheet } as AddressSelectionSheet?; sheet?.view != null }
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_addresses)!!
        // Two saved addresses give two rows.
        assertTrue(waitFor { list.childCount == 2 })
        // The last row's "change", scrolled into view above the sheet's new-address bar, opens that address on the map of its zone.
        list.scrollToPosition(1)
        // Idling lets the scroll finish so the view holder at position 1 exists and is in place
        // for the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tv_change_address)!!)
        val mapIntent = nextScreenAfter(activity)!!
        assertEquals(MapsActivity::class.java.name, mapIntent.component?.className)
        // The map's intent already carries the chosen address, read back with MapsActivity's own
        // helper.
        assertEquals("Nile St", MapsActivity.getDeliveryAddressResult(mapIntent)?.street)
        val maps = Robolectric.buildActivity(MapsActivity::class.java, mapIntent).setup().get()
        var map: GoogleMap? = null
        (maps.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // The zone's polygon is drawn after the map loads, so the first polygon is read only once
        // at least one exists.
        assertTrue(waitFor { map?.polygons?.isNotEmpty() == true })
        // Zamalek North's area: its centre inside, Maadi outside.
        val area = map!!.polygons[0].options.points
        // With geodesic set to false the polygon's edges are taken as rhumb lines between its
        // points.
        assertTrue(PolyUtil.containsLocation(LatLng(30.066, 31.219), area, false))
        assertFalse(PolyUtil.containsLocation(LatLng(29.96, 31.257), area, false))

        // The title searches places by the words typed; the picked one centres the map.
        maps.findViewById<TextView>(R.id.titleText)!!.performClick()
        val searchIntent = nextScreenAfter(maps)!!
        assertEquals(LocationSearchActivity::class.java.name, searchIntent.component?.className)
        val search = Robolectric.buildActivity(LocationSearchActivity::class.java, searchIntent).setup().get()
        // setText fires the field's text watchers as typing would; results arrive later, hence the
        // wait for the place's name.
        search.findViewById<EditText>(R.id.et_search)!!.setText("cairo tower")
        val places = search.findViewById<RecyclerView>(R.id.rv_locations)!!
        assertTrue(waitFor { "Cairo Tower" in shown(places) })
        places.getChildAt(0).performClick()
        assertTrue(waitFor { search.isFinishing })
        // The map and the search screen were built separately, so the search's result is passed to
        // the map by hand.
        shadowOf(maps).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        // Exact LatLng equality: the camera must sit on the picked place's coordinates.
        assertEquals(LatLng(30.0459, 31.2243), map!!.cameraPosition.target)
    }

    /** With no address in the zone the review's order button opens the zone's map, and the address added there the checkout; the checkout's sheet adds one on the same map. */
    @Test
    fun aNewAddressIsAddedOnTheZonesMapFromTheReviewAndFromTheCheckoutsSheet() {
        // No address is posted here, so the review's order button leads to the zone's map instead
        // of the checkout.
        signedInCustomer().also { PaySupport.keepCustomer() }
        // Set before the map opens, because addedOnMap expects the device's location to be found
        // inside the zone.
        deviceInCairo()
        val review = reviewOf(deliveryBasket(null))
        review.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
        val reviewMap = nextScreenAfter(review)!!
        assertEquals(MapsActivity::class.java.name, reviewMap.component?.className)
        // The review started the map, so the map's result goes back to the review, which then
        // opens the checkout.
        shadowOf(review).receiveResult(reviewMap, Activity.RESULT_OK, addedOnMap(reviewMap, "Nile St"))
        // tap = false because the order button was pressed above; the checkout is the screen the
        // review started after receiving the result.
        val checkout = checkoutFrom(review, tap = false)
        assertTrue(checkout.findViewById<TextView>(R.id.tv_delivery_address)!!.text.contains("Nile St"))

        checkout.findViewById<TextView>(R.id.tv_change)!!.performClick()
        var sheet: AddressSelectionSheet? = null
        waitFor { sheet = checkout.supportFragmentManager.fragments.firstOrNull { it is AddressSelectionSheet } as AddressSelectionSheet?; sheet?.view != null }
        // The sheet's add-new bar starts the same zone map as the review did.
        sheet!!.requireView().findViewById<View>(R.id.cl_add_new_location)!!.performClick()
        val sheetMap = nextScreenAfter(checkout)!!
        assertEquals(MapsActivity::class.java.name, sheetMap.component?.className)
        // This time the map's result goes to the checkout, which started it.
        shadowOf(checkout).receiveResult(sheetMap, Activity.RESULT_OK, addedOnMap(sheetMap, "Tahrir St"))
        // The checkout switches to the newly added address without being reopened.
        assertTrue(checkout.findViewById<TextView>(R.id.tv_delivery_address)!!.text.contains("Tahrir St"))
    }

    /** A customer who has not let the app use the location yet adds an address from the checkout's sheet: asked on the zone's map and allowed, the map finds the device and shows its confirm button. */
    @Test
    fun theZonesMapFindsTheDeviceOnceTheLocationIsAllowed() {
        val token = signedInCustomer().also { PaySupport.keepCustomer() }
        // One saved address, so the review's button opens the checkout and not the map.
        call("POST", "api/customer/delivery-addresses", """{"street":"Nile St","building":"5","sub_district_id":"sd-zam-1"}""", token)
        val checkout = checkoutFrom(reviewOf(deliveryBasket(null)))
        checkout.findViewById<TextView>(R.id.tv_change)!!.performClick()
        var sheet: AddressSelectionSheet? = null
        waitFor { sheet = checkout.supportFragmentManager.fragments.firstOrNull { it is AddressSelectionSheet } as AddressSelectionSheet?; sheet?.view != null }
        sheet!!.requireView().findViewById<View>(R.id.cl_add_new_location)!!.performClick()
        val maps = Robolectric.buildActivity(MapsActivity::class.java, nextScreenAfter(checkout)!!).setup().get()
        // The action button is read through the data binding attached to the root of the
        // activity's content view.
        val button = DataBindingUtil.getBinding<ActivityMapsBinding>(maps.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.actionButton
        // The map asks for a permission when it opens; the request is kept so it can be answered
        // with its own code and permissions.
        val asked = shadowOf(maps).lastRequestedPermission!!
        // Before any answer the confirm button stays hidden.
        assertFalse(button.isShown)
        // The device location is set only now, between the request and its answer.
        deviceInCairo()
        // Every requested permission is answered as granted.
        maps.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(waitFor { button.isShown })
    }

    /**
     * The map's answer for a new address, as the customer adds it: the card once the device's location is
     * found, a pin outside the zone refused, the pin inside confirmed, and the address form filled in and saved.
     */
    private fun addedOnMap(mapIntent: Intent, street: String): Intent {
        val maps = Robolectric.buildActivity(MapsActivity::class.java, mapIntent).setup().get()
        var map: GoogleMap? = null
        (maps.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Same binding lookup as in the permission test.
        val button = DataBindingUtil.getBinding<ActivityMapsBinding>(maps.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.actionButton
        val outside = maps.findViewById<View>(R.id.tv_outside_text)!!
        // The device's location, in the zone, shows the bottom card with its confirm button.
        assertTrue(waitFor { button.isShown && !outside.isShown })
        assertEquals(maps.getString(R.string.delivery_map_confirm_location), button.text.toString())
        // A pin in Maadi shows the outside-the-zone line and no confirm button.
        map!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(29.96, 31.257)))
        // The pin follows the camera, so moving the camera outside the zone hides the confirm
        // button and shows the outside line.
        assertTrue(waitFor { outside.isShown && !button.isShown })
        // Back inside the zone; this point is what the saved address must carry, checked at the
        // end.
        map!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(30.066, 31.219)))
        assertTrue(waitFor { button.isShown })
        button.performClick()
        val formIntent = nextScreenAfter(maps)!!
        assertEquals(AddAddressActivity::class.java.name, formIntent.component?.className)

        // The form: each field under its label; the zone's city, area and neighbourhood locked.
        val form = Robolectric.buildActivity(AddAddressActivity::class.java, formIntent).setup().get()
        // The fields have no ids of their own here: each is the sibling right after its label in
        // the same parent.
        fun field(label: Int): EditText {
            val labelView = form.findViewById<View>(label)!!
            return (labelView.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(labelView) + 1) } as EditText
        }
        val zone = listOf(R.id.tv_city, R.id.tv_area, R.id.tv_neighborhood).map { field(it) }
        // The zone fields are filled in later from the confirmed pin's zone, hence the wait.
        assertTrue(waitFor { zone.map { it.text.toString() } == listOf("Cairo", "Zamalek", "Zamalek North") })
        // The zone fields are locked, so only street, building and floor are typed.
        assertTrue(zone.none { it.isEnabled })
        field(R.id.tv_street).setText(street)
        field(R.id.tv_building).setText("5")
        field(R.id.tv_floor).setText("2")
        // The save control is the first child of the fl_save container.
        form.findViewById<ViewGroup>(R.id.fl_save)!!.getChildAt(0).performClick()
        assertTrue(waitFor { form.isFinishing })
        // The form's result is passed to the map by hand, and the map then finishes with its own
        // result.
        shadowOf(maps).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        assertTrue(maps.isFinishing)
        // The saved address is at the confirmed pin.
        val added = MapsActivity.getDeliveryAddressResult(shadowOf(maps).resultIntent)!!
        // The saved coordinates are those of the last camera position, not the device's location.
        assertEquals(LatLng(30.066, 31.219), LatLng(added.lat!!, added.lng!!))
        // Returned for the caller to pass to the screen that started this map.
        return shadowOf(maps).resultIntent
    }

    /** The basket review of a delivery basket as Bean House's delivery menu opens it for its zone, Zamalek North. */
    private fun reviewOf(zone: DeliveryLocation) = PaySupport.reviewScreen(zone.store, zone.branch, null,
        GlobalContext.get().get<CustomerApi>().getStoreSubDistricts("st-bean").execute().body()!!.first { it.id == "sd-zam-1" })

    /** The delivery checkout that the review's order button (unless already tapped) opens. */
    private fun checkoutFrom(review: BasketItemsReviewActivity, tap: Boolean = true): BasketCheckoutDeliveryActivity {
        // With tap false the caller pressed the button itself, so the next started screen is read
        // as it is.
        if (tap) review.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
        val intent = nextScreenAfter(review)
        // The assertion fails here if the review opened the map instead, for example when the
        // customer has no address.
        assertEquals(BasketCheckoutDeliveryActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(BasketCheckoutDeliveryActivity::class.java, intent).setup().get()
    }

    /** Two espressos in a delivery basket of the zone's branch (open all day) with its fee, as the store menu makes it, to the address on [street] if given. */
    private fun deliveryBasket(street: String?): DeliveryLocation {
        val api = GlobalContext.get().get<CustomerApi>()
        // The server picks the branch for the store and sub-district; its delivery fees go into
        // the basket.
        val zone = api.getBranchByLastSubDistrict("st-bean", "sd-zam-1").execute().body()!!
        BasketManager.getInstance().createDeliveryBasket(zone.store, zone.branch.id, zone.branch.branchDeliveryFees, null)
        // incrementCount runs before the save to give the two espressos: 2 x 30 = 60, plus the fee
        // of 15, is the 75 checked elsewhere.
        BasketItemHolder(BasketItem(OrderingItem(id = "it-espresso", enName = "Espresso", price = BigDecimal("30"))))
            .apply { incrementCount(); saveItem("") }
        // The address is taken from the saved ones by street; first throws if none matches.
        if (street != null) BasketManager.getInstance().deliveryAddress = api.getDeliveryAddresses().execute().body()!!.first { it.street == street }
        return zone
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNewCheckoutPlacesTheOrderWithTheFee() {
        val token = signedInCustomer().also { PaySupport.keepCustomer() }
        call("POST", "api/customer/delivery-addresses", """{"street":"Nile St","building":"5","sub_district_id":"sd-zam-1"}""", token)
        val zone = deliveryBasket("Nile St")
        // The flag under which the ordering tab opens this checkout (its rounded-corner payment views).
        FirebaseRemoteConfig.getInstance().setValue("new_checkout_enabled", true)
        // A second flag, also cleared in the finally block.
        FirebaseRemoteConfig.getInstance().setValue("enable_address_change", true)
        try {
            val intent = NewBasketCheckoutDeliveryActivity.createIntent(RuntimeEnvironment.getApplication(), zone.store, zone.branch, null, null, "openFromBasketReview", null)
            val activity = Robolectric.buildActivity(NewBasketCheckoutDeliveryActivity::class.java, intent).setup().get()
            // The total's text is also passed as the assertion message, so a failure shows what
            // was displayed.
            assertTrue(activity.getTotalView().text.toString(), activity.getTotalView().text.contains("75"))
            // On a phone's screen Change opens the address sheet; closed again, Order now places the order.
            tap(activity.findViewById(R.id.tv_change)!!)
            // dismissNow removes the sheet at once, so it is gone before Order now is tapped.
            activity.supportFragmentManager.fragments.filterIsInstance<AddressSelectionSheet>().single().dismissNow()
            tap(activity.getOrderingButton())
            assertEquals(CustomerTrackingActivity::class.java.name, nextScreenAfter(activity)?.component?.className)
            val order = call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray[0].asJsonObject
            // compareTo avoids BigDecimal's scale-sensitive equals.
            assertEquals(0, BigDecimal("75").compareTo(order["total_invoices"].asBigDecimal + order["delivery_fees"].asBigDecimal))
        } finally {
            FirebaseRemoteConfig.getInstance().clearValues()
        }
    }

    @Test
    fun theZoneIsPickedCityByCityAndStored() {
        signedInCustomer()
        val store = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!.store
        val intent = ChooseDeliveryZoneActivity.create(RuntimeEnvironment.getApplication(), store, "openFromDeliveryTab")
        val controller = Robolectric.buildActivity(ChooseDeliveryZoneActivity::class.java, intent).setup()
        // The chooser lists one level of places at a time in this list.
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_places)!!
        // The places' names, row by row, as the list laid out on a phone's screen shows them.
        fun names(): List<String?> {
            // Each call lays the list out again so rows bound since the last call are children.
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            // substringBefore keeps only the text before the first " - "; a name without one is
            // kept whole.
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_place_name)?.text?.toString()?.substringBefore(" - ") }
        }
        // This local tap shadows the shared helper: it waits until the name is shown, then clicks
        // the row at that index among the children.
        fun tap(name: String) {
            waitFor { name in names() }
            list.getChildAt(names().indexOf(name))!!.performClick()
        }
        // City first, then area; the neighbourhood level must then show Zamalek North.
        tap("Cairo"); tap("Zamalek")
        assertTrue(waitFor { "Zamalek North" in names() })
        // Back from the background, a typed search still narrows the list.
        controller.pause().resume()
        // The search field is read from the activity again after the pause and resume.
        controller.get().findViewById<EditText>(R.id.et_search_locations)!!.setText("South")
        // An exact list: the search leaves only the matching neighbourhood.
        assertEquals(listOf("Zamalek South"), names())
        tap("Zamalek South")
        waitFor { controller.get().isFinishing }
        val shadow = org.robolectric.Shadows.shadowOf(controller.get())
        // The chooser finishes with result code 105 and the picked sub-district as a parcelable
        // extra.
        assertEquals(105, shadow.resultCode)
        val zone = shadow.resultIntent.getParcelableExtra<DeliverySubDistrict>("delivery_sub_district")!!
        assertEquals("sd-zam-2", zone.id)
        // The pick is also stored in DeliveryZonePrefs, read back through the same activity.
        assertEquals("sd-zam-2", DeliveryZonePrefs.getSelectedZone(controller.get())?.id)
    }

    @Test
    fun anAddressOutsideTheBranchZoneIsRefusedAndTheButtonWorksAgain() {
        val token = signedInCustomer()
        // This address's sub-district, sd-smo-1, is not the basket branch's zone, sd-zam-1.
        call("POST", "api/customer/delivery-addresses", """{"street":"Road 9","building":"1","sub_district_id":"sd-smo-1"}""", token)
        // The basket's address is set to that address from outside the zone.
        val zone = deliveryBasket("Road 9")
        val intent = BasketCheckoutDeliveryActivity.createIntent(RuntimeEnvironment.getApplication(), zone.store, zone.branch, null, null, "openFromBasketReview")
        val activity = Robolectric.buildActivity(BasketCheckoutDeliveryActivity::class.java, intent).setup().get()
        activity.getOrderingButton().performClick()
        // The refusal is shown as a toast, so the wait is for any toast before its text is read.
        assertTrue(waitFor { ShadowToast.getLatestToast() != null })
        assertEquals("This branch does not deliver to your address", ShadowToast.getTextOfLatestToast())
        // The order button is enabled again after the refusal.
        assertTrue(activity.getOrderingButton().isEnabled)
        // A count of 0 shows that no order reached the server.
        assertEquals(0, call("GET", "api/customer/current-active-orders", null, token).asJsonObject["count"].asInt)
    }
}
