/*
 * Gson fills the referral promo code, link, and cashback and discount percentages. promoType is
 * nullable, so a missing promo_type leaves it null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ReferralResponse (
        @SerializedName("referral_promo_code")
        val promoCode:String,
        @SerializedName("referral_link")
        val referralLink:String,
        @SerializedName("cashback_percentage")
        val cashBack:Float,
        @SerializedName("discount_percentage")
        val discount:Float,
        @SerializedName("promo_type")
        val promoType: PromoType?
)
