/*
 * Turns a possibly null referral response into display strings, using empty, zero or discount
 * defaults.
 */
package app.referral

import app.dto.PromoType
import app.dto.ReferralResponse

class ReferralMapper {

    /**
     * Fractions become truncated percents: 0.129 gives 12.9, shown as "12%"; null gives "0%".
     */
    fun map(response: ReferralResponse?): UiModel = UiModel(
        promoCode = response?.promoCode ?: "",
        referralLink = response?.referralLink ?: "",
        cashBack = "${((response?.cashBack ?: .0f) * 100).toInt()}%",
        discount = "${
            ((response?.discount ?: .0f) * 100).toInt()

        }%",
        promoType = response?.promoType ?: PromoType.DISCOUNT
    )

}
