/*
 * Backs EntryPointsRepo by calling the remote data source inside safeFlow, inherited from
 * BaseRepository, which turns each block's plain result into the Resource flow the interface
 * returns. The connectivity helper, event bus and dispatcher are only passed up to BaseRepository,
 * and this class keeps just the data source.
 */
package app.entrypoints4

import app.data.BaseRepository
import app.data.Resource
import app.dto.EntryPointSectionItemDto
import app.dto.EntryPointsFiltersDataResponse
import app.dto.OrderSelectionState
import app.dto.StoreAsStory
import order.FulfillmentType
import app.promotion.EntryPointsStoreDto
import app.util2.EventFlow
import app.util2.LocationChecker
import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * IoDispatcher is an import alias for CoroutineDispatcher, not a separate type.
 */
internal class EntryPointsRepoImpl(
    private val remoteDataSource: EntryPointsRemoteDataSource,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: IoDispatcher
) : BaseRepository(networkConnectivityHelper, appGeneralEventsBus, ioDispatcher),
    EntryPointsRepo {

    override fun getEntryPointsData(
        variant: Int,
        orderType: FulfillmentType,
        countryIsoCode: String,
        deliverySubDistrictId: String?,
        lat: Double?,
        lng: Double?,
        layoutVersion: Int
    ): Flow<Resource<List<EntryPointSectionItemDto>>?> = safeFlow {
        // Sends the fulfillment type as its label string and keeps only the sections of the layout
        // response, dropping the rest.
        remoteDataSource.getEntryPointsData(
            variant,
            orderType.label,
            countryIsoCode,
            deliverySubDistrictId,
            lat,
            lng,
            layoutVersion
        ).sections
    }

    override fun getFilters(
        orderType: String,
        countryIsoCode: String,
        lat: Double?,
        lng: Double?,
        subDistrictId: String?,
        tileKey: String?
    ): Flow<Resource<EntryPointsFiltersDataResponse>> = safeFlow {
        // Passes the filters through unchanged, and a null subDistrictId is turned into an empty
        // string one layer down.
        remoteDataSource.getFilters(orderType, countryIsoCode, lat, lng, subDistrictId, tileKey)
    }

    override fun getPaginatedStoresAsStories(
        url: String,
        page: Int,
        pageSize: Int
    ): Flow<Resource<List<StoreAsStory>>> = safeFlow {

            // These overrides declare no page defaults of their own and take page 0 with sizes 15
            // and 8 from EntryPointsRepo.
            remoteDataSource.getPaginatedStoresAsStories(url, page, pageSize)

    }


    override fun getPaginatedStores(
        url: String,
        page: Int,
        pageSize: Int
    ): Flow<Resource<List<EntryPointsStoreDto>>> = safeFlow {

            remoteDataSource.getPaginatedStores(url, page, pageSize)

    }

    override fun getOrderingInfo(): Flow<Resource<OrderSelectionState>> = safeFlow {

        remoteDataSource.getOrderingInfo()

    }


}
