package app.routing2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The referral a deep link carries (parsed from its JSON data): who invited the customer, with
 * which promo code and cashback fraction (0.1 = 10%), and the link itself.
 */
@Parcelize
data class ReferralRoutingData(
    @SerializedName("user_name") var userName: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("promo_code") var promoCode: String? = null,
    @SerializedName("cash_back") var cashBack: Double? = null,
    @SerializedName("url") var url: String? = null
) : Parcelable
