package components

import com.lannotix.fortpaymentsdk.views.CardCvvView
import com.lannotix.fortpaymentsdk.views.CardExpiryView
import com.lannotix.fortpaymentsdk.views.CardHolderNameView
import com.lannotix.fortpaymentsdk.views.FortCardNumberView

/**
 * The card form fields a pay button reads when it pays.
 */
data class PayComponents(
    val card: FortCardNumberView,
    val cvc: CardCvvView,
    val expDate: CardExpiryView,
    val cardName: CardHolderNameView
)
