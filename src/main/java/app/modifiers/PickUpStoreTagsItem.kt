/*
 * Holds one pickup-store tag as Gson reads it from JSON, with Arabic and English names and numeric
 * timestamps.
 */
package app.modifiers

import com.google.gson.annotations.SerializedName

/**
 * The id is the only parameter without a default.
 */
data class PickUpStoreTagsItem(
    @SerializedName("updated_at") val updatedAt: Long? = null,
    @SerializedName("name_ar") val nameAr: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("id") val id: String,
    @SerializedName("name_en") val nameEn: String? = null
)
