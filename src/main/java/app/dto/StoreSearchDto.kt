/*
 * Gson-mapped store search result with English and Arabic names, optional image and background
 * color strings, a follow flag held as an int, and a follower count.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class StoreSearchDto(
    @SerializedName("id") val id: String,
    @SerializedName("en_name") val enName:String,
    @SerializedName("ar_name") val arName:String,
    @SerializedName("store_image") val storeImage:String? = null,
    @SerializedName("cover_image") val coverImage:String? = null,
    @SerializedName("is_followed") val isFollowed:Int,
    @SerializedName("followers_count") val followersCount:Int,
    @SerializedName("background_color") val backgroundColor:String? = null
)
