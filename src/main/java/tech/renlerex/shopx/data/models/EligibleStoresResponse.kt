package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave even the non-null
 * count or stores unset at runtime.
 */
data class EligibleStoresResponse(
    val count : Int,
    val stores : List<Store>
) {
    /**
     * Every field is nullable, so callers must handle any key being absent or null in the payload.
     */
    data class Store(
        val id : String?,
        val name  : String?,
        val logo : String?,
        val image : String?,
        @SerializedName("image_background_color")
        val backgroundColor : String?,
        val tags : List<String>?,
        @SerializedName("delivery_status")
        val deliveryStatus : String?,
        @SerializedName("pickup_status")
        val pickupStatus : String?,
        @SerializedName("followers_count")
        val followersCount : Int?,
        val time : Int?,
        val promotion : Promotion?
    ){
        data class Promotion(
            val id : String,
            @SerializedName("promo_code")
            val promoCode : String?,
            val title : String?,
            val type : String?
        )
    }
}
