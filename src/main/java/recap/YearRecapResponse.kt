package recap

import com.google.gson.annotations.SerializedName

/**
 * The customer's year in numbers, as the yearly review endpoint answers it. The store image is a
 * path relative to the image host.
 */
data class YearRecapResponse(
    @SerializedName("saved_money") val savedMoney: Double = 0.0,
    @SerializedName("total_points") val totalPoints: Int = 0,
    @SerializedName("top_points_rank_percentage") val topPointsRankPercentage: Int = 0,
    @SerializedName("pickup_saved_minutes") val pickupSavedMinutes: Int = 0,
    @SerializedName("pickup_saved_times") val pickupSavedTimes: Int = 0,
    @SerializedName("top_store_name") val topStoreName: String? = null,
    @SerializedName("top_store_rank_percentage") val topStoreRankPercentage: Int? = null,
    @SerializedName("character_type") val characterType: String? = null,
    @SerializedName("top_store_image") val topStoreImage: String? = null
)
