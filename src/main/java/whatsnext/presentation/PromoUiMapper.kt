/*
 * Converts a WhatsNextPromo into a PromoUiModel, substituting "ERROR" for a missing code or title
 * and zero for a missing discount.
 */
package whatsnext.presentation

import tech.renlerex.shopx.data.models.WhatsNextPromo

class PromoUiMapper {
    /**
     * The discount is scaled by 100 and truncated, so 0.25 becomes "25" and 0.129 becomes "12".
     */
    fun toPromoUiModel(promo: WhatsNextPromo) = PromoUiModel(
        promoCode = promo.promoCode ?: "ERROR",
        promoTitle = promo.localizedTitle ?: "ERROR",
        discountPercentage = ((promo.discountValue ?: 0.0) * 100).toInt().toString(),
    )
}
