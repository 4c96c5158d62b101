/*
 * Holds a store promotion as Gson reads it: English and Arabic titles and descriptions, a promo
 * code and an id, all nullable; toString labels it PickUpStorePromotion.
 */
package app.modifiers

import com.google.gson.annotations.SerializedName

data class StorePromotion(
    @SerializedName("ar_title") val arTitle: String? = null,
    @SerializedName("promo_code") val promoCode: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("ar_desc") val arDesc: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("desc") val desc: String? = null
) {
    override fun toString(): String {
        return "PickUpStorePromotion(arTitle=$arTitle, promoCode=$promoCode, title=$title, arDesc=$arDesc, id=$id, desc=$desc)"
    }
}
