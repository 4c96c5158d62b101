/*
 * Drives the customer's order-tracking card against the test server. The first test places an
 * order through the API, starts the app from the splash screen into the main screen, and waits for
 * the card to show the reviewing status. After the server rejects the order, it waits for the
 * rejection sheet inside the browse fragment's child fragments and for the cancelled text. The
 * second test checks that with no active order the card stays hidden.
 */
package app.delivery

import android.widget.TextView
import app.order.dialogs.OrderRejectedBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity

/** The tracking card of the ordering tab, which asks the server for the active order's status every 15 s. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest : ServerTest() {
    @Test
    fun theCardFollowsTheServerAndARejectionOpensItsSheet() {
        val token = signedInCustomer()
        // The order is placed before the app starts, so the main screen loads with it active; its
        // id is kept so the server can reject it later.
        val id = call("POST", "api/customer/orders", """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-espresso","quantity":1}]}""", token)
            .asJsonObject["id"].asString
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, nextScreenAfter(splash)!!).setup().get()
        // Returns null when the view is missing or not shown, so a hidden card reads as no status
        // and the failure message shows null.
        fun status() = main.findViewById<TextView>(R.id.tv_tracking_status)?.takeIf { it.isShown }?.text?.toString()
        assertTrue(status(), waitFor { status() == main.getString(R.string.reviewing_order) })

        // The store turns it down; the card's next look at the server shows it and the sheet.
        server.reject(id)
        fun sheet() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BrowseOrderingContainerFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("OrderRejectedBottomSheetFragment")
        // This uses a larger wait than the default because the rejection only appears on the
        // card's next poll of the server.
        assertTrue(waitFor(400) { sheet() is OrderRejectedBottomSheetFragment })
        assertEquals(main.getString(R.string.cancelled_), status())
    }

    @Test
    fun withNoActiveOrderTheTabShowsNoCard() {
        signedInCustomer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, nextScreenAfter(splash)!!).setup().get()
        fun browse() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BrowseOrderingContainerFragment>().firstOrNull()
        // The tab has the customer's active orders (none) from the server.
        assertTrue(waitFor { browse()?.getViewModel()?.ordersResource?.value?.isSuccess == true })
        // The wait above makes this check meaningful: the missing card comes after a successful
        // load of no orders, not from a load still running.
        assertEquals(null, main.findViewById<TextView>(R.id.tv_tracking_status)?.takeIf { it.isShown })
    }
}
