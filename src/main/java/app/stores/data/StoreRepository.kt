/*
 * Declares the store layer that feature code reads from. Most lookups are exposed as Flows of
 * Resource and mirror the local and gift remote data source methods. Two loyalty and activity
 * reads stay plain suspend calls. combineStoresWithTags is a synchronous merge of stores with
 * their tag pairs into StoreGiftState values.
 */
package app.stores.data

import app.data.Resource
import app.store.details.BranchTravelDetails
import app.store.details.StoreBranches
import com.google.gson.JsonObject as AnalyticsEventParams
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.database.models.StoreTagsPair
import tech.renlerex.shopx.data.models.StoreGiftState
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

interface StoreRepository {

    /**
     * Emits Resource-wrapped results of the top loyalty item lookup for a store. The item may be
     * null when the store has none.
     */
    fun observeLoyaltyItem(id: String): Flow<Resource<LoyaltyItem?>>

    fun observeLoyaltyItemForPoints(id: String, points: Int): Flow<Resource<LoyaltyItem?>>

    fun observeLoyaltyItemByPoints(id: String, points: Int): Flow<Resource<LoyaltyItem?>>

    suspend fun findLoyaltyItems(storeId: String, storePoints: Int): List<LoyaltyItem>

    suspend fun getAddPointsOperations(storeId: String): List<AddPointsOperation>

    /**
     * Both inputs are nullable, so implementations must produce a list even when either source
     * list is missing.
     */
    fun combineStoresWithTags(
        stores: List<Store>?,
        storeTagsPairs: List<StoreTagsPair>?
    ): List<StoreGiftState>

    fun observeGiftStoreBranches(storeId: String, lat: Double, lng: Double): Flow<Resource<StoreBranches>>

    fun observeActualSubDistrictByLocation(lat: Double, lng: Double, storeId: String): Flow<Resource<DeliverySubDistrict>>

    fun observeStoreDeliveryZonesHistory(storeId: String): Flow<Resource<List<DeliverySubDistrict>>>

    fun observeGiftBranchTravelTimeDetails(branchId: String, lat: Double, lng: Double, prepMax: Int): Flow<Resource<BranchTravelDetails>>

    /**
     * Unlike the data source method, storesIds is nullable here, so an implementation must decide
     * how a null list is handled before it makes a remote call.
     */
    fun observeStoresPromotions(storesIds: List<String>?): Flow<Resource<AnalyticsEventParams>>


    /**
     * Stores and tag pairs are streamed separately, and callers join them through
     * combineStoresWithTags.
     */
    fun observeStores(): Flow<Resource<List<Store>>>

    fun observeStoreTagsPairs(): Flow<Resource<List<StoreTagsPair>>>

}
