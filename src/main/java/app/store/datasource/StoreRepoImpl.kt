/*
 * Implements StoreRepo by sending every call except getStoreById to the remote data source inside
 * safeCall, which is inherited from BaseRepository and supplies the returned Flow. getStoreById
 * instead reads the local data source in its own flow. That flow emits Loading and then Success or
 * Error. Id lists are wrapped in ListOfStoresIdsRequests before they go remote, and search reduces
 * its response to the stores list.
 */
package app.store.datasource

import app.data.BaseRepository
import app.data.Resource
import app.dto.GetStoreResponse
import app.dto.StoreSearchDto as SearchedStoreDto
import app.dto.StoreAsStory as StoreImagesResponse
import app.modifiers.AverageDuration
import app.modifiers.AverageRatingResponse
import app.modifiers.PickUpStoreItem
import app.request.ListOfStoresIdsRequests
import app.util2.ContextHolder
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import shop.filter.FilterStoresRequest
import shop.filter.FilterStoresResponse
import tech.renlerex.shopx.data.database.models.Store

/**
 * ioDispatcher defaults to Dispatchers.IO and is handed to BaseRepository along with the
 * connectivity checker and the event bus.
 */
class StoreRepoImpl(
         private val storeLocalDataSource: StoreLocalDataSource,
         private val storeRemoteDataSource: StoreRemoteDataSource,
         private val jsonUtils: ContextHolder,
         networkConnectivityHelper: LocationChecker,
        appGeneralEventsBus: EventFlow,
         ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): BaseRepository(
    networkConnectivityHelper ,
     appGeneralEventsBus,
    ioDispatcher
), StoreRepo {

    override fun getStoriesOfStore(storeId:String, orderType:String): Flow<Resource<StoreImagesResponse>> {
            return safeCall {
                storeRemoteDataSource.getStoriesOfStore(storeId, orderType)
            }
        }


    override fun getStoreDetails(storeId:String): Flow<Resource<GetStoreResponse?>> {
        return safeCall {
            storeRemoteDataSource.getStoreDetails(storeId=storeId)
        }
    }
    override fun getBranches(
        storeId:String,
        lat: Double,
        lng: Double,
        countryISOCode: String
    ): Flow<Resource<PickUpStoreItem?>> {
        return safeCall {
            storeRemoteDataSource.getBranches(storeId ,lat,
                lng,
                countryISOCode
            )
        }
    }

    override fun getAVGDurationRestaurant(
        lng: Double,
        lat: Double,
        storesId: List<String>
    ): Flow<Resource<List<AverageDuration>>> {
        return safeCall {
            // Forwards lng before lat, in the interface's order, and wraps the id list in a
            // request body.
            storeRemoteDataSource.getAVGDurationRestaurant(
                lng,
                lat,
                ListOfStoresIdsRequests(storeIds = storesId)
            )
        }
    }

    // Reads the store from the local source only.
    override fun getStoreById(storeId: String?): Flow<Resource<Store?>> {
        // flowOn moves the upstream block onto ioDispatcher, so the local read runs off the
        // collector's thread.
        return flow {
            emit(Resource.Loading)
            try {
                // A null storeId skips the lookup and gives Success with null data rather than an
                // Error, so getStoreById(null) emits Loading and then Success(null).
                val result = storeId?.let { storeLocalDataSource.getStore(it) }
                emit(Resource.Success(data = result))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the local read is printed and becomes an Error emission
                // instead of failing the flow.
                emit(Resource.Error(e))
            }
        }.flowOn(ioDispatcher)
    }

    override fun searchStores(
        searchQuery: String?,
        countryCode: String,
        page: Int,
        pageSize: Int
    ): Flow<Resource<List<SearchedStoreDto>>> {
        return safeCall {
            // A null searchQuery is sent as an empty string, and only the stores list of the
            // response reaches the caller.
            storeRemoteDataSource.searchStores(
                searchQuery.orEmpty(),
                countryCode,
                page,
                pageSize
            )
                .stores
        }
    }

    override fun getAVGRatingOfRestaurant(storesId: List<String>): Flow<Resource<AverageRatingResponse>> {
        return safeCall {
            storeRemoteDataSource.getAVGRatingOfRestaurant(
                ListOfStoresIdsRequests(storeIds = storesId)
            )
        }
    }

    override fun filterStores(request: FilterStoresRequest?): Flow<Resource<FilterStoresResponse>> {
        return safeCall {
            // The request is forwarded unchanged, including when it is null.
            storeRemoteDataSource.filterStores(request)
        }
    }


}
