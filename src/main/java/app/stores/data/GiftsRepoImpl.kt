/*
 * Serves store, loyalty-item and delivery data as flows of Resource states, and has a helper that
 * merges stores with their tags. Local reads go through private flow builders that emit Loading
 * and then either Success with the local data source's result or Error with the caught exception,
 * all on ioDispatcher. Remote calls are wrapped by the inherited resourceFlow. The two suspend
 * lookups forward straight to the local source and return bare results.
 */
package app.stores.data

import app.data.BaseRepository
import app.data.Resource
import app.data.Resource.Error
import app.data.Resource.Loading
import app.data.Resource.Success
import app.store.details.BranchTravelDetails
import app.store.details.StoreBranches
import app.util2.EventFlow
import app.util2.LocationChecker
import com.google.gson.JsonObject as AnalyticsEventParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.database.models.StoreTagsPair
import tech.renlerex.shopx.data.models.StoreGiftState
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

/**
 * The connectivity helper, event bus and dispatcher are not kept as fields here but handed to
 * BaseRepository, so the flowOn calls below use the ioDispatcher that the base class exposes.
 */
class GiftsRepoImpl constructor(
    private val giftsLocalDataSource: LocalStoreDataSource,
    private val giftRemoteDataSource: GiftsRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher), StoreRepository {

    // Attaches to each store the tags of every pair that refers to the same store id
    override fun combineStoresWithTags(
        stores: List<Store>?,
        storeTagsPairs: List<StoreTagsPair>?,
    ): List<StoreGiftState> = buildList {
        // Each store is checked against every pair, and a later matching pair overwrites an
        // earlier one: for store "a" with pairs a→[x] and a→[y], the store ends with [y]. A null
        // stores list gives an empty result, and a null pairs list wraps the stores with their
        // tags unchanged.
        stores?.forEach { store ->
            storeTagsPairs?.forEach { storeTagsPair ->
                if (storeTagsPair.store?.id == store.id) {
                    // This mutates the caller's Store objects in place. The copy keeps later edits
                    // to storeTags out of the pair's own list, and a pair with null tags clears
                    // the store's tags.
                    store.storeTags =
                        storeTagsPair.storeTags?.toMutableList()
                }
            }
            // Every store is wrapped, matched or not, in input order; unmatched stores keep
            // whatever storeTags they already had.
            add(StoreGiftState(store))
        }
    }

    override fun observeActualSubDistrictByLocation(
        latitude: Double,
        longitude: Double,
        storeId: String,
    ): Flow<Resource<DeliverySubDistrict>> = resourceFlow {
        giftRemoteDataSource.getActualSubDistrictByLocation(latitude, longitude, storeId)
    }

    /**
     * The interface method names differ from the local query names, so these one-line delegations
     * fix which local lookup each public call reaches.
     */
    override fun observeLoyaltyItem(id: String): Flow<Resource<LoyaltyItem?>> =
        unlockedGiftFlow(id)

    /**
     * This one reaches getLoyaltyItemByPoints, while observeLoyaltyItemForPoints reaches
     * getLoyaltyItemForPoints; the two are separate local queries.
     */
    override fun observeLoyaltyItemByPoints(id: String, points: Int): Flow<Resource<LoyaltyItem?>> =
        nextGiftFlow(id, points)

    override fun observeStores(): Flow<Resource<List<Store>>> = userStoreFlow()

    override fun observeLoyaltyItemForPoints(id: String, points: Int): Flow<Resource<LoyaltyItem?>> =
        nextLockedGiftFlow(id, points)

    override fun observeStoreDeliveryZonesHistory(storeId: String): Flow<Resource<List<DeliverySubDistrict>>> =
        resourceFlow {
            giftRemoteDataSource.getStoreDeliveryZonesHistory(storeId)
        }

    override fun observeStoreTagsPairs(): Flow<Resource<List<StoreTagsPair>>> =
        storeTagsPairsFlow()

    override fun observeGiftBranchTravelTimeDetails(
        storeId: String, latitude: Double, longitude: Double, mode: Int,
    ): Flow<Resource<BranchTravelDetails>> = resourceFlow {
        giftRemoteDataSource.getGiftBranchTravelTimeDetails(storeId, latitude, longitude, mode)
    }

    override fun observeStoresPromotions(
        storeIds: List<String>?,
    ): Flow<Resource<AnalyticsEventParams>> = resourceFlow {
        // A null id list is sent to the remote source as an empty list.
        giftRemoteDataSource.getStoresPromotions(storeIds.orEmpty())
    }

    override fun observeGiftStoreBranches(
        storeId: String,
        latitude: Double,
        longitude: Double,
    ): Flow<Resource<StoreBranches>> = resourceFlow {
        giftRemoteDataSource.getGiftStoreBranches(storeId, latitude, longitude)
    }

    /**
     * No Resource wrapping here, so any exception from the local source reaches the caller
     * directly.
     */
    override suspend fun findLoyaltyItems(storeId: String, storePoints: Int): List<LoyaltyItem> =
        giftsLocalDataSource.findLoyaltyItems(storeId, storePoints)

    override suspend fun getAddPointsOperations(storeId: String): List<AddPointsOperation> {
        return giftsLocalDataSource.getAddPointsOperations(storeId)
    }

    /**
     * Loading is emitted before the read so collectors see progress first. Success may carry null,
     * since the item type is nullable.
     */
    private fun unlockedGiftFlow(giftId: String): Flow<Resource<LoyaltyItem?>> =
        flow {
            emit(Loading)
            try {
                val giftItem = giftsLocalDataSource.getLoyaltyItem(giftId)
                emit(Success(giftItem))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Error(e))
            }
        }.flowOn(ioDispatcher)

    /**
     * This follows the same Loading, Success or Error sequence as unlockedGiftFlow, but the query
     * takes a points value.
     */
    private fun nextGiftFlow(giftId: String, points: Int): Flow<Resource<LoyaltyItem?>> =
        flow {
            emit(Loading)
            try {
                val giftItem = giftsLocalDataSource.getLoyaltyItemByPoints(giftId, points)
                emit(Success(giftItem))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Error(e))
            }
        }.flowOn(ioDispatcher)

    /**
     * This has the same shape as above, but uses the getLoyaltyItemForPoints query.
     */
    private fun nextLockedGiftFlow(giftId: String, points: Int): Flow<Resource<LoyaltyItem?>> =
        flow {
            emit(Loading)
            try {
                val giftItem = giftsLocalDataSource.getLoyaltyItemForPoints(giftId, points)
                emit(Success(giftItem))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Error(e))
            }
        }.flowOn(ioDispatcher)

    /**
     * Each collection reads the stores from the local source again; nothing is cached between
     * collections.
     */
    private fun userStoreFlow(): Flow<Resource<List<Store>>> =
        flow {
            emit(Loading)
            try {
                val giftItem = giftsLocalDataSource.getStores()
                emit(Success(giftItem))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Error(e))
            }
        }.flowOn(ioDispatcher)

    /**
     * The pairs emitted here are the input type that combineStoresWithTags accepts for tag
     * merging.
     */
    private fun storeTagsPairsFlow(): Flow<Resource<List<StoreTagsPair>>> =
        flow {
            emit(Loading)
            try {
                val storeTagsPairs = giftsLocalDataSource.getStoreTagsPairs()
                emit(Success(storeTagsPairs))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Error(e))
            }
        }.flowOn(ioDispatcher)
}
