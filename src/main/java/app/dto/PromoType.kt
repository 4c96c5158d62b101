/*
 * Gson maps the JSON strings discount_percentage and cashback_percentage onto these two constants.
 */
package app.dto

import com.google.gson.annotations.SerializedName

enum class PromoType {
    @SerializedName("discount_percentage")
    DISCOUNT,

    @SerializedName("cashback_percentage")
    CASHBACK
}
