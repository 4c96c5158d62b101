/*
 * Gson model for a list of nearby stores, each with timing, follow status, display data, distance
 * and its nearest branch.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class NearStores(val stores: List<StoreItem> ) {

    data class StoreItem(
        val id: String?,
        val name: String?,
        val time: Int?,
        @SerializedName("max_prep_time")
        val maxPrepTime: Int?,
        @SerializedName("min_prep_time")
        val minPrepTime: Int?,
        @SerializedName("nearest_branch")
        val nearestBranch: NearestBranch?,
        @SerializedName("followers_count")
        val followersCount: Int?,
        val image: String?,
        val logo: String?,
        @SerializedName("is_followed")
        val isFollowed: Boolean?,
        @SerializedName("image_background_color")
        val imageBackgroundColor: String?,
        val tags: List<String>?,
        val distance: Double?

    ) {

        /**
         * Reads just the branch id and working status.
         */
        data class NearestBranch(val id: String,
                                 @SerializedName("working_status")
                                 val workingStatus: String
        )
    }
}
