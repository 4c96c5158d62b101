package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName

/**
 * position is not sent by the server; it is 0 unless the caller sets it.
 */
data class FollowStoreResponse(
    @field:SerializedName("is_followed") val isFollowed: Boolean,
    @field:SerializedName("followers_count") val followersCount: Int,
    var position: Int = 0
)
