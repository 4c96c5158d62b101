/*
 * Referral display values; percentages arrive preformatted, such as "25%".
 */
package app.referral

import app.dto.PromoType

data class UiModel(
    val promoCode: String,
    val referralLink: String,
    val cashBack: String,
    var discount: String,
    val promoType: PromoType
)
