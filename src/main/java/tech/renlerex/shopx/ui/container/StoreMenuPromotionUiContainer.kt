/*
 * Builds the store-menu promotion banner, which shows the promo code and title and adjusts its
 * look by promoCategory.
 */
package tech.renlerex.shopx.ui.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ContainerStoreMenuPromotionBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

/**
 * The binding is attached at construction, so bindPromotion only has to set text, tint and icon.
 */
class StoreMenuPromotionUiContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: ContainerStoreMenuPromotionBinding =
        ContainerStoreMenuPromotionBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPromotion(orderPromotion: OrderPromotion) {
        with(binding) {
            textTitle.text = orderPromotion.promoCode
            // The title is shown in full here, with no 120-character cut.
            textPrimary.text = orderPromotion.localizedTitle

            // The comparison is exact and case-sensitive: "cashback" changes both the background
            // tint and the icon, "points_multiplier" changes only the icon, and any other value
            // keeps the layout's defaults.
            if (orderPromotion.promoCategory == "cashback") {
                rootLayout.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.secondary_a)
                promoIcon.setImageResource(R.drawable.ic_wallet)
            } else if (orderPromotion.promoCategory == "points_multiplier") {
                promoIcon.setImageResource(R.drawable.ic_koinz_points_white)
            }
        }
    }
}
