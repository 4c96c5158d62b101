/*
 * Implements StoreRemoteDataSource by running each call inside safeApiResult from
 * BaseRemoteDataSource and returning its result. Calls are split between two Retrofit interfaces:
 * ratings and pickup branches go to OrderingApi, and everything else goes to CustomerApi. Most
 * methods forward their arguments directly.
 */
package app.store.datasource

import app.customer.api.CustomerApi
import app.customer.api.OrderingApi
import app.data.BaseRemoteDataSource
import app.dto.GetStoreResponse
import app.dto.StoreAsStory
import app.dto.StoreList
import app.modifiers.AverageDuration
import app.modifiers.AverageRatingResponse
import app.modifiers.PickUpStoreItem
import app.request.GetStoreRequest
import app.request.ListOfStoresIdsRequests
import shop.filter.FilterStoresRequest
import shop.filter.FilterStoresResponse

class StoreRemoteDataSourceRetrofitImpl(
    private val api: CustomerApi,
    private val orderingApi: OrderingApi
) : BaseRemoteDataSource(),
    StoreRemoteDataSource {

    override suspend fun searchStores(
        searchQuery: String,
        countryCode: String,
        page: Int,
        pageSize: Int
    ): StoreList {

        // The argument order changes here: countryCode moves from second to last to match
        // api.searchStores.
        return safeApiResult { api.searchStores(searchQuery, page, pageSize, countryCode) }
    }

    override suspend fun getAVGDurationRestaurant(
        lng: Double,
        lat: Double,
        listOfStoresIdsRequests: ListOfStoresIdsRequests
    ): List<AverageDuration> {
        // lng and lat are forwarded in the same order they are received.
        return safeApiResult { api.getStoresAverageDuration(lng, lat, listOfStoresIdsRequests) }
    }

    override suspend fun filterStores(request: FilterStoresRequest?): FilterStoresResponse {
        return safeApiResult {
            api.filterStores(
                filterStoresRequest = request
            )
        }
    }

    override suspend fun getAVGRatingOfRestaurant(listOfStoresIdsRequests: ListOfStoresIdsRequests): AverageRatingResponse {
        // Ratings are served by OrderingApi, not CustomerApi.
        return safeApiResult { orderingApi.getStoreAverageRating(listOfStoresIdsRequests) }
    }

    override suspend fun getBranches(
        storeId: String,
        lat: Double,
        lng: Double,
        countryISOCode: String
    ): PickUpStoreItem {
        return safeApiResult {
            // Forwarded as storeId, lat, lng, countryISOCode, the same order the method receives
            // them.
            orderingApi.getPickupStoreNearBranches(storeId, lat, lng, countryISOCode)
        }
    }

    override suspend fun getStoreDetails(storeId: String): GetStoreResponse {
        return safeApiResult {
            // The plain id is wrapped in a GetStoreRequest body before the call.
            api.getStoreDetails(GetStoreRequest(storeId))
        }
    }

    override suspend fun getStoriesOfStore(storeId: String, orderType: String): StoreAsStory {
        // orderType is passed through unchecked as a string.
        return safeApiResult { api.getStoreStories(storeId, orderType) }
    }


}
