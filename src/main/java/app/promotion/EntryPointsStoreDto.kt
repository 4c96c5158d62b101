package app.promotion

import com.google.gson.annotations.SerializedName

/**
 * A store in an entry-points paged list (the items of a section's data url). maxTime and minTime
 * are the nearest branch's pickup preparation bounds; distance is in metres from the request's
 * location.
 */
data class EntryPointsStoreDto(
        val id: String,
        val name: String,
        val image: String?,
        val logo: String?,
        @SerializedName("image_background_color")
        val imageBackgroundColor: String?,
        val promotion: Promotion?,
        val time: Int,
        @SerializedName("pickup_prep_max")
        val maxTime: Int?,
        @SerializedName("pickup_prep_min")
        val minTime: Int?,
        @SerializedName("followers_count")
        val followersCount: Int,
        @SerializedName("nearest_branch")
        val nearestBranch: StoreBranch,
        val tags: List<String>?,
        @SerializedName("is_followed")
        val isFollowed: Boolean,
        @SerializedName("delivery_fees")
        val deliveryFees: String?,
        val distance: Double?)
