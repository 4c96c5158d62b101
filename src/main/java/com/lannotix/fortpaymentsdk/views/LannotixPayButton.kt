/*
 * Button that hands the card payment flow to a CardPaymentController created with the button
 * itself as its argument. startPayment passes the environment, request, components and callback to
 * the controller's initialize. The two setters write the controller's tokenizeEnabled and
 * rememberCard flags, and each click calls onPayClicked.
 */
package com.lannotix.fortpaymentsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import components.PayComponents
import callbacks.PaymentCallback
import cardpayment.flow.CardPaymentController

class LannotixPayButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0), View.OnClickListener {
    private val payHandler: CardPaymentController = CardPaymentController(this@LannotixPayButton)

    init {
        // The button is its own click listener, so onClick below receives every tap.
        setOnClickListener(this)
    }

    fun startPayment(environment: String, request: FortRequest, payComponents: PayComponents, fortPayCallback: PaymentCallback?) {
        this.payHandler.initialize(environment, request, payComponents, fortPayCallback)
    }

    fun setProcessing(processing: Boolean) {
        this.payHandler.tokenizeEnabled = processing
    }

    fun setAutoRedirect(autoRedirect: Boolean) {
        this.payHandler.rememberCard = autoRedirect
    }

    override fun onClick(view: View?) {
        this.payHandler.onPayClicked()
    }
}
