/*
 * Redeem reward operation storage where getRewards returns getAllRewards unless a subclass
 * overrides it.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.RedeemRewardOperation

abstract class RedeemRewardDao : BaseDao<RedeemRewardOperation>() {
    abstract fun getAllRewards(): List<RedeemRewardOperation>

    open fun getRewards(): List<RedeemRewardOperation> = getAllRewards()
}
