/*
 * Loads pages of story-style stores for the shared paging base class, with one repository call per
 * page key. Only the first result that is a success or an error is used, and the very first store
 * of the whole list is flagged.
 */
package app.entrypoints4

import app.data.BasePagingSource
import app.data.Resource
import app.dto.StoreAsStory
import kotlinx.coroutines.flow.first

internal class EntryPointsStoresAsStoriesPagingSource(
    private val dataUrl: String,
    private val entryPointsRepo: EntryPointsRepo
) : BasePagingSource<StoreAsStory>() {

    /**
     * first suspends until a Success or Error arrives and skips any other states. If the flow ends
     * without either, first throws NoSuchElementException.
     */
    override suspend fun loadPage(currentLoadingPageKey: Int, loadSize: Int): List<StoreAsStory>? {
        val responseResource = entryPointsRepo.getPaginatedStoresAsStories(
            url = dataUrl,
            page = currentLoadingPageKey,
            pageSize = loadSize
        ).first {
            it is Resource.Success || it is Resource.Error
        }
        return when (responseResource) {
            is Resource.Success -> responseResource.data?.apply {
                // The flag is set in place on the returned list. For example, page 0 holding [A,
                // B, C] marks A and clears B and C, while every item on page 1 is cleared. Null
                // data returns null.
                forEach {
                    it.isFirstItem = it == responseResource.data?.firstOrNull() && currentLoadingPageKey == 0
                }
            }
            is Resource.Error -> throw responseResource.exception
            else -> error("The resource returned should be either Success or Error and nothing else")
        }
    }

}
