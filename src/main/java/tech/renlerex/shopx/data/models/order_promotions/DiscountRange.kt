/*
 * Exposes the optional cap and threshold that bound a promotion's discount.
 */
package tech.renlerex.shopx.data.models.order_promotions

import java.math.BigDecimal

interface DiscountRange {
    val maximumDiscountValue: BigDecimal?
    val minimumDiscountValue: BigDecimal?
}
