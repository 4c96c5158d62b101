/*
 * Passes the DAO's getAllFlow stream through unchanged as the loyalty item source, with no mapping
 * or filtering.
 */
package app.loyalty

import app.dao.LoyaltyItemDao
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.LoyaltyItem

class LoyaltyItemLocalDataSourceImpl(
    private val loyaltyItemDao: LoyaltyItemDao
) : LoyaltyItemLocalDataSource {
    override suspend fun getLoyaltyItem(): Flow<LoyaltyItem?> {
        return loyaltyItemDao.getAllFlow()
    }
}
