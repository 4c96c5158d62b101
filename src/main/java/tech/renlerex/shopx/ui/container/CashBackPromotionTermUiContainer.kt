/*
 * Shows a cashback promotion's wording in an inflated term layout that is attached to this
 * ConstraintLayout when the view is built, and bindPromotion overwrites that text on every call.
 */
package tech.renlerex.shopx.ui.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.truncateWithDots
import app.binding.PromoCashBackTermBinding
import tech.renlerex.shopx.data.models.order_promotions.CashbackPromotion

/**
 * Container for order promotion with PromoCashBackTermBinding
 */
class CashBackPromotionTermUiContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: PromoCashBackTermBinding =
        PromoCashBackTermBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPromotion(cashBackPromo: CashbackPromotion) {
        // Uses the description when present and otherwise the title, each cut to 120 characters by
        // truncateWithDots; if both are null the text becomes null and the field shows nothing.
        binding.cashbackAmountText.text = cashBackPromo.localizedDesc?.truncateWithDots(120)
            ?: cashBackPromo.localizedTitle?.truncateWithDots(120)
    }
}
