/*
 * Holds one leaderboard as Gson fills it: its time span, ranked customers, the current user's
 * entry and its gifts.
 */
package tech.renlerex.shopx.data.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class Leaderboard : Serializable {
    var order: Int = 0
    var id: String? = null
    @SerializedName("start_time") var startTime: Long? = null
    @SerializedName("end_time") var endTime: Long? = null
    var customers: ArrayList<RankedCustomer>? = null
    var me: RankedCustomer? = null
    @SerializedName("gifts") var leaderBoardGifts: ArrayList<LeaderboardGift>? = null
    @SerializedName("created_at") var createdAt: Long? = null
    @SerializedName("updated_at") var updatedAt: Long? = null

    /**
     * Returns the index of the customer whose id matches me's, or customers' size if none does; me
     * and customers must be non-null.
     */
    fun getMeIndex(): Int {
        val myId = me!!.id
        for (i in 0 until customers!!.size) {
            if(myId == customers!![i].id) {
                return i
            }
        }
        return customers!!.size
    }
}
