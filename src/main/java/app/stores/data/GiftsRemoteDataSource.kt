/*
 * Declares the suspending network lookups for gift stores. They cover nearby branches, the
 * delivery sub-district at a point, a store's sub-district list, branch travel details and
 * promotions for several stores.
 */
package app.stores.data

import app.store.details.BranchTravelDetails
import app.store.details.StoreBranches
import com.google.gson.JsonObject as AnalyticsEventParams
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

interface GiftsRemoteDataSource {

    suspend fun getGiftStoreBranches(storeId: String, lat: Double, lng: Double): StoreBranches

    suspend fun getActualSubDistrictByLocation(lat: Double, lng: Double, storeId: String): DeliverySubDistrict


    suspend fun getStoreDeliveryZonesHistory(storeId: String): List<DeliverySubDistrict>


    suspend fun getGiftBranchTravelTimeDetails(branchId: String, lat: Double, lng: Double, prepMax: Int): BranchTravelDetails


    /**
     * The result is a Gson JsonObject under an import alias, so callers read raw JSON fields.
     */
    suspend fun getStoresPromotions(storesIds: List<String>): AnalyticsEventParams
}
