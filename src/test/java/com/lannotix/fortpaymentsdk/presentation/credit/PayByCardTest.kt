package com.lannotix.fortpaymentsdk.presentation.credit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.views.CardCvvView
import com.lannotix.fortpaymentsdk.views.CardExpiryView
import com.lannotix.fortpaymentsdk.views.CardHolderNameView
import com.lannotix.fortpaymentsdk.views.FortCardNumberView
import com.lannotix.fortpaymentsdk.views.LannotixPayButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R

@RunWith(RobolectricTestRunner::class)
class PayByCardTest : ServerTest() {
    @Test
    fun aWrongExpiryIsRefusedOnScreenAndTheGatewayDeclinesTheCard() {
        val request = FortRequest().apply {
            setRequestMap(mapOf("command" to "PURCHASE", "amount" to "12345", "currency" to "egp", "sdk_token" to "tok1", "payment_option" to "VISA"))
        }
        // The SDK opens its card form with the merchant's request, the gateway and the currency's decimals.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreditCardPaymentActivity::class.java)
            .putExtra("merchantReq", request).putExtra("environment", server.baseUrl()).putExtra("currencyDecimalPoints", 2)
        val activity = Robolectric.buildActivity(CreditCardPaymentActivity::class.java, intent).setup().get()
        assertEquals("123.45 EGP", activity.findViewById<TextView>(R.id.tvAmount)!!.text.toString())
        val responses = mutableListOf<SdkResponse>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                responses += intent.getSerializableExtra("sdkResp") as SdkResponse
            }
        }, IntentFilter("responseEvent"))

        activity.findViewById<FortCardNumberView>(R.id.etCardNumberView)!!.setText("4111 1111 1111 1111")
        val expiry = activity.findViewById<CardExpiryView>(R.id.etCardExpiry)!!
        expiry.setText("01/20")
        activity.findViewById<CardCvvView>(R.id.etCardCvv)!!.setText("123")
        activity.findViewById<CardHolderNameView>(R.id.cardHolderNameView)!!.setText("Mona Ali")
        val pay = activity.findViewById<LannotixPayButton>(R.id.payButton)!!
        pay.performClick()
        // An expired card is refused on the form: nothing goes to the gateway.
        assertNotNull(expiry.inputLayout!!.error)
        waitFor(20) { false }
        assertTrue(responses.isEmpty())

        expiry.setText("12/99")
        pay.performClick()
        waitFor { responses.isNotEmpty() }
        assertFalse(responses.single().isSuccess)
        assertEquals("failure", responses.single().responseMap["status"])
        assertTrue(activity.isFinishing)
    }
}
