/*
 * Declares the coroutine endpoints for entry-point screens: store filters, screen layout, pages of
 * stores fetched from server-given URLs, and ordering info. Each returns a Response, so HTTP
 * errors come back as values.
 */
package app.customer.api

import app.dto.EntryPointsDynamicDataResponse
import app.dto.EntryPointsFiltersDataResponse
import app.dto.OrderSelectionState
import app.dto.StoreAsStory
import app.promotion.StoresPage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface EntryPointApi {

    /**
     * A null lat, lng or tileKey is left out of the query.
     */
    @GET("/api/customer/entry-points/stores-filters")
    suspend fun getStoresFilters(
        @Query("ordering_type") orderType: String,
        @Query("country_iso_code") countryIsoCode: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("sub_district_id") subDistrictId: String,
        @Query("selected_sub_section_key") tileKey: String?= null
    ): Response<EntryPointsFiltersDataResponse>

    @GET("/api/customer/entry-points/screen-layout")
    suspend fun getScreenLayout(
        @Query("variant") variant: Int,
        @Query("ordering_type") orderType: String,
        @Query("country_iso_code") countryIsoCode: String,
        @Query("sub_district_id") subDistrictId: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("layout_version") layoutVersion: Int
    ): Response<EntryPointsDynamicDataResponse>

    @GET
    suspend fun fetchPagedUrl(
        @Url url: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<StoresPage>

    /**
     * Same paging as fetchPagedUrl, but the page is read as a list of StoreAsStory.
     */
    @GET
    suspend fun fetchPagedUrlList(
        @Url url: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<List<StoreAsStory>>
    /**
     * Same path as CustomerApi.getOrderingInfo, in suspending form.
     */
    @GET("/api/customer/ordering-info")
    suspend fun getOrderingInfo(): Response<OrderSelectionState>
}
