/*
 * Exposes entry-point data to callers as flows of Resource values, one method per remote call.
 * Unlike the data source, the layout call takes a FulfillmentType and returns just the section
 * list, and its flow type allows a null emission.
 */
package app.entrypoints4

import app.data.Resource
import app.dto.EntryPointSectionItemDto
import app.dto.EntryPointsFiltersDataResponse
import app.dto.OrderSelectionState
import app.dto.StoreAsStory
import order.FulfillmentType
import app.promotion.EntryPointsStoreDto
import kotlinx.coroutines.flow.Flow

interface EntryPointsRepo {
    fun getEntryPointsData(
        variant: Int,
        orderType: FulfillmentType,
        countryIsoCode: String,
        deliverySubDistrictId: String?,
        lat: Double?,
        lng: Double?,
        layoutVersion: Int
    ): Flow<Resource<List<EntryPointSectionItemDto>>?>


    fun getFilters(
        orderType: String,
        countryIsoCode: String,
        lat: Double?,
        lng: Double?,
        subDistrictId: String?,
        tileKey: String?
    ): Flow<Resource<EntryPointsFiltersDataResponse>>

    /**
     * The page defaults live on the interface because overrides cannot redeclare them. Callers get
     * page 0 with size 15 for stories and size 8 for stores unless they pass their own.
     */
    fun getPaginatedStoresAsStories(
        url: String,
        page: Int = 0,
        pageSize: Int = 15
    ): Flow<Resource<List<StoreAsStory>>>

    fun getOrderingInfo(): Flow<Resource<OrderSelectionState>>

    fun getPaginatedStores(
        url: String,
        page: Int = 0,
        pageSize: Int = 8
    ): Flow<Resource<List<EntryPointsStoreDto>>>

}
