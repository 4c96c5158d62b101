/*
 * Implements the remote data source over the injected EntryPointApi, running each request inside
 * safeApiResult inherited from BaseRemoteDataSource. Each method forwards its arguments to one API
 * call. Null sub-district ids are turned into empty strings before sending, and the paged store
 * call unwraps its response to the stores list.
 */
package app.entrypoints4

import android.util.Log
import app.customer.api.EntryPointApi
import app.data.BaseRemoteDataSource
import app.dto.EntryPointsDynamicDataResponse
import app.dto.EntryPointsFiltersDataResponse
import app.dto.OrderSelectionState
import app.dto.StoreAsStory
import app.promotion.EntryPointsStoreDto

internal class EntryPointsRemoteDataSourceRetrofitImpl(
    private val entryPointsApi: EntryPointApi
) : BaseRemoteDataSource(),EntryPointsRemoteDataSource{
    /**
     * Reads .stores from the paged response, whereas the stories variant below returns the API's
     * list as it comes.
     */
    override suspend fun getPaginatedStores(url: String, page: Int, pageSize: Int): List<EntryPointsStoreDto> =
        safeApiResult { entryPointsApi.fetchPagedUrl(url, page, pageSize) }.stores



        override suspend fun getOrderingInfo(): OrderSelectionState {
           Log.v(EntryPointsRemoteDataSourceRetrofitImpl::class.java.simpleName, "getOrderingInfo")
           // Logs the call name first, then the response text at verbose level, and hands the
           // response back through safeApiResult.
           return safeApiResult {
               val response= entryPointsApi.getOrderingInfo()
               Log.v(javaClass.simpleName, response.toString())
               return@safeApiResult response
           }
        }


        override suspend fun getPaginatedStoresAsStories(url: String, page: Int, pageSize: Int): List<StoreAsStory> =
          safeApiResult { entryPointsApi.fetchPagedUrlList(url, page, pageSize) }


    override suspend fun getFilters(
        orderType: String,
        countryIsoCode: String,
        lat: Double?,
        lng: Double?,
        subDistrictId: String?,
        tileKey: String?
    ): EntryPointsFiltersDataResponse {
        return safeApiResult {
            // A null subDistrictId is sent as an empty string, while lat, lng and tileKey pass
            // through still nullable.
            entryPointsApi.getStoresFilters(
                orderType,
                countryIsoCode,
                lat,
                lng,
                subDistrictId.orEmpty(),
                tileKey
            )
        }
    }

    override suspend fun getEntryPointsData(
        variant: Int,
        orderType: String,
        countryIsoCode: String,
        deliverySubDistrictId: String?,
        lat: Double?,
        lng: Double?,
        layoutVersion: Int
    ): EntryPointsDynamicDataResponse {


        return safeApiResult {
            // layoutVersion is given positionally after named arguments, which Kotlin allows only
            // while it sits in its declared parameter slot, so reordering the named ones above can
            // stop this compiling.
            entryPointsApi.getScreenLayout(
                variant = variant,
                orderType = orderType,
                countryIsoCode = countryIsoCode,
                subDistrictId = deliverySubDistrictId.orEmpty(),
                lat = lat,
                lng = lng,
                layoutVersion
            )
        }
    }
}
