/*
 * Bundles an order's total and subtotal prices, delivery fee, reward points and optional
 * promotion, and derives the promotion discount from the subtotal.
 */
package tech.renlerex.shopx.data.models

import java.math.BigDecimal
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

class BasketTotals(var totalPrice: BigDecimal?, var subTotalPrice: BigDecimal?, var promotion: OrderPromotion?, val isDeliveryBasket: Boolean, var deliveryFees: BigDecimal?, var totalRewardPoints:Int, var subTotalRewardPoints: Int) {

    /**
     * Zero when no promotion is set.
     */
    val promotionDiscountValue: BigDecimal
        get() = if (promotion == null) BigDecimal.ZERO else promotion!!.getPromotionDiscountValue(subTotalPrice)

}
