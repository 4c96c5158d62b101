/*
 * Declares store operations as a contract in which every method returns a Flow of Resource, so
 * callers collect results and their state instead of receiving plain values. Most operations take
 * a store id or a list of ids, and searchStores pages its results.
 */
package app.store.datasource

import app.data.Resource
import app.dto.GetStoreResponse
import app.dto.StoreSearchDto as SearchedStoreDto
import app.dto.StoreAsStory as StoreImagesResponse
import app.modifiers.AverageDuration
import app.modifiers.AverageRatingResponse
import app.modifiers.PickUpStoreItem
import kotlinx.coroutines.flow.Flow
import shop.filter.FilterStoresRequest
import shop.filter.FilterStoresResponse
import tech.renlerex.shopx.data.database.models.Store

interface StoreRepo {
fun getStoriesOfStore(
    storeId:String,
    orderType:String
):Flow<Resource<StoreImagesResponse>>

fun getStoreDetails(
    storeId:String
): Flow<Resource<GetStoreResponse?>>
fun getBranches(
    storeId:String,
    lat:Double,
    lng: Double,
    countryISOCode:String
): Flow<Resource<PickUpStoreItem?>>
/**
 * Takes lng before lat, the reverse of getBranches, so implementations must keep this argument
 * order.
 */
fun getAVGDurationRestaurant(
    lng: Double,
    lat:Double,
    storesId:List<String>
): Flow<Resource<List<AverageDuration>>>

fun getStoreById(storeId:String?): Flow<Resource<Store?>>

/**
 * Default arguments page 0 and pageSize 10 mean that a call with only a query and country code
 * asks for page 0 with ten items.
 */
fun searchStores(
    searchQuery:String?,
    countryCode:String,
    page:Int = 0,
    pageSize:Int = 10
):Flow<Resource<List<SearchedStoreDto>>>

fun getAVGRatingOfRestaurant(
    storesId:List<String>
): Flow<Resource<AverageRatingResponse>>
fun filterStores(request:FilterStoresRequest?):Flow<Resource<FilterStoresResponse>>
}
