package app.modifiers

import com.google.gson.annotations.SerializedName

/**
 * A tag of a pickup store as the pickup stores listing sends it ("store_tags"); the map marker
 * label sorts and joins the English and Arabic names separately.
 */
data class PickupStoreTagsItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_ar") val nameAr: String? = null
)
