/*
 * Holds a promo read by Gson. The English and Arabic titles stay private, so readers use
 * localizedTitle, which picks one through CommonUtils.selectLocalizedText.
 */
package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName
import app.util2.CommonUtils

data class WhatsNextPromo(
    @SerializedName("promo_code")
    var promoCode: String? = null,
    @SerializedName("title")
    private var enTitle: String? = null,
    @SerializedName("ar_title")
    private var arTitle: String? = null,
    @SerializedName("discount_value")
    var discountValue: Double? = null
) {
    val localizedTitle: String?
        get() = CommonUtils.selectLocalizedText(enTitle, arTitle)
}
