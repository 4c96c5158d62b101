package com.lannotix.fortpaymentsdk.presentation.credit

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketManager
import app.locale.LocaleManager
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.views.BaseFieldView
import com.lannotix.fortpaymentsdk.views.CardCvvView
import com.lannotix.fortpaymentsdk.views.CardExpiryView
import com.lannotix.fortpaymentsdk.views.CardHolderNameView
import com.lannotix.fortpaymentsdk.views.FortCardNumberView
import dialogs.PaymentMethodDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import server.Gateway
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.BasketCheckoutPickupActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.PaySupport
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity

@RunWith(RobolectricTestRunner::class)
class PayByCardTest : MainThreadServerTest() {
    private fun Activity.fillCard(number: String, expiry: String, cvv: String = "123", name: String = "Mona Ali") {
        findViewById<FortCardNumberView>(R.id.etCardNumberView)!!.setText(number)
        findViewById<CardExpiryView>(R.id.etCardExpiry)!!.setText(expiry)
        findViewById<CardCvvView>(R.id.etCardCvv)!!.setText(cvv)
        findViewById<CardHolderNameView>(R.id.cardHolderNameView)!!.setText(name)
        findViewById<View>(R.id.payButton)!!.performClick()
    }

    /** The cards sheet, opened with a tap on [opener] among the checkout's payment rows. */
    private fun BasketCheckoutPickupActivity.cardsSheet(opener: Int): PaymentMethodDialog {
        findViewById<View>(opener)!!.performClick()
        var sheet: PaymentMethodDialog? = null
        assertTrue(waitFor { sheet = supportFragmentManager.fragments.filterIsInstance<PaymentMethodDialog>().firstOrNull(); sheet?.view != null })
        return sheet!!
    }

    /** From the basket review's checkout, a card added in the cards sheet through the SDK's card form (filled with a good card, a Visa unless [card] is given). */
    private fun cardAddedAtTheCheckout(card: (CreditCardPaymentActivity) -> Unit = { it.fillCard("4111 1111 1111 1111", "12/99") }): Pair<BasketCheckoutPickupActivity, CreditCardPaymentActivity> {
        useServersGateway()
        val review = PaySupport.reviewScreen(PaySupport.pickupBasketOfEspressos(1))
        review.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
        val checkout = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, nextScreenAfter(review)).setup().get()

        // Bean House takes cards: the checkout offers to add one, in the cards sheet.
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.cl_add_card)!!.visibility)
        assertFalse(listOf(R.id.tv_cash_not_supported, R.id.tv_online_not_supported).any { checkout.findViewById<View>(it)!!.isShown })
        checkout.cardsSheet(R.id.tv_add_card).requireView().findViewById<View>(R.id.cl_add_new_card)!!.performClick()

        // The SDK's card form opens with the gateway's token for this payment.
        val formIntent = nextScreenAfter(checkout)
        assertEquals(CreditCardPaymentActivity::class.java.name, formIntent?.component?.className)
        assertNotNull((formIntent!!.getSerializableExtra("merchantReq") as FortRequest).requestMap["sdk_token"])
        val form = Robolectric.buildActivity(CreditCardPaymentActivity::class.java, formIntent).setup().get()
        card(form)
        return checkout to form
    }

    @Test
    fun fromTheCheckoutACardGoesThroughTheSdksFormAndTheGatewayDeclinesIt() {
        val token = signedInCustomer()
        val form = cardAddedAtTheCheckout().second
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "The payment was declined" })
        assertTrue(form.isFinishing)
        assertEquals(0, call("GET", "/api/v2/customer/online-payment/cards", null, token).asJsonObject["cards"].asJsonArray.size())
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withTheGatewayPayingTheCardAddedAtTheCheckoutPaysTheOrder() {
        val token = signedInCustomer()
        Gateway.paid = true
        try {
            // A Mastercard with the name typed on it.
            val checkout = cardAddedAtTheCheckout { it.fillCard("5123 4567 8901 2346", "08/29", "321", "Nadia Samir") }.first
            // The new card is the one the checkout pays with, shown with its brand's icon.
            assertTrue(waitFor { checkout.findViewById<TextView>(R.id.tv_card_number)!!.text.endsWith("2346") })
            assertEquals("Expires 08/29", checkout.findViewById<TextView>(R.id.tv_card_expire_date)!!.text.toString())
            assertEquals(R.drawable.ic_mastercard, shadowOf(checkout.findViewById<ImageView>(R.id.iv_my_card_type)!!.drawable).createdFromResId)
            // Change card on this checkout (below the window, swiped up to) lists the new card alone; with Cash touched, the card
            // picked there (touched) closes the sheet and is then not listed twice. Back closes a sheet left open.
            val sheets = { checkout.supportFragmentManager.fragments.filterIsInstance<PaymentMethodDialog>() }
            fun back() { @Suppress("DEPRECATION") sheets().single().requireDialog().onBackPressed(); assertTrue(waitFor { sheets().isEmpty() }) }
            fun changeCard(): View {
                tap(checkout.findViewById(R.id.tv_change_card)!!)
                var rows: RecyclerView? = null
                assertTrue(waitFor { rows = sheets().singleOrNull()?.view?.findViewById(R.id.rv_data); rows?.isLaidOut == true })
                assertEquals(1, rows!!.adapter!!.itemCount)
                return rows!!.getChildAt(0).also { assertTrue(it.findViewById<TextView>(R.id.tv_card_number)!!.text.endsWith("2346")) }
            }
            back()
            swipeUp(checkout.window.decorView, 800f)
            changeCard()
            back()
            tap(checkout.findViewById(R.id.cl_cash)!!)
            tap(changeCard())
            changeCard()
            back()
            // Order now, touched on a phone's screen, with the card's row shown.
            tap(checkout.getOrderingButton())
            assertTrue(waitFor { call("GET", "api/customer/current-active-orders", null, token).asJsonObject["count"].asInt == 1 })
            val order = call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray[0].asJsonObject
            assertEquals("online_payment_general", order["payment_method"].asString)

            // Its tracking screen's Branch details, touched, says it is paid by card, not at the branch.
            val intent = nextScreenAfter(checkout)!!
            assertEquals(CustomerTrackingActivity::class.java.name, intent.component?.className)
            val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java, intent).setup()
            val screen = tracking.get().binding
            assertTrue(waitFor { screen.descriptionText.isLaidOut })
            tap(screen.descriptionText)
            assertTrue(waitFor { screen.groupText.isShown && !screen.rightContainer.isShown })
            tracking.pause()

            // The next checkout shows the last order's card; its cards sheet (opened again until the saved cards are in) lists it,
            // not marked while the checkout is on cash, and picking it there pays the order with it.
            val review = PaySupport.reviewScreen(PaySupport.pickupBasketOfEspressos(1))
            review.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
            val next = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, nextScreenAfter(review)).setup().get()
            assertTrue(next.findViewById<TextView>(R.id.tv_card_number)!!.text.endsWith("2346"))
            var sheet: PaymentMethodDialog? = null
            assertTrue(waitFor { sheet?.dismissNow(); sheet = next.cardsSheet(R.id.tv_change_card); sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_data)!!.adapter!!.itemCount == 1 })
            val row = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_data)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.getChildAt(0)
            assertTrue(row.findViewById<TextView>(R.id.tv_card_number)!!.text.endsWith("2346"))
            // The sheet's row shows the name typed on the card and the Mastercard's icon.
            assertTrue(row.findViewById<TextView>(R.id.tv_holder_name)!!.run { isShown && text.toString() == "Nadia Samir" })
            assertEquals(R.drawable.ic_mastercard, shadowOf(row.findViewById<ImageView>(R.id.iv_card_brand)!!.drawable).createdFromResId)
            assertEquals(View.GONE, row.findViewById<View>(R.id.iv_selected_icon)!!.visibility)
            row.performClick()
            next.getOrderingButton().performClick()
            assertTrue(waitFor { call("GET", "api/customer/current-active-orders", null, token).asJsonObject["count"].asInt == 2 })
            val second = call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray[1].asJsonObject
            assertEquals("online_payment_general", second["payment_method"].asString)
            assertEquals(order["payment_card_id"].asString, second["payment_card_id"].asString)
        } finally {
            Gateway.paid = false
        }
    }

    /** In Arabic, on a phone, with a card saved before: the card added at the checkout keeps its expiry in Latin digits, and Change card on that checkout lists it first. */
    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inArabicTheCardAddedAtTheCheckoutExpiresInLatinDigitsAndChangeCardListsItFirst() {
        val token = signedInCustomer()
        Gateway.paid = true
        // The app, open, turned Arabic as its language sheet turns it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        LocaleManager.changeLocale(splash, "ar")
        try {
            // The main screen the splash screen opens, taken before the checkout's card form is asked for.
            assertEquals(CustomerMainActivity::class.java.name, nextScreenAfter(splash)?.component?.className)
            // A card saved before, as the card form saves one.
            savedCard(token, "4111111111111111", "VISA", "Omar Adel")
            val checkout = cardAddedAtTheCheckout { it.fillCard("5123 4567 8901 2346", "11/28", "321", "هدى علي") }.first
            assertTrue(waitFor { checkout.findViewById<TextView>(R.id.tv_card_number)!!.text.endsWith("2346") })
            // The server keeps its expiry in Latin digits, and the card row reads it so.
            val cards = call("GET", "/api/v2/customer/online-payment/cards", null, token).asJsonObject["cards"].asJsonArray.map { it.asJsonObject }
            assertEquals("11/28", cards.single { it["last_4_digits"].asString == "2346" }["expiry_date"].asString)
            assertEquals(checkout.getString(R.string.payment_card_expires_in, "11/28"), checkout.findViewById<TextView>(R.id.tv_card_expire_date)!!.text.toString())
            // The sheet the card was added in, closed; Change card on this checkout then lists the new card first, then the one saved before.
            checkout.supportFragmentManager.fragments.filterIsInstance<PaymentMethodDialog>().single().dismissNow()
            val list = checkout.cardsSheet(R.id.tv_change_card).requireView().findViewById<RecyclerView>(R.id.rv_data)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            assertEquals(listOf("2346" to "هدى علي", "1111" to "Omar Adel"), (0 until list.childCount).map { list.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.tv_card_number)!!.text.takeLast(4).toString() to it.findViewById<TextView>(R.id.tv_holder_name)!!.text.toString()
            })
        } finally {
            Gateway.paid = false
            LocaleManager.changeLocale(RuntimeEnvironment.getApplication(), "en")
        }
    }

    @Test
    fun aSavedCardTheGatewayThenRefusesReadsPaymentFailedAndKeepsTheBasket() {
        signedInCustomer()
        Gateway.paid = true
        val checkout = try {
            cardAddedAtTheCheckout().first.also { c -> assertTrue(waitFor { c.findViewById<TextView>(R.id.tv_card_number)!!.text.endsWith("1111") }) }
        } finally {
            Gateway.paid = false
        }
        // The gateway refuses the saved card at order time: the server keeps the order as rejected_for_payment_failure.
        checkout.getOrderingButton().performClick()
        val tracking = Robolectric.buildActivity(CustomerTrackingActivity::class.java, nextScreenAfter(checkout)!!).setup()
        val screen = tracking.get().binding
        assertTrue(waitFor { screen.detailText.text.toString() == checkout.getString(R.string.failure_payment) })
        assertEquals(checkout.getString(R.string.paymnet_problem_failure), screen.bannerText.text.toString())
        // Not the store's cancelling, and the basket is kept for paying again.
        assertFalse(screen.contentLayout.isShown)
        assertEquals(1, BasketManager.getInstance().allMenuItemsCount)
        tracking.pause()
    }

    @Test
    fun aCustomerWithNoWalletMoneyCantPickTheWallet() {
        val token = signedInCustomer()
        val review = PaySupport.reviewScreen(PaySupport.pickupBasketOfEspressos(1))
        review.findViewById<View>(R.id.ordering_button_custom_view)!!.performClick()
        val checkout = Robolectric.buildActivity(BasketCheckoutPickupActivity::class.java, nextScreenAfter(review)).setup().get()
        val methods = checkout.getPaymentMethodView()
        // The wallet row shows the customer's balance: none.
        assertTrue(methods.findViewById<TextView>(R.id.tv_wallet_value)!!.text.startsWith("(0.00"))
        methods.findViewById<View>(R.id.cl_wallet)!!.performClick()
        assertFalse(methods.isWalletSelected())
        checkout.getOrderingButton().performClick()
        assertTrue(waitFor { call("GET", "api/customer/current-active-orders", null, token).asJsonObject["count"].asInt == 1 })
        assertEquals("cash", call("GET", "api/customer/current-active-orders", null, token).asJsonObject["orders"].asJsonArray[0].asJsonObject["payment_method"].asString)
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    fun theFormRefusesAWrongNumberOrAnExpiredCardBeforeSendingIt() {
        val request = FortRequest().apply {
            setRequestMap(mapOf("command" to "PURCHASE", "amount" to "12345", "currency" to "egp", "sdk_token" to "tok1", "payment_option" to "VISA"))
        }
        // The SDK opens its card form with the merchant's request, the gateway and the currency's decimals.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardPaymentActivity::class.java)
            .putExtra("merchantReq", request).putExtra("environment", server.baseUrl()).putExtra("currencyDecimalPoints", 2)
        val form = Robolectric.buildActivity(CreditCardPaymentActivity::class.java, intent).setup().get()
        assertEquals("123.45 EGP", form.findViewById<TextView>(R.id.tvAmount)!!.text.toString())
        // Each empty field says what it takes, as a screen reader reads it; the pay button says what it does, in its middle, on a plain shape.
        val fields = listOf(R.id.cardHolderNameView, R.id.etCardNumberView, R.id.etCardExpiry, R.id.etCardCvv).map { form.findViewById<View>(it)!! }
        assertEquals(listOf(R.string.card_form_name_hint, R.string.card_form_number_hint, R.string.card_form_expiry_hint, R.string.card_form_cvv_hint).map { form.getString(it) },
            fields.map { ((it as? BaseFieldView)?.etText ?: it).createAccessibilityNodeInfo().hintText?.toString() })
        assertEquals(form.getString(R.string.fort_pay), form.findViewById<TextView>(R.id.payButton)!!.text.toString())
        assertEquals(Gravity.CENTER, form.findViewById<TextView>(R.id.payButton)!!.gravity)
        assertTrue(form.findViewById<View>(R.id.payButton)!!.background is GradientDrawable)
        var answered = false
        LocalBroadcastManager.getInstance(form).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                answered = true
            }
        }, IntentFilter("responseEvent"))

        form.fillCard("4111 1111 1111 1112", "12/99")
        assertEquals("Invalid card number", form.findViewById<TextView>(R.id.etCardNumberView)!!.error?.toString())
        form.fillCard("4111 1111 1111 1111", "01/20")
        assertNotNull(form.findViewById<CardExpiryView>(R.id.etCardExpiry)!!.inputLayout!!.error)
        waitFor(20) { false }
        assertFalse(answered)
        assertFalse(form.isFinishing)
        // Back, on the toolbar, asks first; leaving tells the merchant.
        tap(form.findViewById(R.id.tv_back_label)!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { answered && form.isFinishing })
    }
}
