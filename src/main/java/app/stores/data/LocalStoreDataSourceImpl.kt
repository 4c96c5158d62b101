/*
 * Answers local store queries by taking a DAO from the shared AppDatabase on every call and
 * returning its result directly. Nothing is cached or transformed here, apart from one log line in
 * findLoyaltyItems.
 */
package app.stores.data

import android.util.Log
import app.data.BaseRemoteDataSource
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.database.models.StoreTagsPair

class LocalStoreDataSourceImpl(private val database: AppDatabase) : BaseRemoteDataSource(), LocalStoreDataSource {
    override suspend fun getStores(): List<Store>{
        // Stores come from getReviewDao().getAllSorted(), so their order is whatever that query
        // applies.
        return database.getReviewDao().getAllSorted()
    }
    override suspend fun getStoreTagsPairs(): List<StoreTagsPair>{
        return database.getUserDao().getAllWithTags()
    }
    override suspend fun getLoyaltyItem(storeId: String): LoyaltyItem?{
        // Returns null when the DAO finds no top item for the store.
        return database.getLoyaltyItemDao().getTopByStore(storeId)
    }
    override suspend fun getLoyaltyItemForPoints(storeId: String, storePoints: Int): LoyaltyItem?{
        // getFirstAvailable and getLockedForPoints receive the same storeId and points. Which
        // items count as available or locked is decided inside those DAO queries.
        return database.getLoyaltyItemDao().getFirstAvailable(storeId, storePoints)
    }
    override suspend fun getLoyaltyItemByPoints(storeId: String, storePoints: Int): LoyaltyItem?{
        return database.getLoyaltyItemDao().getLockedForPoints(storeId, storePoints)
    }
    override suspend fun findLoyaltyItems(storeId: String, storePoints: Int): List<LoyaltyItem>{
        var items = database.getLoyaltyItemDao().getAvailable(storeId, storePoints)
        // Writes the item count under tag "stores" on each call, and the list is returned
        // unchanged.
        Log.i("stores","numofstore" + items?.size)
        return items
    }
    override suspend fun getAddPointsOperations(storeId: String): List<AddPointsOperation>{

        return database.getActivityDao().getByStoreId(storeId)
    }
}
