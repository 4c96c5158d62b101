/*
 * Describes one pickup branch as Gson reads it from JSON: coordinates, bilingual names and
 * addresses, phone numbers, working status, preparation-time range and pickup hours, with id the
 * only parameter lacking a default.
 */
package app.modifiers

import com.google.gson.annotations.SerializedName

/**
 * The store key maps to storeId, a plain string, and opening and closing times stay unparsed
 * strings here.
 */
data class PickupStoreBranch(
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("en_name") val enName: String? = null,
    @SerializedName("ar_name") val arName: String? = null,
    @SerializedName("id") val id: String,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("working_status") val workingStatus: PickUpStoreItem.StoreStatus? = null,
    @SerializedName("pickup_prep_min") val pickupPrepMin: Int? = null,
    @SerializedName("pickup_prep_max") val pickupPrepMax: Int? = null,
    @SerializedName("opening_time") val openingTime: String? = null,

    @SerializedName("location") val location: String? = null,
    @SerializedName("numbers") var numbers: ArrayList<String>? = null,
    @SerializedName("store") var storeId: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("en_detailed_address") var enDetailedAddress: String? = null,
    @SerializedName("ar_detailed_address") var arDetailedAddress: String? = null,
    @SerializedName("pickup_opening_time") var pickupOpeningTime: String? = null,
    @SerializedName("pickup_closing_time") var closingTime: String? = null,
    @SerializedName("pickup_closing_datetime") var closingDateTime: String? = null,
) {
    /**
     * distance sits outside the constructor, so copy, equals, hashCode and toString ignore it, yet
     * Gson still fills it from the distance key.
     */
    @SerializedName("distance") var distance: Double? = null
}
