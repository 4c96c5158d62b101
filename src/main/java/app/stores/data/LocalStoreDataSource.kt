/*
 * Declares reads of locally stored stores, store-tag pairs, loyalty items and add-points
 * operations. The three points-based loyalty lookups take a store id plus a points value and
 * return a single nullable item or a list.
 */
package app.stores.data

import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.database.models.StoreTagsPair

interface LocalStoreDataSource {

    suspend fun getStores(): List<Store>

    suspend fun getStoreTagsPairs(): List<StoreTagsPair>

    suspend fun getLoyaltyItem(storeId: String): LoyaltyItem?

    suspend fun getLoyaltyItemForPoints(storeId: String, storePoints: Int): LoyaltyItem?

    suspend fun getLoyaltyItemByPoints(storeId: String, storePoints: Int): LoyaltyItem?

    suspend fun findLoyaltyItems(storeId: String, storePoints: Int): List<LoyaltyItem>

    suspend fun getAddPointsOperations(storeId: String): List<AddPointsOperation>
}
