/*
 * Serves the entry-point repository contract from JSON files bundled in the app's assets rather
 * than from a server. Each method wraps its work in mockFlow from BaseMockRepo, which gets the
 * dispatcher passed to the constructor. Inside that block the method opens a file under mocks/
 * through the held context's assets, reads the whole file and parses it with Gson. None of the
 * request parameters are read, so every call returns the same data whatever filters, location or
 * page it asks for.
 */
package app.entrypoints4

import app.data.BaseMockRepo
import app.data.Resource
import app.dto.EntryPointSectionItemDto
import app.dto.EntryPointsFiltersDataResponse
import order.FulfillmentType
import app.dto.OrderSelectionState
import app.dto.StoreAsStory
import app.promotion.EntryPointsStoreDto
import app.promotion.StoresPage
import app.util2.ContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher
import kotlinx.coroutines.flow.Flow

class EntryPointsRepoMockImpl(
    private val jsonUtils: ContextHolder,
    dispatcher: IoDispatcher,
) : EntryPointsRepo, BaseMockRepo(dispatcher) {

    override fun getEntryPointsData(
        variant: Int,
        orderType: FulfillmentType,
        countryIsoCode: String,
        deliverySubDistrictId: String?,
        lat: Double?,
        lng: Double?,
        layoutVersion: Int
    ): Flow<Resource<List<EntryPointSectionItemDto>>> {
        return mockFlow {
            // The use block closes the reader after readText, even when reading throws, so
            // repeated collections do not leave asset streams open.
            val jsonData = jsonUtils.context.assets.open("mocks/entry_points_layout_api.json")
                .bufferedReader().use { it.readText() }
            // An anonymous TypeToken subclass keeps the List element type at runtime, which a
            // plain class literal would lose to erasure. The double bang turns a null parse
            // result, which Gson gives for empty input, into a NullPointerException inside the
            // mock block.
            Gson().fromJson<List<EntryPointSectionItemDto>>(
                jsonData, object : TypeToken<List<EntryPointSectionItemDto>>() {}.type
            )!!
        }
    }

    override fun getFilters(
        orderType: String,
        countryIsoCode: String,
        lat: Double?,
        lng: Double?,
        subDistrictId: String?,
        tileKey: String?
    ): Flow<Resource<EntryPointsFiltersDataResponse>> {
        return mockFlow {
            val jsonData = jsonUtils.context.assets.open("mocks/entry_points_layout_api.json")
                .bufferedReader().use { it.readText() }
            Gson().fromJson(
                jsonData,
                EntryPointsFiltersDataResponse::class.java
            )!!
        }
    }

    override fun getPaginatedStoresAsStories(
        url: String,
        page: Int,
        pageSize: Int
    ): Flow<Resource<List<StoreAsStory>>> {
        return mockFlow {
            val jsonData =
                jsonUtils.context.assets.open("mocks/entry_points_paged_stories_api.json")
                    .bufferedReader().use { it.readText() }
            // The TypeToken works the same way as in getEntryPointsData, so Gson builds
            // StoreAsStory elements rather than untyped maps.
            Gson().fromJson<List<StoreAsStory>>(
                jsonData, object : TypeToken<List<StoreAsStory>>() {}.type
            )!!
        }
    }

    override fun getPaginatedStores(
        url: String,
        page: Int,
        pageSize: Int
    ): Flow<Resource<List<EntryPointsStoreDto>>> {
        return mockFlow {
            jsonUtils.context.assets.open("mocks/entry_points_paged_stores_api.json")
                .bufferedReader().use { it.readText() }
                .let {
                    // This asset holds a StoresPage wrapper, and only its stores list is emitted.
                    // Because page and pageSize are ignored, every page key gets this same list.
                    Gson().fromJson(it, StoresPage::class.java)!!.stores
                }
        }
    }

    override fun getOrderingInfo(): Flow<Resource<OrderSelectionState>> {
        return mockFlow {
            val jsonData = jsonUtils.context.assets.open("mocks/ordering_info.json")
                .bufferedReader().use { it.readText() }
            // The ordering state is parsed as a single object. A null result fails through the
            // double bang, as in the other methods.
            Gson().fromJson(jsonData, OrderSelectionState::class.java)!!
        }
    }

}
