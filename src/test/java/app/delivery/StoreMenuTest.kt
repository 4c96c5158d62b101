package app.delivery

import android.location.Location
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.basket.BasketManager
import app.customer.api.CustomerApi
import app.locale.LocaleManager
import app.ordering3.StoreMenuContainerViewModel
import dialogs.GiftBasketBottomSheet
import dialogs.PickupMenuItemOrderingBottomSheetFragment
import dialogs.StoreInfoDialog
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.Job
import app.modifiers.PickupLocation
import app.store.StoreNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.ui.activities.BasketItemsReviewActivity
import tech.renlerex.shopx.ui.activities.FAQActivity
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import tech.renlerex.shopx.ui.activities.buyEspressos
import tech.renlerex.shopx.ui.store.StoreItemsSearchActivity

/** A store's screen, opened as the store navigator opens it: its header (the branch, the ongoing order, the gift button), and on its ordering tab the branch's menu by category, an item with its modifiers into the basket, the footer's count and total that open the basket (emptied there, the rows drop its lines), and the search icon's item search (a result in the basket shows its basket line). */
@RunWith(RobolectricTestRunner::class)
class StoreMenuTest : MainThreadServerTest() {
    /** Bean House's Zamalek branch opened as the store navigator opens it from where the customer stands. */
    private fun openBeanHouse(): StoreMainActivity = beanHouseScreen().get()

    private fun beanHouseScreen(): ActivityController<StoreMainActivity> {
        val bundle = GlobalContext.get().get<CustomerApi>().getStore("st-bean").execute().body()!!
        val branch = bundle.branches!!.first { it.id == "br-bean-zam" }
        val host = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val here = Location("gps").apply { latitude = 30.06; longitude = 31.22 }
        StoreNavigator().openStore(host, PickupLocation(bundle.store, branch), here, false, from = null)
        return Robolectric.buildActivity(StoreMainActivity::class.java, nextScreenAfter(host)).setup()
    }

    /** The ordering tab's menu rows, once the menu has loaded. */
    private fun menuRows(store: StoreMainActivity): RecyclerView {
        var rows: RecyclerView? = null
        assertTrue(waitFor { rows = store.findViewById(R.id.rv_menu_items); (rows?.adapter?.itemCount ?: 0) > 0 })
        return rows!!
    }

    @Test
    fun theHeaderShowsTheStoreAndFollowsIt() {
        signedInCustomer()
        val store = openBeanHouse()

        assertEquals("Bean House", store.findViewById<TextView>(R.id.tv_store_name)!!.text.toString())
        assertEquals("Bean House", store.findViewById<TextView>(R.id.tv_header_store_name)!!.text.toString())
        assertEquals("120", store.findViewById<TextView>(R.id.followers_num)!!.text.toString())
        // The pickup branch, its preparation time and how far it is; no order in progress, no gift reached.
        assertTrue(waitFor { store.findViewById<TextView>(R.id.tv_branch_distance_time)!!.isShown })
        assertTrue(store.findViewById<TextView>(R.id.tv_branch_distance_time)!!.text.contains("291"))
        assertEquals("Bean House Zamalek", store.findViewById<TextView>(R.id.tv_branch_name)!!.text.toString())
        assertEquals(store.resources.getQuantityString(R.plurals.within_s_min, 12, 12), store.findViewById<TextView>(R.id.tv_pickup_time)!!.text.toString())
        assertFalse(store.findViewById<View>(R.id.cl_delivery_container)!!.isShown || store.findViewById<View>(R.id.cl_ongoing_order)!!.isShown)
        assertFalse(store.findViewById<View>(R.id.cv_gift_fab)!!.isShown)
        // Change branch opens the store's branches.
        store.findViewById<View>(R.id.btn_change_branch)!!.performClick()
        val branches = nextScreenAfter(store)!!
        assertEquals(PickupBranchesActivity::class.java.name, branches.component?.className)
        assertEquals("st-bean", branches.getStringExtra("EXTRA_STORE_ID"))

        // Following it from the header counts the customer among its followers.
        store.findViewById<View>(R.id.follow_button)!!.performClick()
        assertTrue(waitFor { store.findViewById<TextView>(R.id.follow_text)!!.text.toString() == store.getString(R.string.following) })
        assertEquals("121", store.findViewById<TextView>(R.id.followers_num)!!.text.toString())
    }

    @Test
    fun aTurnedScreenLoadsTheStoreAgainWithoutCrashingAndShowsTheMenu() {
        signedInCustomer()
        val screen = beanHouseScreen()
        menuRows(screen.get())
        val menu = screen.get().viewModel<StoreMenuContainerViewModel>().value
        // On a device an exception left uncaught on the main thread ends the app; here it is kept.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Turned, the screen is made again around the same menu view model, which loads the store again.
            val turned = screen.recreate().get()
            assertSame(menu, turned.viewModel<StoreMenuContainerViewModel>().value)
            assertTrue(waitFor { menu.viewModelScope.coroutineContext[Job]!!.children.none() })
            assertEquals(emptyList<Throwable>(), crashes)
            menuRows(turned)
        } finally {
            main.uncaughtExceptionHandler = before
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun theFooterOpensTheBasketReviewWithTheItemsAdded() {
        signedInCustomer()
        val store = openBeanHouse()
        val rows = menuRows(store)
        fun espresso(): View {
            rows.measure(1080, 1920)
            rows.layout(0, 0, 1080, 1920)
            return (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_pickup_item_name)?.text?.endsWith("Espresso") == true }
        }
        fun addEspresso() {
            espresso().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = store.supportFragmentManager.fragments.filterIsInstance<PickupMenuItemOrderingBottomSheetFragment>().last()
            tap(sheet.requireView().findViewById(R.id.fl_add_to_basket_container)!!)
        }
        addEspresso()

        val footer = store.findViewById<View>(R.id.cl_footer)!!
        assertEquals(View.VISIBLE, footer.visibility)
        assertEquals("1", store.findViewById<TextView>(R.id.tv_order_count)!!.text.toString())
        assertTrue(store.findViewById<TextView>(R.id.tv_order_price)!!.text.startsWith("30.00"))
        footer.performClick()
        val review = Robolectric.buildActivity(BasketItemsReviewActivity::class.java, nextScreenAfter(store)).setup().get()
        val lines = review.findViewById<RecyclerView>(R.id.rv_menu_items)!!
        lines.measure(1080, 1920)
        lines.layout(0, 0, 1080, 1920)
        assertEquals(1, lines.childCount)
        assertEquals("Espresso", lines.getChildAt(0).findViewById<TextView>(R.id.tv_menu_item_name)!!.text.toString())

        // "Empty basket and leave" on the review: the menu's row shows no basket line, and a tap adds the espresso again.
        review.findViewById<View>(R.id.tv_delete_cart)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        review.supportFragmentManager.fragments.filterIsInstance<StoreInfoDialog>().single().requireView().findViewById<View>(R.id.btn_delete_order)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(espresso().findViewById<View>(R.id.ll_basket_items_container)!!.isShown)
        addEspresso()
        assertEquals("1", store.findViewById<TextView>(R.id.tv_order_count)!!.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun theStoreScreenShowsTheBranchMenuByCategory() {
        signedInCustomer()
        val store = openBeanHouse()

        val rows = menuRows(store)
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        assertEquals("Hot drinks", rows.getChildAt(0).findViewById<TextView>(R.id.tv_pickup_category_name)!!.text.toString())
        assertEquals("Caffe Latte", rows.getChildAt(1).findViewById<TextView>(R.id.tv_pickup_item_name)!!.text.toString())
        // Both categories fit the categories row.
        assertEquals(listOf("Hot drinks", "Bakery"), shown(store.findViewById(R.id.rv_categories)!!))

        // The latte opens with its modifiers; a large one goes into the basket with its price.
        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = store.supportFragmentManager.fragments.filterIsInstance<PickupMenuItemOrderingBottomSheetFragment>().single()
        val groups = sheet.requireView().findViewById<RecyclerView>(R.id.rv_modifier_groups)!!
        groups.measure(1080, 1920)
        groups.layout(0, 0, 1080, 1920)
        val large = (0 until groups.childCount).flatMap { g -> groups.getChildAt(g).touchables }
            .first { (it.parent as android.view.View).findViewById<TextView>(R.id.tv_modifier_name)?.text == "Large" }
        large.performClick()
        // The add button shows its label and the large latte's price, with room; the header the
        // sheet shows once scrolled holds its close icon and the item's name.
        val add = sheet.requireView().findViewById<View>(R.id.fl_add_to_basket_container)!!
        assertTrue(add.height > 0 && listOf(R.id.tv_add_to_basket, R.id.tv_basket_price).all { add.findViewById<View>(it)?.isShown == true })
        val header = sheet.requireView().findViewById<View>(R.id.header_container)!!
        assertTrue(header.height > 0 && header.findViewById<View>(R.id.iv_header_close) != null && header.findViewById<TextView>(R.id.tv_item_name_header)?.text.toString() == "Caffe Latte")
        // On a phone, scrolled to its end, the sheet's + and add bar each take a touch: two large lattes.
        sheet.requireView().findViewById<NestedScrollView>(R.id.nsv_content)!!.scrollTo(0, 10000)
        tap(sheet.requireView().findViewById(R.id.iv_increase_count)!!)
        tap(add)

        val line = BasketManager.getInstance().menuItems.single()
        assertEquals("it-latte", line.orderingItem?.id)
        assertEquals(2, line.quantity)
        assertEquals(0, BigDecimal("110").compareTo(line.totalPrice!!))

        // The search icon opens the menu's search, which finds items by their text.
        store.findViewById<View>(R.id.iv_search_icon)!!.performClick()
        val search = Robolectric.buildActivity(StoreItemsSearchActivity::class.java, nextScreenAfter(store)).setup().get()
        search.binding.searchInput.setText("moch")
        // The keyboard's search key (no key event comes with it) keeps the result.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.binding.productRecycler
        assertTrue(waitFor { results.adapter?.itemCount == 1 })
        results.measure(1080, 1920)
        results.layout(0, 0, 1080, 1920)
        assertEquals("Mocha", results.getChildAt(0).findViewById<TextView>(R.id.tv_pickup_item_name)!!.text.toString())
        // With results, neither the prompt nor the no-results message shows; a query without any shows the message.
        assertFalse(search.binding.filterText.isShown || search.binding.titleText.isShown)
        search.binding.searchInput.setText("pizza")
        assertTrue(waitFor { search.binding.titleText.isShown && search.binding.resultCountText.text.toString() == "pizza" })

        // The latte, already in the basket, shows the basket's line under its result.
        search.binding.searchInput.setText("latt")
        assertTrue(waitFor { results.adapter?.itemCount == 1 })
        results.measure(1080, 1920)
        results.layout(0, 0, 1080, 1920)
        assertTrue(results.getChildAt(0).findViewById<TextView>(R.id.tv_main_name)!!.text.contains("Caffe Latte"))
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOrderInProgressAndAReachedGiftShowOnTheStore() {
        val token = signedInCustomer()
        buyEspressos(token, 3)
        call("POST", "api/customer/orders", """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-latte","quantity":1,"modifiers":["md-small"]}]}""", token)
        val store = openBeanHouse()

        assertTrue(waitFor { store.findViewById<View>(R.id.cl_ongoing_order)!!.isShown })
        assertEquals(store.getString(R.string.store_ongoing_order, "Bean House"), store.findViewById<TextView>(R.id.tv_has_order_body)!!.text.toString())
        assertTrue(store.findViewById<TextView>(R.id.tv_order_status)!!.text.isNotEmpty())
        // 90 points reach the espresso gift (60): the gift button shows and opens the store's gifts.
        val fab = store.findViewById<View>(R.id.cv_gift_fab)!!
        assertTrue(waitFor { fab.isShown && store.findViewById<View>(R.id.tv_branch_distance_time)!!.isShown })
        // The pinned header's Search, low on a phone's screen as the page opens, takes its own tap, and again once a swipe has brought it to mid-screen.
        tap(store.findViewById(R.id.iv_header_search)!!)
        assertEquals(StoreItemsSearchActivity::class.java.name, nextScreenAfter(store)?.component?.className)
        val header = IntArray(2).also { store.findViewById<View>(R.id.collapsed_header_container)!!.getLocationInWindow(it) }[1]
        swipeUp(store, header - 700f)
        tap(store.findViewById(R.id.iv_header_search)!!)
        assertEquals(StoreItemsSearchActivity::class.java.name, nextScreenAfter(store)?.component?.className)
        takeTheGift(store)

        // In Arabic, with the gift in the basket as the page opens: Search, the footer and the gift button each take their own touch.
        LocaleManager.changeLocale(store, "ar")
        try {
            val arabic = openBeanHouse()
            assertTrue(waitFor { arabic.findViewById<View>(R.id.cv_gift_fab)!!.isShown && arabic.findViewById<View>(R.id.tv_branch_distance_time)!!.isShown })
            takeTheGift(arabic)
            tap(arabic.findViewById(R.id.iv_header_search)!!)
            assertEquals(StoreItemsSearchActivity::class.java.name, nextScreenAfter(arabic)?.component?.className)
            tap(arabic.findViewById(R.id.cl_footer)!!)
            assertEquals(BasketItemsReviewActivity::class.java.name, nextScreenAfter(arabic)?.component?.className)
            tap(arabic.findViewById(R.id.cv_gift_fab)!!)
            assertTrue(arabic.supportFragmentManager.fragments.single { it is GiftBasketBottomSheet }.isAdded)
        } finally {
            LocaleManager.changeLocale(store, "en")
        }
    }

    /** On the store page, by touch: the gift button opens the store's gifts, the espresso gift's row (its name and points, the labels of the row and its add button) adds it, and confirmed it shows in the footer. */
    private fun takeTheGift(store: StoreMainActivity) {
        tap(store.findViewById(R.id.cv_gift_fab)!!)
        val sheet = store.supportFragmentManager.fragments.single { it is GiftBasketBottomSheet }
        assertTrue(sheet.isAdded)
        val gifts = sheet.requireView().findViewById<RecyclerView>(R.id.rv_loyalty_items)!!
        assertTrue(waitFor { "Free Espresso" in shown(gifts) })
        val texts = { row: View -> (row as android.view.ViewGroup).let { g -> (0 until g.childCount).mapNotNull { (g.getChildAt(it) as? TextView)?.text?.toString() } } }
        val row = { (0 until gifts.childCount).map { gifts.getChildAt(it) }.first { "Free Espresso" in texts(it) } }
        assertEquals(listOf("Free Espresso", AppUtils.pointsLabelForLocale(store, 60), store.getString(R.string.gift_row_redeemable), store.getString(R.string.gift_row_add)), texts(row()))
        // Added by touch, the gift's row shows its line; at 1 the line's "-" (its remove control) takes the gift off again.
        tap(row().findViewById(R.id.tv_add_gift)!!)
        var line: android.view.ViewGroup? = null
        assertTrue(waitFor { line = row().findViewById<View>(R.id.iv_increment_quantity)?.parent as android.view.ViewGroup?; line != null })
        tap((0 until line!!.childCount).map { line!!.getChildAt(it) }.first { it is TextView && it.text.toString() == "-" && it.width > 0 })
        assertTrue(waitFor { texts(row()).last() == store.getString(R.string.gift_row_add) })
        // Added and confirmed by touch, the gift shows in the store's footer.
        tap(row().findViewById(R.id.tv_add_gift)!!)
        tap(sheet.requireView().findViewById(R.id.cl_add_to_basket)!!)
        assertTrue(store.findViewById<View>(R.id.cl_footer)!!.isShown)
        assertEquals("1", store.findViewById<TextView>(R.id.tv_order_count)!!.text.toString())
    }

    /** A finger's swipe up the page by [by] px from near the screen's foot, held still before it lets go (no fling). */
    private fun swipeUp(store: StoreMainActivity, by: Float) {
        val start = SystemClock.uptimeMillis()
        val ys = (0..26).map { 1900f - by * it / 26 }
        fun touch(action: Int, at: Long, y: Float) = store.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, 540f, y, 0))
        ys.forEachIndexed { i, y -> touch(if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, 20L * i, y) }
        touch(MotionEvent.ACTION_MOVE, 20L * ys.size + 400, ys.last())
        touch(MotionEvent.ACTION_UP, 20L * ys.size + 420, ys.last())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Robolectric draws no frame after a move; the next frame of a phone's (its pre-draw pass) places the page's floating views.
        store.window.decorView.viewTreeObserver.dispatchOnPreDraw()
    }
}
