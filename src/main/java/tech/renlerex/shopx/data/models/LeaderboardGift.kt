/*
 * Describes one gift of a leaderboard, tied to it by leaderboardId and to a placing by giftRank,
 * with its JSON keys set by SerializedName.
 */
package tech.renlerex.shopx.data.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class LeaderboardGift : Serializable {
    var id: String? = null
    @SerializedName("leaderboard_id") var leaderboardId: String? = null
    @SerializedName("gift_name") var giftName: String? = null
    /**
     * Stays 0 when the JSON has no gift_rank.
     */
    @SerializedName("gift_rank") var giftRank: Int = 0
    @SerializedName("gift_photo") var giftImage: String? = null
    @SerializedName("gift_description") var giftDescription: String? = null

    @SerializedName("created_at") var createdAt: Long? = null
    @SerializedName("updated_at") var updatedAt: Long? = null
}
