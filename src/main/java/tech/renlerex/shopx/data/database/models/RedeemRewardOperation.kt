package tech.renlerex.shopx.data.database.models

import app.model2.Timestamped

import xd.c_2

/**
 * Only createdAt fulfils Timestamped; updatedAt is stored but not part of that contract.
 */
data class RedeemRewardOperation(
    var id: String = "",
    var points: Int = 0,
    @c_2("created_at")
    override var createdAt: Long = 0L,
    @c_2("updated_at")
    var updatedAt: Long = 0L,
    @c_2("loyaltyItem")
    var loyaltyItemId: String? = null,
    @c_2("store")
    var storeId: String? = null
) : Timestamped {

    companion object {

        private const val TAG = "RedeemRewardOperation"

        const val TABLE_NAME = "redeemRewardOperation"
    }

}
