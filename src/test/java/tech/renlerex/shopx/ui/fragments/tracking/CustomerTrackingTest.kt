package tech.renlerex.shopx.ui.fragments.tracking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.CustomerTrackingBinding
import app.locale.LocaleManager
import app.modifiers.PickupOrder
import app.orders.tracking.OrderTrackingFragment
import app.order.dialogs.CancelOrderBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import dialogs.ChangeLanguagePopupDialogFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.Orders
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.BasketCheckoutPickupActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.PaySupport
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.ui.activities.buyEspressos
import tech.renlerex.shopx.ui.customView.CustomViewCustomerTracking
import java.time.Duration

/** The order status screen the ordering tab's card and the checkout open, its details sheet, refreshing it, its branch's details, and cancelling the order from it. */
@RunWith(RobolectricTestRunner::class)
class CustomerTrackingTest : ServerTest() {
    private val step = Orders.stepMillis
    /** The tracking screen, paused after the test: while it shows, the ordering tab opens no order sheets. */
    private var controller: ActivityController<CustomerTrackingActivity>? = null

    @After
    fun leaveTheScreen() {
        controller?.pause()
        Orders.stepMillis = step
        // A test that chose Arabic leaves the app in English for the next.
        if (LocaleManager.isArabic()) LocaleManager.changeLocale(RuntimeEnvironment.getApplication(), "en")
    }

    /** On a phone (its text at its real size), where the details sheet covers all but the top 23% of the screen: each press a touch at the control's centre. */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCardOpensTheOrdersStatusAndCancellingAsksWhyAndCancelsItOnTheServer() {
        val (token, id, home) = unseenOrderAndMainScreen()
        val main = home.get()
        fun card() = main.findViewById<CustomViewCustomerTracking>(R.id.cl_customer_tracking)!!
        fun cardStatus() = main.findViewById<TextView>(R.id.tv_tracking_status)?.takeIf { it.isShown }?.text?.toString()
        assertTrue(waitFor { cardStatus() == main.getString(R.string.reviewing_order) })

        card().binding.cardView.performClick()
        val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java, nextScreenAfter(main)!!).setup().also { controller = it }.get()
        val screen = tracking.binding
        // The store has not seen it yet: the first step, with its cancel button.
        assertTrue(waitFor { screen.detailText.text.toString() == tracking.getString(R.string.waiting_for_restaurant) })
        assertTrue(screen.listCheck.isChecked)
        assertFalse(screen.checkTwo.isChecked)
        assertTrue(screen.bannerTitle.isShown)
        val details = (tracking.supportFragmentManager.findFragmentByTag(OrderTrackingFragment.TAG) as OrderTrackingFragment).binding.deliveryInfoContainer
        // The sheet is sized to 77% of the screen, at its bottom.
        assertTrue(waitFor { details.top > 0 })

        tap(screen.bannerTitle)
        assertTrue(waitFor { screen.emptyLayout.visibility == View.VISIBLE })
        assertEquals(tracking.getString(R.string.cancel_order_question, "Bean House"), screen.emptyText.text.toString())
        tap(screen.amountText)
        fun sheet() = tracking.supportFragmentManager.findFragmentByTag(CancelOrderBottomSheetFragment.TAG) as? CancelOrderBottomSheetFragment
        assertTrue(waitFor { sheet()?.isResumed == true })
        val group = sheet()!!.binding.descriptionText.parent as ViewGroup
        val reasons = (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<Chip>()
        assertEquals(listOf("Ordered by mistake", "Waiting time is too long", "Changed my mind"), reasons.map { it.text.toString() })
        // Only asking for the reasons leaves the order open.
        assertEquals("sent", call("GET", "api/customer/order-history-details/$id", null, token).asJsonObject["status"].asString)

        tap(reasons[2])
        tap(sheet()!!.binding.cancelOrderButton)
        // The status reads cancelled, nothing of the review it was in, nor the store's cancelling.
        assertTrue(waitFor { status(screen).firstOrNull() == tracking.getString(R.string.cancelled_) })
        assertFalse(screen.bannerTitle.isShown)
        assertTrue(status(screen).none { it.contains("reviewing", ignoreCase = true) })
        assertFalse(screen.contentLayout.isShown)
        val order = call("GET", "api/customer/order-history-details/$id", null, token).asJsonObject
        assertEquals("canceled_by_customer", order["status"].asString)
        assertEquals(3, order["cancellation_reason_id"].asInt)

        // The ordering tab's card shows it at its next look at the server.
        assertTrue(waitFor(400) { cardStatus() == main.getString(R.string.cancelled_) })
    }

    /** On a phone, where Refresh sits above the details sheet. */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun refreshShowsTheStepTheServerMovedTheOrderTo() {
        val token = signedInCustomer()
        val placed = call("POST", "api/customer/orders",
            """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-espresso","quantity":1}]}""", token).asJsonObject["order"].asJsonObject
        // As the checkout hands the placed order over (BasketCheckoutActivity.onOrderPlaced).
        CustomerTrackingActivity.setOrder(PickupOrder().apply { id = placed["id"].asString; orderType = PickupOrder.PICKUP_ORDER_TYPE })
        val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java).setup().also { controller = it }.get()
        val screen = tracking.binding
        // The screen asks the server as it shows.
        assertTrue(waitFor { screen.viewModel!!.currentOrderStatus.status == "sent" })
        assertEquals(tracking.getString(R.string.waiting_for_restaurant), screen.detailText.text.toString())

        // The store serves it at once; the refresh button asks the server again.
        Orders.stepMillis = 1
        tap(screen.tagCount)
        assertTrue(waitFor { screen.detailText.text.toString() == tracking.getString(R.string.order_picked_up) })
        // Nothing of an earlier step stays: the done step has no line of its own under its question.
        assertTrue(status(screen).none { it.contains("reviewing", ignoreCase = true) })
        assertTrue(screen.selectCheckBox.isChecked)
        assertTrue(screen.tagLayout.isShown)
        assertFalse(screen.bannerTitle.isShown)
    }

    /** In Arabic, chosen on the More tab's language sheet, on a phone: the store's Arabic name, and Branch details (above the details sheet) showing how a cash order is paid, until pressed again. */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inArabicTheStoreHasItsArabicNameAndBranchDetailsSaysACashOrderIsPaidAtTheBranch() {
        val home = unseenOrderAndMainScreen().third
        tap(home.get().findViewById(R.id.menu_item_more)!!)
        val more = moreTab(home.get())
        more.requireView().findViewById<View>(R.id.tv_language)!!.performClick()
        assertTrue(waitFor { more.childFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment") != null })
        (more.childFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment") as ChangeLanguagePopupDialogFragment)
            .dialog!!.findViewById<View>(R.id.btn_change_language)!!.performClick()
        // The phone relaunches the main screen in Arabic (Robolectric's relaunch leaves it out of sight); its ordering tab's card opens the order.
        home.configurationChange().visible()
        val main = home.get()
        tap(main.findViewById(R.id.menu_item_ordering)!!)
        assertTrue(waitFor { main.findViewById<TextView>(R.id.tv_tracking_status)?.isShown == true })
        main.findViewById<CustomViewCustomerTracking>(R.id.cl_customer_tracking)!!.binding.cardView.performClick()
        val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java, nextScreenAfter(main)!!).setup().also { controller = it }.get()
        val screen = tracking.binding
        assertTrue(waitFor { screen.viewModel!!.currentOrderStatus.status == "sent" })
        assertEquals("بيت البن", screen.addressText.text.toString())
        assertEquals(tracking.getString(R.string.reviewing_your_order_description, "بيت البن"), screen.bannerText.text.toString())

        val sheet = (tracking.supportFragmentManager.findFragmentByTag(OrderTrackingFragment.TAG) as OrderTrackingFragment).binding.deliveryInfoContainer
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertTrue(waitFor { top(sheet) > 0 })
        // Above the sheet: the step's title, and what Branch details shows with the title still above it.
        assertTrue(top(screen.detailText) + screen.detailText.height <= top(sheet))
        tap(screen.descriptionText)
        val note = screen.rightContainer.getChildAt(0) as TextView
        assertTrue(note.isShown && !screen.listLayout.isShown)
        assertEquals("ادفع في الفرع عند استلام طلبك", note.text.toString())
        assertTrue(top(note) + note.height <= top(sheet))
        assertTrue(top(screen.detailText) + screen.detailText.height <= top(sheet))
        tap(screen.descriptionText)
        assertFalse(note.isShown)
    }

    /** On a phone, an order paid wholly from the wallet at the checkout: Branch details says nothing of paying at the branch. */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun branchDetailsOfAnOrderPaidFromTheWalletSaysNothingOfPayingAtTheBranch() {
        // Two orders served with the cashback code: 40 EGP in the wallet, more than the espresso's 30.
        val token = signedInCustomer()
        repeat(2) { buyEspressos(token, 14) }
        val review = PaySupport.reviewScreen(PaySupport.pickupBasketOfEspressos(1))
        tap(review.findViewById(R.id.ordering_button_custom_view)!!)
        val checkout = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, nextScreenAfter(review)).setup().get()
        val methods = checkout.getPaymentMethodView()
        assertTrue(waitFor { methods.findViewById<TextView>(R.id.tv_wallet_value)!!.text.startsWith("(40.00") })
        tap(methods.findViewById(R.id.cl_wallet)!!)
        tap(checkout.getOrderingButton())
        val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java, nextScreenAfter(checkout)!!).setup().also { controller = it }.get()
        val screen = tracking.binding
        assertTrue(waitFor { screen.viewModel!!.currentOrderStatus.status == "sent" })
        val order = call("GET", "api/customer/order-history-details/${screen.viewModel!!.order!!.id}", null, token).asJsonObject
        // Wholly from the wallet: nothing left to pay.
        assertEquals("koinz_wallet", order["payment_method"].asString)
        assertEquals(0, order["online_amount"].asBigDecimal.signum())

        // Branch details opens its part, with no pay-at-branch note (nor a card's row).
        tap(screen.descriptionText)
        assertTrue(screen.sectionLayout.isShown && !screen.rightContainer.isShown && !screen.listLayout.isShown)
    }

    @Test
    fun cancellingAnOrderTheStoreTurnedDownMeanwhileShowsItCancelledByTheStore() {
        val (token, id, tracking) = sentOrderTracked()
        val screen = tracking.binding

        server.reject(id)
        screen.bannerTitle.performClick()
        screen.amountText.performClick()
        // The server refuses; the screen shows what became of the order, and asks for no reason.
        assertTrue(waitFor { screen.contentLayout.visibility == View.VISIBLE })
        assertEquals("We are sorry, Bean House has cancelled your order", screen.titleText.text.toString())
        assertEquals(null, tracking.supportFragmentManager.findFragmentByTag(CancelOrderBottomSheetFragment.TAG))
        assertEquals("rejected", call("GET", "api/customer/order-history-details/$id", null, token).asJsonObject["status"].asString)
    }

    @Test
    fun aCancelRefusedOnceTheStoreAcceptedShowsTheServersReasonAndTheOrderBeingPrepared() {
        val (_, id, tracking) = sentOrderTracked()
        val screen = tracking.binding

        // The store accepts it as the customer cancels: the server refuses, and the customer reads why.
        server.accept(id)
        screen.bannerTitle.performClick()
        screen.amountText.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "The store already accepted this order, it can't be canceled now" })
        // The screen shows the order being prepared, under its step's title.
        assertTrue(waitFor { screen.detailText.text.toString() == tracking.getString(R.string.preparing_) })
        assertTrue(screen.detailText.isShown)
        assertEquals(null, tracking.supportFragmentManager.findFragmentByTag(CancelOrderBottomSheetFragment.TAG))
    }

    @Test
    fun anOrderTheStoreClosesUnservedReadsCancelledInItsTitleAndSheet() {
        val (_, id, tracking) = sentOrderTracked()
        val screen = tracking.binding
        val sheet = (tracking.supportFragmentManager.findFragmentByTag(OrderTrackingFragment.TAG) as OrderTrackingFragment).binding
        val cancelled = tracking.getString(R.string.cancelled_)
        for (closing in listOf("canceled_by_cashier", "customer_no_show")) {
            server.close(id, closing)
            screen.tagCount.performClick()
            assertTrue(waitFor { screen.viewModel!!.currentOrderStatus.status == closing })
            assertTrue(waitFor { screen.detailText.text.toString() == cancelled && sheet.discountText.text.toString() == cancelled })
            assertTrue(status(screen).none { it.contains("reviewing", ignoreCase = true) })
        }
    }

    /** The details sheet let down to its peek, as a drag down leaves it, and pulled up again: it shows at each, the details in view again. */
    @Test
    fun theDetailsSheetCollapsedAndExpandedAgainStillShowsTheDetails() {
        val (_, _, tracking) = sentOrderTracked()
        val sheet = (tracking.supportFragmentManager.findFragmentByTag(OrderTrackingFragment.TAG) as OrderTrackingFragment).binding.deliveryInfoContainer
        assertTrue(waitFor { sheet.height > 0 })
        val behavior = BottomSheetBehavior.from(sheet)
        for (state in listOf(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED)) {
            behavior.state = state
            // The sheet slides there frame by frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(state, behavior.state)
            assertTrue(sheet.isShown)
        }
    }

    /** A signed-in customer's order at a store that takes its time (it stays unseen), and the app started on its main screen: the token, the order's id and the main screen. */
    private fun unseenOrderAndMainScreen(): Triple<String, String, ActivityController<CustomerMainActivity>> {
        val token = signedInCustomer()
        Orders.stepMillis = 600_000
        val id = call("POST", "api/customer/orders", """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-espresso","quantity":1}]}""", token)
            .asJsonObject["id"].asString
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Triple(token, id, Robolectric.buildActivity(CustomerMainActivity::class.java, nextScreenAfter(splash)!!).setup())
    }

    /** A new customer's espresso order at Bean House, on its status screen once the screen shows it sent: the token, the order's id and the screen. */
    private fun sentOrderTracked(): Triple<String, String, CustomerTrackingActivity> {
        val token = signedInCustomer()
        val id = call("POST", "api/customer/orders",
            """{"store_id":"st-bean","branch_id":"br-bean-zam","items":[{"item_id":"it-espresso","quantity":1}]}""", token).asJsonObject["id"].asString
        CustomerTrackingActivity.setOrder(PickupOrder().apply { this.id = id; orderType = PickupOrder.PICKUP_ORDER_TYPE })
        val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java).setup().also { controller = it }.get()
        val screen = tracking.binding
        assertTrue(waitFor { screen.viewModel!!.currentOrderStatus.status == "sent" })
        return Triple(token, id, tracking)
    }

    /** The status lines the screen shows, its step's header first. */
    private fun status(screen: CustomerTrackingBinding): List<String> {
        val lines = screen.detailText.parent as ViewGroup
        return (0 until lines.childCount).map { lines.getChildAt(it) }.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    }

    /** On a phone's screen (Robolectric's default one is smaller than any phone's), its text at its real size. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOrderPlacedAtTheCheckoutShowsItsStatusAboveItsDetailsWithItsItemsAndTotal() {
        signedInCustomer()
        val basket = PaySupport.pickupBasketOfEspressos(2)
        val checkout = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, BasketCheckoutPickupActivity.createIntent(
            RuntimeEnvironment.getApplication(), basket.store, basket.branch, basket.here, null, null, "openFromBasketReview")).setup().get()
        checkout.getOrderingButton().performClick()
        val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java, nextScreenAfter(checkout)!!).setup().also { controller = it }.get()
        val status = tracking.binding.detailText
        val details = (tracking.supportFragmentManager.findFragmentByTag(OrderTrackingFragment.TAG) as OrderTrackingFragment).binding
        assertTrue(waitFor { status.text.toString() == tracking.getString(R.string.waiting_for_restaurant) })
        // The details are a sheet over the lower part of the screen, drawn over nothing else; the status shows above it.
        val sheet = details.deliveryInfoContainer
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertTrue(waitFor { sheet.height > 0 && top(sheet) > 0 })
        assertTrue(status.isShown && sheet.isShown && details.root.background == null)
        assertTrue(top(status) + status.height <= top(sheet))

        // The sheet shows the order the server has: its step, items, total (the binding's etaText) and where to pick it up.
        assertTrue(waitFor { shown(details.itemsList).containsAll(listOf("Espresso", "2x", "60 EGP")) })
        assertEquals("60 EGP", details.etaText.text.toString())
        assertTrue(details.etaText.isShown && listOf(details.itemsList, details.etaText).all { v -> generateSequence(v.parent) { it.parent }.contains(sheet) })
        assertEquals(tracking.getString(R.string.reviewing_order), details.discountText.text.toString())
        assertEquals(tracking.getString(R.string.pickup_from), details.orderIdText.text.toString())
        assertFalse(details.deliveredByInfo.isShown)
        // The pickup order's branch button says what it opens.
        assertEquals(tracking.getString(R.string.customer_tracking_branch_details), tracking.binding.descriptionText.text.toString())

        // The points it earns say what they are; the offers and rows of other cases are not shown.
        val points = details.rewardSummary
        fun text(id: Int) = points.findViewById<TextView>(id)!!
        assertTrue(waitFor { text(R.id.tv_total_reward_points).text.isNotEmpty() })
        assertTrue(generateSequence(points.parent) { it.parent }.contains(sheet))
        assertTrue(text(R.id.youWillEarnLabel).isShown && text(R.id.tv_total_reward_points).isShown)
        assertEquals(tracking.getString(R.string.order_reward_you_will_earn), text(R.id.youWillEarnLabel).text.toString())
        assertFalse(listOf(R.id.getExtraPointsTextView, R.id.orderSummaryDescription, R.id.tv_subtotal_points, R.id.tv_promocode_label).any { text(it).isShown })
    }
}
