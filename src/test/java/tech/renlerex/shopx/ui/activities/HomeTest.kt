package tech.renlerex.shopx.ui.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.explore4.ExploreFragment
import app.model.FollowStatus
import app.model.StoreCardView
import app.push.StoreFollowEvent
import app.store.list.ScrollListSectionView
import app.store.list.ScrollListSectionViewModel
import app.store.list.ScrollListSectionViewModelFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.PaymentFailureBottomSheetFragment
import entrypoints.EntryPointsFragment
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.features.entryPoints.view.components.orderTracking.view.OrderTrackingView
import tech.renlerex.shopx.features.entryPoints.view.components.store.FullWidthStoreView
import tech.renlerex.shopx.features.entryPoints.view.seeAll.EntryPointsAllStoresActivity
import tech.renlerex.shopx.features.flixiblePickupLocation.view.ChangePickupLocationActivity
import tech.renlerex.shopx.features.flixiblePickupLocation.view.PickupMapFragment
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.notification.MyFirebaseMessagingService

/**
 * A signed-in customer's next start opens the main screen, whose ordering tab is the entry-points
 * screen (remote config whats_next_onboarding_timer on): its sections come from the server's screen
 * layout for the customer's location; "see all" of a store list opens the full list, and the
 * bottom tabs switch screens; the header's order-type label follows the chosen type; on Pickup, a
 * store tapped in the home's list opens for pickup, and a store's branches opened from a list are
 * told which list it was; a filter redraws the store list as often after the order type is
 * switched back as before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class HomeTest : MainThreadServerTest() {
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    private fun rows(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View) = rows(v).mapNotNull { (it as? TextView)?.takeIf { t -> t.isShown }?.text?.toString() }

    @Test
    fun homeLaysOutTheServersSectionsAndSeeAllOpensTheFullList() {
        FirebaseRemoteConfig.getInstance().setValue("whats_next_onboarding_timer", 1)
        FirebaseRemoteConfig.getInstance().setValue("enable_explore_tab", true)
        signedInCustomer()
        deviceInCairo()
        val intent = nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())!!
        assertEquals(CustomerMainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup().get()
        val tab = { main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) }
        assertTrue(tab() is EntryPointsFragment)
        val list = tab()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

        // "Near you" (a store list) and "All stores" (full-width cards, paged) from the layout.
        val nearby = { rows(list).filterIsInstance<ScrollListSectionView>().firstOrNull { "Near you" in texts(it) } }
        assertTrue(waitFor { (nearby()?.findViewById<View>(R.id.rv_stores)?.let { rows(it) }
            ?.filterIsInstance<RecyclerView>()?.maxOfOrNull { it.childCount } ?: 0) > 1 })
        assertTrue(waitFor { texts(list).containsAll(listOf("Bean House", "Grill Yard", "Sugar Lane")) })

        assertTrue(main.getString(R.string.section_header_see_all) in texts(nearby()!!))
        nearby()!!.findViewById<View>(R.id.subtitleText)!!.performClick()
        val seeAll = nextScreenAfter(main)!!
        assertEquals(EntryPointsAllStoresActivity::class.java.name, seeAll.component?.className)
        val all = Robolectric.buildActivity(EntryPointsAllStoresActivity::class.java, seeAll).setup().get()
        val allStores = all.findViewById<RecyclerView>(R.id.rv_all_stores)!!
        assertTrue(waitFor { texts(allStores).containsAll(listOf("Bean House", "Grill Yard", "Sugar Lane")) })

        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        tabs.selectedItemId = R.id.menu_item_explore
        assertTrue(waitFor { tab() is ExploreFragment })
        tabs.selectedItemId = R.id.menu_item_ordering
        assertTrue(waitFor { tab() is EntryPointsFragment })
    }

    @Test
    fun afterAVisitToExploreTheHeadersLocationPicksTheHomesNewPlace() {
        FirebaseRemoteConfig.getInstance().setValue("whats_next_onboarding_timer", 1)
        FirebaseRemoteConfig.getInstance().setValue("enable_explore_tab", true)
        signedInCustomer()
        deviceInCairo()
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java,
            nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
        val tab = { main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) }
        val home = { tab() as EntryPointsFragment }
        val nearby = { home().view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
            rows(list).filterIsInstance<ScrollListSectionView>().firstOrNull { "Near you" in texts(it) }?.let { texts(it) } } ?: emptyList() }
        assertTrue(waitFor { "Bean House" in nearby() })

        // The header's search opens the explore tab; the ordering tab brings the home back.
        home().binding.contentSection.switchOrderType.findViewById<View>(R.id.search)!!.performClick()
        assertTrue(waitFor { tab() is ExploreFragment })
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.menu_item_ordering
        assertTrue(waitFor { "Bean House" in nearby() })

        // The header's place and its change button show in the location box, with room.
        val location = home().binding.contentSection.switchOrderType.findViewById<View>(R.id.layout_location)!!
        assertTrue(location.height > 0 && listOf(R.id.tv_location, R.id.location_change).all { location.findViewById<View>(it)?.isShown == true })
        location.findViewById<View>(R.id.location_change)!!.performClick()
        val change = nextScreenAfter(main)!!
        assertEquals(ChangePickupLocationActivity::class.java.name, change.component?.className)
        val picker = Robolectric.buildActivity(ChangePickupLocationActivity::class.java, change).setup().get()
        val mapScreen = picker.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first() as PickupMapFragment
        var map: GoogleMap? = null
        (mapScreen.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        assertTrue(waitFor { map != null })
        // The map moved to Smouha, Alexandria, and confirmed: the home's "Near you" is Smouha's.
        map!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(31.215, 29.945)))
        assertTrue(waitFor { mapScreen.binding.actionButton.isShown })
        assertEquals(picker.getString(R.string.pickup_map_confirm_location), mapScreen.binding.actionButton.text.toString())
        tap(mapScreen.binding.actionButton)
        assertTrue(picker.isFinishing)
        shadowOf(main).receiveResult(change, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertTrue(waitFor { "Corniche Crepes" in nearby() && "Bean House" !in nearby() })

        // The header's label names the order type: pickup from the place, and once Delivery is chosen, delivery to the zone.
        val header = home().binding.contentSection.switchOrderType
        assertEquals(main.getString(R.string.pickup_from_with_colon), header.findViewById<TextView>(R.id.tv_pickup_from)!!.text.toString())
        header.findViewById<View>(R.id.option_delivery)!!.performClick()
        assertEquals(main.getString(R.string.deliver_to_with_colon), header.findViewById<TextView>(R.id.tv_pickup_from)!!.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onPickupAStoreTappedInTheHomesListOpensItsMenuForPickup() {
        // Sugar Lane Zamalek opens 10:00-23:00 on the server's clock: the zone puts now at 16:00 there.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((28 - LocalTime.now(ZoneOffset.UTC).hour) % 24 - 12)))
        try {
            FirebaseRemoteConfig.getInstance().setValue("whats_next_onboarding_timer", 1)
            signedInCustomer()
            deviceInCairo()
            val main = Robolectric.buildActivity(CustomerMainActivity::class.java,
                nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
            val list = (main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as EntryPointsFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            val chip = { name: String -> rows(list).firstOrNull { it.id == R.id.filter_item_b2 && name in texts(it) }?.parent as View? }
            val card = { name: String -> rows(list).filterIsInstance<FullWidthStoreView>().firstOrNull { name in texts(it) } }
            val nav = IntArray(2).also { main.findViewById<View>(R.id.bottom_navigation)!!.getLocationInWindow(it) }[1]
            val onScreen = { v: View? -> v != null && IntArray(2).also { v.getLocationInWindow(it) }.let { it[0] >= 0 && it[0] + v.width <= list.width && it[1] >= 0 && it[1] + v.height <= nav } }
            // On a phone, the home swiped up to its cuisine chips shows them side by side; on Pickup, Desserts lists Sugar Lane (pickup only); its card opens its nearest branch's menu.
            val cuisines = listOf("All", "Coffee", "Burgers", "Desserts")
            assertTrue(waitFor(10) { cuisines.all { onScreen(chip(it)) } || swipeUp(main.window.decorView, 600f, 1700f).let { false } })
            tap(chip("Desserts")!!)
            assertTrue(waitFor(5) { onScreen(card("Sugar Lane")) || swipeUp(main.window.decorView, 600f, 1700f).let { false } })
            assertTrue(card("Bean House") == null)
            tap(card("Sugar Lane")!!)
            var opened: Intent? = null // an announcement's popup may open on the way
            assertTrue(waitFor { opened = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == StoreMainActivity::class.java.name } ?: opened; opened != null })
            val store = Robolectric.buildActivity(StoreMainActivity::class.java, opened).setup().get()
            assertTrue(waitFor { store.findViewById<RecyclerView>(R.id.rv_menu_items)?.let { "Cheesecake" in shown(it) } == true })
            assertEquals("Sugar Lane Zamalek", store.findViewById<TextView>(R.id.tv_branch_name)!!.takeIf { it.isShown }?.text.toString())
            assertTrue(ShadowToast.getTextOfLatestToast() != store.getString(R.string.error_occurred_try_again))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun aPaymentFailureRetriedOnTheHomesOrderCardOpensTheCheckoutOnce() {
        var id = ""
        val home = homeInCairo { token -> id = orderFromBeanHouse(token) }
        val main = home.requireActivity()
        val list = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val card = { rows(list).filterIsInstance<OrderTrackingView>().firstOrNull { it.isShown } }
        val checkouts = { generateSequence { shadowOf(main.application).nextStartedActivity }.count { "Checkout" in it.component!!.className } }
        // The home scrolled past the order's card and back: the card leaves the window and comes back.
        assertTrue(waitFor { card() != null })
        assertTrue(waitFor { list.scrollBy(0, 3000); card() == null })
        assertTrue(waitFor { list.scrollBy(0, -3000); card() != null })
        // The gateway's refusal comes as the order's push; the card's sheet tries again.
        val sheet = paymentFailedSheet(main, id)
        sheet.requireView().findViewById<View>(R.id.btn_try_another_payment)!!.performClick()
        var opened = 0
        waitFor(60) { opened += checkouts(); false }
        assertEquals(1, opened)
        // Once opened, it opens no more when the home reloads for Delivery and shows the card again.
        home.binding.contentSection.switchOrderType.findViewById<View>(R.id.option_delivery)!!.performClick()
        waitFor(40) { opened += checkouts(); false }
        assertEquals(1, opened)
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun aPaymentRetryOnTheHomesOrderCardWhoseLoadFailsTakesTheLoadingDialogDown() {
        var id = ""
        val home = homeInCairo { token -> id = orderFromBeanHouse(token) }
        val main = home.requireActivity()
        val list = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(waitFor { rows(list).any { it is OrderTrackingView && it.isShown } })
        val sheet = paymentFailedSheet(main, id)
        // The connection is lost before Try again: the store's and the travel time's requests fail.
        server.stop()
        sheet.requireView().findViewById<View>(R.id.btn_try_another_payment)!!.performClick()
        val loading = { ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().any { it.isShowing } }
        assertTrue(loading())
        assertTrue(waitFor { !loading() })
    }

    /** The signed-in customer's home, in Cairo, as the app's start opens it (remote config whats_next_onboarding_timer on). */
    private fun homeInCairo(beforeStart: (token: String) -> Unit = {}): EntryPointsFragment {
        FirebaseRemoteConfig.getInstance().setValue("whats_next_onboarding_timer", 1)
        val token = signedInCustomer()
        deviceInCairo()
        beforeStart(token)
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java,
            nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
        return main.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as EntryPointsFragment
    }

    /** A pickup order of an espresso from Bean House, placed on the server; its id. */
    private fun orderFromBeanHouse(token: String) =
        call("POST", "api/customer/orders", """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-espresso","quantity":1}]}""", token)
            .asJsonObject["id"].asString

    /** The gateway's refusal of the order, as its push; the payment failure sheet it shows. */
    private fun paymentFailedSheet(main: FragmentActivity, id: String): PaymentFailureBottomSheetFragment {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(
            mapOf("data" to """{"type":13,"order_id":"$id","order_status":"rejected_for_payment_failure"}"""), RemoteMessage.Notification("Bean House", "Payment failed")))
        val sheet = { main.supportFragmentManager.findFragmentByTag("PaymentFailureBottomSheetFragment") as PaymentFailureBottomSheetFragment? }
        assertTrue(waitFor { sheet()?.view != null })
        return sheet()!!
    }

    private fun storeCard(home: EntryPointsFragment, name: String) =
        rows(home.binding.recyclerView).filterIsInstance<FullWidthStoreView>().firstOrNull { name in texts(it) }

    @Test
    fun aStoreTappedForItsBranchesNamesTheHomesListItWasTappedIn() {
        // Sugar Lane Zamalek opens 10:00-23:00 on the server's clock: the zone puts now at 03:00 there.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((39 - LocalTime.now(ZoneOffset.UTC).hour) % 24 - 12)))
        try {
            val home = homeInCairo()
            val started = shadowOf(home.requireActivity())
            fun branchesOpened(): Intent { // an announcement's popup may open on the way
                var opened: Intent? = null
                assertTrue(waitFor { opened = started.nextStartedActivity?.takeIf { it.component?.className == PickupBranchesActivity::class.java.name } ?: opened; opened != null })
                return opened!!
            }
            // "Near you" opens a pickup store's branches, named after its section.
            val nearby = { rows(home.binding.recyclerView).filterIsInstance<ScrollListSectionView>().firstOrNull { "Near you" in texts(it) }
                ?.let { rows(it).filterIsInstance<StoreCardView<*>>().firstOrNull { card -> "Bean House" in texts(card) } } }
            assertTrue(waitFor { nearby() != null })
            tap(nearby()!!)
            assertEquals("nearby", branchesOpened().getStringExtra("EXTRA_SOURCE_OF_OPEN"))
            // The store list below opens a closed store's branches, named after its filters.
            assertTrue(waitFor { storeCard(home, "Sugar Lane") != null })
            tap(storeCard(home, "Sugar Lane")!!)
            val branches = branchesOpened()
            assertEquals("st-sweet", branches.getStringExtra("EXTRA_STORE_ID"))
            assertEquals("filters", branches.getStringExtra("EXTRA_SOURCE_OF_OPEN"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aFilterRedrawsTheStoreListAsOftenAfterTheOrderTypeIsSwitchedBack() {
        FirebaseRemoteConfig.getInstance().setValue("store_stats_enabled", true)
        val home = homeInCairo()
        assertTrue(waitFor { storeCard(home, "Sugar Lane") != null })
        // Whole redraws of the home's store list while a chip's stores load and their ratings and times come in.
        val stores = ((home.binding.recyclerView.adapter as ConcatAdapter).adapters.last() as ConcatAdapter).adapters.first()
        var redraws = 0
        stores.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { redraws++ } })
        fun redrawsFor(chip: String): Int {
            waitFor(40) { false }
            redraws = 0
            tap(rows(home.binding.recyclerView).first { it.id == R.id.filter_item_b2 && chip in texts(it) }.parent as View)
            waitFor(60) { false }
            return redraws
        }
        val once = redrawsFor("Coffee")
        redrawsFor("All")
        // Delivery lists the zone's stores (not Sugar Lane, pickup only), and Pickup lists it again.
        val header = home.binding.contentSection.switchOrderType
        header.findViewById<View>(R.id.option_delivery)!!.performClick()
        assertTrue(waitFor { storeCard(home, "Bean House") != null && storeCard(home, "Sugar Lane") == null })
        header.findViewById<View>(R.id.option_pickup)!!.performClick()
        assertTrue(waitFor { storeCard(home, "Sugar Lane") != null })
        // Not multiplied by the renders since (timing may add one): each render added a whole set before.
        val again = redrawsFor("Coffee")
        assertTrue("$again redraws, $once before", again < 2 * once)
    }

    class FollowEvents {
        val got = mutableListOf<StoreFollowEvent>()

        @Subscribe
        fun on(event: StoreFollowEvent) { got += event }
    }

    @Test
    fun aSectionsFollowAndUnfollowTellTheOtherScreensWhichItWas() {
        val section = ScrollListSectionViewModelFactory("/api/customer/entry-points/sections/nearby", false)
            .create(ScrollListSectionViewModel::class.java)
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getReviewDao()
        offMain { dao.upsertPreservingStatus(Store().apply { id = "s1"; enName = "Cafe One"; arName = "Cafe One"; isFollowed = true }) }
        val events = FollowEvents().also { EventBus.getDefault().register(it) }
        section.onFollowClicked(RuntimeEnvironment.getApplication(), "s1", true)
        section.onFollowClicked(RuntimeEnvironment.getApplication(), "s1", false)
        EventBus.getDefault().unregister(events)
        assertEquals(listOf(true, false), events.got.map { it.currentIsFollowed })
        // The saved store follows the last click (written on the repository's own thread, done before the next test closes the database).
        assertTrue(waitFor { offMain { dao.getById("s1")?.isFollowed } == false })
    }

    @Test
    fun aSectionReloadedElsewhereWhileAStoreShowsFollowedKeepsRunning() {
        signedInCustomer()
        val section = ScrollListSectionViewModelFactory("/api/customer/entry-points/sections/nearby?country_iso_code=eg&lat=30.06&lng=31.22", false)
            .create(ScrollListSectionViewModel::class.java)
        assertTrue(waitFor { !section.currentState.stores.isNullOrEmpty() })
        val store = section.currentState.stores!!.first()
        // On a device an exception left uncaught on the main thread ends the app; here it is kept.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            section.followStore(store)
            assertTrue(waitFor { section.currentState.stores!!.any { it.id == store.id && it.followStatus == FollowStatus.SUCCESS } })
            // The section's place moves to Riyadh during the 2 s its follow is shown, and the store leaves its list.
            section.loadPaginatedStores("/api/customer/entry-points/sections/nearby?country_iso_code=sa&lat=24.71&lng=46.67")
            assertTrue(waitFor { section.currentState.stores!!.none { it.id == store.id } })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(listOf("st-dates"), section.currentState.stores!!.map { it.id })
        } finally {
            main.uncaughtExceptionHandler = before
        }
    }
}
