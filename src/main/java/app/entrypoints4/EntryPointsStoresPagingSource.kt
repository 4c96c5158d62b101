/*
 * Loads pages of store entries for the shared paging base class, one repository call per page key.
 */
package app.entrypoints4

import app.data.BasePagingSource
import app.data.Resource
import app.promotion.EntryPointsStoreDto
import kotlinx.coroutines.flow.first

internal class EntryPointsStoresPagingSource(
    private val dataUrl: String,
    private val entryPointsRepo: EntryPointsRepo
) : BasePagingSource<EntryPointsStoreDto>() {

    override suspend fun loadPage(
        currentLoadingPageKey: Int, loadSize: Int,
    ): List<EntryPointsStoreDto>? {
        // Takes the first Success or Error and skips other states. A flow that ends without one
        // makes first throw NoSuchElementException.
        val responseResource = entryPointsRepo.getPaginatedStores(
            url = dataUrl,
            page = currentLoadingPageKey,
            pageSize = loadSize
        ).first {
            it is Resource.Success || it is Resource.Error
        }
        return when (responseResource) {
            is Resource.Success -> responseResource.data
            is Resource.Error -> throw responseResource.exception
            else -> error("The resource returned should be either Success or Error and nothing else")
        }
    }

}
