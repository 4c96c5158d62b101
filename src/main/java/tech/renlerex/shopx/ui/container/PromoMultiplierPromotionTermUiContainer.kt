/*
 * Fills a points-multiplier term layout: the multiplier appears as a suffix on the title, as its
 * own label, and alongside the truncated description.
 */
package tech.renlerex.shopx.ui.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.truncateWithDots
import app.binding.ContainerPromoMultiplierTermBinding
import tech.renlerex.shopx.data.models.order_promotions.PointsMultiplierPromotion

/**
 * Container for order promotion with ContainerPromoMultiplierTermBinding
 */
class PromoMultiplierPromotionTermUiContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: ContainerPromoMultiplierTermBinding =
        ContainerPromoMultiplierTermBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPromotion(orderPromotion: PointsMultiplierPromotion) {
        // For example, a pointsMultiplierValue of 3 gives "3x", which is reused for the title
        // suffix and the multiplier label.
        val multiplier = "${orderPromotion.pointsMultiplierValue}x"
        // append adds to the title text already in the layout instead of replacing it, so each
        // view should be bound once; a second call would add another " (3x)".
        binding.tvTermTitle.append(" ($multiplier)")
        // Prefers the description over the title, each cut to 120 characters.
        binding.tvTermDesc.text = orderPromotion.localizedDesc?.truncateWithDots(120)
            ?: orderPromotion.localizedTitle?.truncateWithDots(120)
        binding.tvMultiplier.text = multiplier
    }
}
