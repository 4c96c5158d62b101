/*
 * Loyalty item storage: reads by store and points, plus soft deletion that flags items and writes
 * them back through upsertAll.
 */
package app.dao

import kotlinx.coroutines.flow.Flow

import tech.renlerex.shopx.data.database.models.LoyaltyItem

/**
 * The nullable type argument lets markDeleted and upsertAll take null entries.
 */
abstract class LoyaltyItemDao : BaseDao<LoyaltyItem?>() {
    abstract fun getAll(): List<LoyaltyItem>

    abstract fun getAllDeleted(): List<LoyaltyItem>

    open fun getAllItems(): List<LoyaltyItem> = getAll()

    abstract fun getAllFlow(): Flow<LoyaltyItem>

    abstract fun getFirstAvailable(storeId: String, storePoints: Int): LoyaltyItem

    abstract fun getAvailable(storeId: String, storePoints: Int): List<LoyaltyItem>

    abstract fun getTopByStore(storeId: String): LoyaltyItem

    abstract fun getLockedForPoints(storeId: String, storePoints: Int): LoyaltyItem

    open fun markDeleted(vararg models: LoyaltyItem?) {
        for (item in models) {
            // Null entries are skipped here but still handed to upsertAll.
            item?.deleted = 1
        }
        upsertAll(*models)
    }
}
