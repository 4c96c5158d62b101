package app.modifiers

import xd.c_2

data class StorePromotion(
    @c_2("ar_title") val arTitle: String? = null,
    @c_2("promo_code") val promoCode: String? = null,
    @c_2("title") val title: String? = null,
    @c_2("ar_desc") val arDesc: String? = null,
    @c_2("id") val id: String? = null,
    @c_2("desc") val desc: String? = null
) {
    /**
     * Written by hand under another label, so new fields must be added here too.
     */
    override fun toString(): String {
        return "PickUpStorePromotion(arTitle=$arTitle, promoCode=$promoCode, title=$title, arDesc=$arDesc, id=$id, desc=$desc)"
    }
}
