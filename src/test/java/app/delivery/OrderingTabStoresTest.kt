package app.delivery

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketManager
import app.customer.api.CustomerApi
import app.delivery2.DeliveryZonePrefs
import app.popup.PopupQueue
import app.util2.Prefs
import dialogs.ConfirmDialogFragment
import dialogs.CuisineFilterDialog
import dialogs.DeliveryZoneSheet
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
import pickup.branches.PickupBranchesFragment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.ui.activities.AppAnnouncementPopupActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

/**
 * The ordering tab's store lists, as a signed-in customer's start opens them: the pickup list and
 * the delivery zone's list (not the stores whose delivery is off), both narrowed by the header's
 * cuisine filter (header button -> the server's cuisines -> the sheet), whose dot lights while a
 * choice is applied; an empty choice restores both. A store an announcement opens (with neither a
 * branch nor a zone) shows the nearest branch's menu once Pickup is tapped, and asks for the zone
 * once Delivery is.
 */
@RunWith(RobolectricTestRunner::class)
class OrderingTabStoresTest : MainThreadServerTest() {
    /** A signed-in customer's start, as the app opens it: the main screen's ordering tab. */
    private fun orderingTab(offline: Boolean = false): BrowseOrderingContainerFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextScreenAfter(splash)!!
        if (offline) server.stop()
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, next).setup().get()
        return main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BrowseOrderingContainerFragment>().single()
    }

    @Test
    @Config(qualifiers = "w411dp-h846dp")
    fun chosenCuisinesNarrowTheStoresAndAnEmptyChoiceRestoresThem() {
        deviceInCairo()
        signedInCustomer()
        val browse = orderingTab()
        val pickup = browse.childFragmentManager.fragments.filterIsInstance<PickupBranchesFragment>().single()
        val list = pickup.requireView().findViewById<RecyclerView>(R.id.rv_pickups)!!
        assertTrue(waitFor { shown(list).containsAll(listOf("Bean House", "Grill Yard", "Sugar Lane")) })
        // On a phone's screen, below the header, the first store's row shows its name whole.
        val name = (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<TextView>(R.id.tv_store_name) }
        assertTrue(name.text == "Bean House" && Rect().let { name.getGlobalVisibleRect(it) && it.height() == name.height })
        // With stores near, the no-stores note stays hidden.
        assertFalse(pickup.requireView().findViewById<View>(R.id.tv_nearby_locations_description)!!.isShown)
        // Bean House's promotion shows on its cover, with room, though its row was bound before the list was measured.
        val cover = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_store_name)?.text == "Bean House" }.findViewById<View>(R.id.cv_store_cover)!!
        assertTrue(cover.height > 0 && listOf(R.id.iv_store_cover, R.id.tv_promotion).all { cover.findViewById<View>(it)?.isShown == true })
        val promotion = cover.findViewById<View>(R.id.tv_promotion)!!
        assertTrue(Rect().let { promotion.getGlobalVisibleRect(it) && it.width() > 0 && it.height() == promotion.height })
        // At least 60% of its card: the phone's width less the card's padding on each side.
        val card = list.resources.displayMetrics.widthPixels - 2 * list.resources.getDimension(R.dimen.ordering_card_horizontal_padding)
        assertTrue(promotion.width >= (card * .6).toInt())

        // The header's cuisine button opens one sheet with the server's cuisines; coffee and desserts are applied.
        val header = browse.requireView().findViewById<View>(R.id.layout_search_and_cuisine)!!
        header.findViewById<View>(R.id.cl_cuisine)!!.performClick()
        fun sheets() = browse.parentFragmentManager.fragments.filterIsInstance<CuisineFilterDialog>()
        assertTrue(waitFor { sheets().singleOrNull()?.view != null })
        assertTrue(waitFor(20) { sheets().size > 1 }.not())
        val sheet = sheets().single().requireView()
        val cuisines = sheet.findViewById<RecyclerView>(R.id.rv_cuisines)!!
        assertEquals(listOf("Coffee", "Burgers", "Desserts"), shown(cuisines).filter { it in listOf("Coffee", "Burgers", "Desserts") })
        cuisines.getChildAt(0).performClick()
        cuisines.getChildAt(2).performClick()
        sheet.findViewById<View>(R.id.button_apply)!!.performClick()
        assertTrue(waitFor { "Bean House" in shown(list) && "Sugar Lane" in shown(list) && "Grill Yard" !in shown(list) })
        assertTrue(waitFor { sheets().isEmpty() })
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.view_filter_enable_dot)!!.visibility)

        // An empty choice brings every store back and hides the dot.
        header.findViewById<View>(R.id.cl_cuisine)!!.performClick()
        assertTrue(waitFor { sheets().singleOrNull()?.view != null })
        sheets().single().requireView().findViewById<View>(R.id.button_reset)!!.performClick()
        sheets().single().requireView().findViewById<View>(R.id.button_apply)!!.performClick()
        assertTrue(waitFor { shown(list).containsAll(listOf("Bean House", "Grill Yard", "Sugar Lane")) })
        assertEquals(View.GONE, header.findViewById<View>(R.id.view_filter_enable_dot)!!.visibility)
    }

    /** With the server out of reach, the cuisine button ends in the app's no-internet dialog. */
    @Test
    fun cuisinesThatCannotLoadShowTheNoInternetDialogAndNoSheet() {
        signedInCustomer()
        val browse = orderingTab(offline = true)
        browse.requireView().findViewById<View>(R.id.layout_search_and_cuisine)!!.findViewById<View>(R.id.cl_cuisine)!!.performClick()
        assertTrue(waitFor { browse.childFragmentManager.findFragmentByTag("NoInternetConnectionDialog") is ConfirmDialogFragment })
        assertTrue(browse.parentFragmentManager.fragments.none { it is CuisineFilterDialog })
    }

    private fun deliveryList(browse: BrowseOrderingContainerFragment): RecyclerView {
        fun delivery() = browse.childFragmentManager.fragments.filterIsInstance<BrowseDeliveryFragment>().singleOrNull()
        assertTrue(waitFor { delivery()?.view != null })
        return delivery()!!.requireView().findViewById(R.id.rv_delivery)!!
    }

    @Test
    fun theZoneListsItsDeliveringStoresAndTheCuisineFilterNarrowsThem() {
        signedInCustomer()
        val browse = orderingTab()
        // The selector's delivery button; with no zone chosen yet the app takes the first one the server lists.
        browse.requireView().findViewById<View>(R.id.delivery)!!.performClick()
        val list = deliveryList(browse)
        assertTrue(waitFor { shown(list).containsAll(listOf("Bean House", "Grill Yard")) })
        assertTrue("Sugar Lane" !in shown(list))
        // A delivery row has no points badge or promotion to show.
        assertTrue((0 until list.childCount).map { list.getChildAt(it) }.none { row -> listOf(R.id.layout_points, R.id.tv_promotion).any { row.findViewById<View>(it)?.isShown == true } })
        assertEquals("Zamalek North", browse.requireView().findViewById<TextView>(R.id.orderLocation)!!.text.toString())

        // Coffee, applied from the header's cuisine sheet, leaves Bean House alone.
        browse.requireView().findViewById<View>(R.id.layout_search_and_cuisine)!!.findViewById<View>(R.id.cl_cuisine)!!.performClick()
        fun sheet() = browse.parentFragmentManager.fragments.filterIsInstance<CuisineFilterDialog>().singleOrNull()?.view
        assertTrue(waitFor { sheet() != null })
        val cuisines = sheet()!!.findViewById<RecyclerView>(R.id.rv_cuisines)!!
        assertEquals("Coffee", shown(cuisines).first { it in listOf("Coffee", "Burgers", "Desserts") })
        cuisines.getChildAt(0).performClick()
        sheet()!!.findViewById<View>(R.id.button_apply)!!.performClick()
        assertTrue(waitFor { "Bean House" in shown(list) && "Grill Yard" !in shown(list) })
    }

    /** Back on the ordering tab, once Delivery is chosen there, closes the main screen as on any tab. */
    @Test
    fun backOnTheOrderingTabClosesTheMainScreen() {
        signedInCustomer()
        val browse = orderingTab()
        browse.requireView().findViewById<View>(R.id.delivery)!!.performClick()
        val main = browse.requireActivity()
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** The store's screen that [activity] opens (the app may open other screens on the way, its popups). */
    private fun storeOpenedBy(activity: Activity): StoreMainActivity {
        val started = shadowOf(activity.application)
        var opened: Intent? = null
        assertTrue(waitFor { opened = started.nextStartedActivity?.takeIf { it.component?.className == StoreMainActivity::class.java.name } ?: opened; opened != null })
        return Robolectric.buildActivity(StoreMainActivity::class.java, opened).setup().get()
    }

    /** The menu's rows once they list the latte. */
    private fun menuWithLatte(store: StoreMainActivity): Boolean =
        store.findViewById<RecyclerView>(R.id.rv_menu_items)?.let { "Caffe Latte" in shown(it) } == true

    /**
     * The store the main screen's first announcement popup opens (Bean House, with neither a branch
     * nor a zone): its ordering tab asks for the ordering type.
     */
    private fun storeFromAnnouncement(): Pair<StoreMainActivity, View> {
        // The popup queue lives as long as the process: popups an earlier test's main screen left are dropped.
        PopupQueue.getInstance().clear()
        PopupQueue.getInstance().showNext()
        val browse = orderingTab()
        val main = browse.requireActivity()
        val started = shadowOf(main.application)
        var announcement: Intent? = null
        assertTrue(waitFor { announcement = started.nextStartedActivity?.takeIf { it.component?.className == AppAnnouncementPopupActivity::class.java.name } ?: announcement; announcement != null })
        Robolectric.buildActivity(AppAnnouncementPopupActivity::class.java, announcement).setup().get()
            .findViewById<View>(R.id.iv_app_announcement)!!.performClick()
        val store = storeOpenedBy(main)
        fun choice() = store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderTypeFragment>().singleOrNull()?.view
        assertTrue(waitFor { (choice()?.findViewById<View>(R.id.cl_pickup_container)?.height ?: 0) > 0 })
        return store to choice()!!
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun aStoreOpenedFromAnAnnouncementShowsTheNearestBranchsMenuOnceTheCustomerTapsPickup() {
        deviceInCairo()
        signedInCustomer()
        val (store, choice) = storeFromAnnouncement()
        // Each choice says what it is; a tap on Pickup finds the nearest branch, Zamalek.
        assertEquals(store.getString(R.string.order_type_pickup_description), choice.findViewById<TextView>(R.id.tv_pickup_description)!!.text.toString())
        tap(choice.findViewById(R.id.cl_pickup_container)!!)
        assertTrue(waitFor { menuWithLatte(store) })
        assertEquals("Bean House Zamalek", store.findViewById<TextView>(R.id.tv_branch_name)!!.text.toString())
    }

    /** Delivery asks for the zone on the store's zone sheet; the branch delivering there shows its menu. */
    @Test
    @Config(qualifiers = "h3000dp")
    fun aStoreOpenedFromAnAnnouncementAsksForTheZoneWhenTheCustomerTapsDelivery() {
        signedInCustomer()
        val (store, choice) = storeFromAnnouncement()
        tap(choice.findViewById(R.id.cl_delivery_container)!!)
        fun zones() = store.supportFragmentManager.fragments.filterIsInstance<DeliveryZoneSheet>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_delivery_locations_history)
        assertTrue(waitFor { zones()?.let { list -> shown(list).any { it.startsWith("Zamalek North") } } == true })
        val list = zones()!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.findViewById<TextView>(R.id.tv_place_name)?.text?.startsWith("Zamalek North") == true }.performClick()
        assertTrue(waitFor { menuWithLatte(store) })
        assertTrue(BasketManager.getInstance().isDelivery())
        assertEquals("br-bean-zam", BasketManager.getInstance().branchId)
    }

    /** A store from the zone's list opens on the menu of the branch that delivers there, with a delivery basket and its fee and time. */
    @Test
    fun aDeliveryStoreShowsItsMenu() {
        signedInCustomer()
        val browse = orderingTab()
        browse.requireView().findViewById<View>(R.id.delivery)!!.performClick()
        val list = deliveryList(browse)
        assertTrue(waitFor { "Bean House" in shown(list) })
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_store_name)?.text == "Bean House" }.performClick()
        val store = storeOpenedBy(browse.requireActivity())

        assertTrue(waitFor { menuWithLatte(store) })
        assertTrue(BasketManager.getInstance().isDelivery())
        // The header shows the delivering branch's fee and time.
        assertEquals(store.getString(R.string.store_view_delivery_fees, "15.00 EGP"), store.findViewById<TextView>(R.id.tv_delivery_fees)!!.text.toString())
        assertEquals(store.resources.getQuantityString(R.plurals.within_s_min, 40, 40), store.findViewById<TextView>(R.id.tv_delivery_time)!!.text.toString())
        assertEquals("br-bean-zam", BasketManager.getInstance().branchId)
    }

    /** Delivery and Degla, chosen on an earlier visit, open straight on that zone's stores. */
    @Test
    fun aSavedChoiceAndZoneOpenOnThatZonesStores() {
        signedInCustomer()
        val app = RuntimeEnvironment.getApplication()
        Prefs.putString(app, "shared", "order_choice", "delivery")
        val degla = GlobalContext.get().get<CustomerApi>().getSubDistricts().execute().body()!!.first { it.enName == "Degla" }
        DeliveryZonePrefs.saveSelectedZone(app, degla)
        val list = deliveryList(orderingTab())
        assertTrue(waitFor { "Bean House" in shown(list) })
        assertTrue(shown(list).none { it == "Grill Yard" || it == "Sugar Lane" })
    }
}
