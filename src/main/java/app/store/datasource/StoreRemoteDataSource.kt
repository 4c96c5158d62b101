/*
 * A contract for suspending remote store calls: search, filtering, average durations and ratings
 * for a list of store ids, pickup branches near a location, store details, and stories. Results
 * come back as response objects rather than through callbacks.
 */
package app.store.datasource

import app.dto.GetStoreResponse
import app.dto.StoreAsStory
import app.dto.StoreList
import app.modifiers.AverageDuration
import app.modifiers.AverageRatingResponse
import app.modifiers.PickUpStoreItem
import app.request.ListOfStoresIdsRequests
import shop.filter.FilterStoresRequest
import shop.filter.FilterStoresResponse

public interface StoreRemoteDataSource {
    suspend fun searchStores(
        searchQuery: String,
        countryCode: String,
        page: Int,
        pageSize: Int
    ): StoreList

    /**
     * Takes lng before lat, while getBranches takes lat before lng, so callers must match each
     * method's order.
     */
    suspend fun getAVGDurationRestaurant(
        lng: Double,
        lat: Double,
        listOfStoresIdsRequests: ListOfStoresIdsRequests
    ): List<AverageDuration>

    /**
     * The request is nullable and is forwarded as given.
     */
    suspend fun filterStores(request: FilterStoresRequest?): FilterStoresResponse

    suspend fun getAVGRatingOfRestaurant(listOfStoresIdsRequests: ListOfStoresIdsRequests): AverageRatingResponse

    suspend fun getBranches(
        storeId: String,
        lat: Double,
        lng: Double,
        countryISOCode: String
    ): PickUpStoreItem


    suspend fun getStoreDetails(storeId: String): GetStoreResponse
    suspend fun getStoriesOfStore(storeId: String, orderType: String): StoreAsStory

}
