/*
 * Records one reward redemption with its points, creation and update times, and loyalty item and
 * store ids. Gson maps created_at, updated_at, loyaltyItem and store keys; createdAt overrides the
 * Timestamped property.
 */
package tech.renlerex.shopx.data.database.models

import app.model2.Timestamped

import com.google.gson.annotations.SerializedName

data class RedeemRewardOperation(
    var id: String = "",
    var points: Int = 0,
    @SerializedName("created_at")
    override var createdAt: Long = 0L,
    @SerializedName("updated_at")
    var updatedAt: Long = 0L,
    @SerializedName("loyaltyItem")
    var loyaltyItemId: String? = null,
    @SerializedName("store")
    var storeId: String? = null
) : Timestamped {

    companion object {

        private const val TAG = "RedeemRewardOperation"

        const val TABLE_NAME = "redeemRewardOperation"
    }

}
