/*
 * Gson body that pairs a promo code with the store, the basket total, the order type and the
 * basket contents. The basket contents are serialized as a nested MenuData object under the key
 * basket.
 */
package app.request

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.models.MenuData

data class PromoValidationRequest(


        @SerializedName("promo_code")
        var promoCode: String,

        @SerializedName("store_id")
        var storeID: String,


        @SerializedName("basket_value")
        var basketValue: Float,


        @SerializedName("order_type")
        var orderType: String,


        @SerializedName("basket")
        var basketItems: MenuData,
) {
    /**
     * Prints all five fields, with the basket rendered by MenuData's own toString.
     */
    override fun toString(): String {
        return "PromoValidationRequest(promoCode=$promoCode, storeID=$storeID, basketValue=$basketValue, orderType=$orderType, basketItems=$basketItems)"
    }
}
