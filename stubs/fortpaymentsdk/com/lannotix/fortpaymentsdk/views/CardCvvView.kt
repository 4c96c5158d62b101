// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.FortError

/** The CVV field: 4 digits for AMEX cards, 3 for the others. */
class CardCvvView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var cardNumberView: FortCardNumberView? = null
    private var paymentOption: CardBrand? = null
    var error: FortError? = null
        private set

    val cvv: String
        get() = text?.toString() ?: ""

    fun setCardNumberView(cardNumberView: FortCardNumberView) {
        this.cardNumberView = cardNumberView
    }

    fun setUpPaymentOption(paymentOption: CardBrand) {
        this.paymentOption = paymentOption
    }

    fun validate() {
        val brand = cardNumberView?.cardBrand ?: paymentOption
        val expected = if (brand == CardBrand.AMEX) 4 else 3
        error = when {
            cvv.isEmpty() -> FortError.EMPTY_CARD_CVC
            !cvv.all { it.isDigit() } -> FortError.INVALID_CVC_FORMAT
            cvv.length != expected ->
                if (brand == CardBrand.AMEX) FortError.INVALID_CVC_LENGTH_AMEX else FortError.INVALID_CVC_LENGTH_OTHERS
            else -> null
        }
        // The field shows the SDK's own text for the error.
        setError(error?.message)
    }

    fun isValid(): Boolean {
        validate()
        return error == null
    }
}
