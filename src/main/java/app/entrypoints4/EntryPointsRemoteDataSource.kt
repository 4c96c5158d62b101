/*
 * Declares the suspend calls that fetch entry-point screen data: the layout, the filter set, store
 * lists in two shapes and the ordering state. Order type travels as a plain string, and the
 * location inputs are nullable so callers without coordinates or a sub-district can still ask.
 */
package app.entrypoints4

import app.dto.EntryPointsDynamicDataResponse
import app.dto.EntryPointsFiltersDataResponse
import app.dto.OrderSelectionState
import app.dto.StoreAsStory
import app.promotion.EntryPointsStoreDto

interface EntryPointsRemoteDataSource {
    suspend fun getEntryPointsData(
        variant: Int,
        orderType: String,
        countryIsoCode: String,
        deliverySubDistrictId: String?,
        lat: Double?,
        lng: Double?,
        layoutVersion: Int
    ): EntryPointsDynamicDataResponse

    /**
     * Both paged calls take a whole url plus a page index and size, so the url, not a fixed
     * endpoint, picks which list is fetched.
     */
    suspend fun getPaginatedStores(
        url: String,
        page: Int,
        pageSize: Int,
    ): List<EntryPointsStoreDto>

    suspend fun getPaginatedStoresAsStories(
        url: String,
        page: Int,
        pageSize: Int,
    ): List<StoreAsStory>

    suspend fun getFilters(
        orderType: String,
        countryIsoCode: String,
        lat: Double?,
        lng: Double?,
        subDistrictId: String?,
        tileKey: String?,
    ): EntryPointsFiltersDataResponse

    suspend fun getOrderingInfo(): OrderSelectionState
}
