/*
 * Store storage whose upsertPreservingStatus looks up each incoming store's stored row, fills a
 * null pickup or delivery status from it, sets visited to 1, then writes all through upsertAll.
 */
package app.dao

import kotlinx.coroutines.flow.Flow

import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Category
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

abstract class StoreDao : BaseDao<Store?>() {
    abstract override fun update(store: Store?)

    open fun upsertPreservingStatus(vararg models: Store?) {
        for (store in models) {
            val existingStore = getById(store?.id)
            // A null incoming status keeps the stored one: an incoming pickupStatus of null with a
            // stored value ends up holding the stored value, while a non-null incoming value wins.
            if (existingStore != null && store != null && store.pickupStatus == null) {
                store.pickupStatus = existingStore.pickupStatus
            }
            if (existingStore != null && store != null && store.deliveryStatus == null) {
                store.deliveryStatus = existingStore.deliveryStatus
            }
            // Set even when no stored row exists.
            store?.visited = 1
        }
        upsertAll(*models)
    }

    abstract fun getAll(): List<Store>

    abstract fun getAllSorted(): List<Store>

    abstract fun getById(id: String?): Store?

    abstract fun getFirstStore(): Store

    abstract fun getAllFlow(): Flow<List<Store>>

    abstract fun getCategories(storeId: String): List<Category>

    abstract fun getBranches(storeId: String): List<Branch>

    abstract fun getLoyaltyItems(storeId: String?): List<LoyaltyItem>

    abstract fun setStoreFlag(id: String, flag: Boolean)
}
