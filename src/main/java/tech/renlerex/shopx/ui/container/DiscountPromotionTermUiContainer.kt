/*
 * Puts an order promotion's text into an inflated term layout; the binding is created at
 * construction, so bindPromotion can be called any time after the view exists.
 */
package tech.renlerex.shopx.ui.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.truncateWithDots
import app.binding.PromoTermBinding
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

/**
 * Container for order promotion with PromoTermBinding
 */
class DiscountPromotionTermUiContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: PromoTermBinding =
        PromoTermBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPromotion(discountPromotion: OrderPromotion) {
        // The description wins over the title, and whichever is used is cut to 120 characters;
        // with neither present the label is cleared.
        binding.cashbackText.text = discountPromotion.localizedDesc?.truncateWithDots(120)
            ?: discountPromotion.localizedTitle?.truncateWithDots(120)
    }
}
