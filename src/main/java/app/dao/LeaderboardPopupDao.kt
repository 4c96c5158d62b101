/*
 * Leaderboard popup operation storage; getForStore may return null for a store.
 */
package app.dao

import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation

abstract class LeaderboardPopupDao : BaseDao<LeaderboardPopupOperation>() {
    abstract fun getForStore(storeId: String): LeaderboardPopupOperation?
}
