// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lannotix.fortpaymentsdk.domain.model.CardBrand
import com.lannotix.fortpaymentsdk.domain.model.FortError

/** The card number field: knows the card brand and checks the number's length and checksum. */
class FortCardNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var environment: String? = null
    private var paymentOption: CardBrand? = null
    var error: FortError? = null
        private set

    val cardNumber: String
        get() = text?.toString()?.filter { it.isDigit() } ?: ""

    /** The brand of the typed number, or the requested payment option while none is told. */
    val cardBrand: CardBrand
        get() = CardBrand.fromCardNumber(cardNumber).takeIf { it != CardBrand.UNKNOWN } ?: paymentOption ?: CardBrand.UNKNOWN

    fun setUp(environment: String, paymentOption: CardBrand?) {
        this.environment = environment
        this.paymentOption = paymentOption
    }

    fun setup(environment: String, paymentOption: CardBrand?) = setUp(environment, paymentOption)

    /** Calls listener when a masked number (a saved card's, with '*') is changed. */
    fun setOnMaskedNumberChanged(listener: () -> Unit) {
        addTextChangedListener(object : TextWatcher {
            private var wasMasked = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                wasMasked = s?.contains('*') == true
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (wasMasked) listener()
            }
        })
    }

    /** Checks the number and keeps the first error found (null when valid). */
    fun validate() {
        val number = cardNumber
        val brand = cardBrand
        error = when {
            number.isEmpty() -> FortError.EMPTY_CARD_NUMBER
            brand == CardBrand.AMEX && number.length != brand.defaultMaxLength -> FortError.INVALID_CARD_LENGTH_AMEX
            number.length < brand.defaultMinLength || number.length > brand.defaultMaxLength -> FortError.INVALID_CARD_LENGTH
            !passesLuhn(number) -> FortError.INVALID_CARD_NUMBER
            else -> null
        }
        // The field shows the SDK's own text for the error.
        setError(error?.message)
    }

    fun isValid(): Boolean {
        validate()
        return error == null
    }

    private fun passesLuhn(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { index, c ->
            var digit = c - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }
}
