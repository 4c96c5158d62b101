/*
 * Loads one page of store search results by taking the first finished result from the repository
 * flow, then either returns its list or throws its exception for the paging base to handle.
 */
package app.store.datasource

import app.data.BasePagingSource
import app.data.Resource
import app.dto.StoreSearchDto
import kotlinx.coroutines.flow.first

class StoresSearchPagingDataSource constructor(
    private val searchQuery: String?,
    private val countryCode: String,
    private val storeRepo: StoreRepo
) : BasePagingSource<StoreSearchDto>() {

    override suspend fun loadPage(
        currentLoadingPageKey: Int,
        loadSize: Int
    ): List<StoreSearchDto> {

        // first suspends past any emission that is neither Success nor Error; if the flow
        // completes without one, first throws NoSuchElementException.
        val paginatedStoresResource: Resource<List<StoreSearchDto>> =
            storeRepo.searchStores(
                searchQuery = searchQuery,
                countryCode = countryCode,
                page = currentLoadingPageKey,
                pageSize = loadSize,
            ).first { it is Resource.Success || it is Resource.Error }

        return if (paginatedStoresResource is Resource.Success) {
            paginatedStoresResource.data
        } else if (paginatedStoresResource is Resource.Error) {
            throw paginatedStoresResource.exception
        } else        {
            throw IllegalStateException("The resource returned should be either Success or Error and nothing else")
        }

    }
}
