/*
 * Implements the gift-store network lookups by sending each one to one of two API clients. Branch
 * lookups go to CustomerApi, and sub-district and promotion lookups go to OrderingApi. Each method
 * wraps its single call in safeApiResult, inherited from BaseRemoteDataSource, so all five share
 * whatever result and error handling that helper applies.
 */
package app.stores.data

import app.customer.api.CustomerApi
import app.customer.api.OrderingApi
import app.data.BaseRemoteDataSource
import app.store.details.BranchTravelDetails
import app.store.details.StoreBranches
import com.google.gson.JsonObject as AnalyticsEventParams
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class GiftsRemoteDataSourceImpl(private val orderingApi: OrderingApi, private val api: CustomerApi) : BaseRemoteDataSource(), GiftsRemoteDataSource {
    override suspend fun getGiftStoreBranches(storeId: String, lat: Double, lng: Double): StoreBranches = safeApiResult {
        api.getAllNearbyBranches(storeId, lat, lng)
    }
    /**
     * Arguments keep the order lat, lng, storeId, unlike the branch methods that take storeId
     * first.
     */
    override suspend fun getActualSubDistrictByLocation(lat: Double, lng: Double, storeId: String): DeliverySubDistrict  = safeApiResult {
        orderingApi.detectSubDistrict(lat, lng, storeId)
    }
    override suspend fun getStoreDeliveryZonesHistory(storeId: String): List<DeliverySubDistrict>  = safeApiResult {
        orderingApi.getStoreSubDistricts(storeId)
    }
    override suspend fun getGiftBranchTravelTimeDetails(branchId: String, lat: Double, lng: Double, prepMax: Int): BranchTravelDetails  = safeApiResult {
        // Travel details come from fetchFarawayNearbyBranches, and prepMax is passed through
        // unchanged.
        api.fetchFarawayNearbyBranches(branchId, lat, lng, prepMax)
    }
    override suspend fun getStoresPromotions(storesIds: List<String>): AnalyticsEventParams  = safeApiResult {
        // The leading 2 is fixed here, and only the store ids come from the caller.
        orderingApi.getHomePromotions(2, storesIds)
    }
}
