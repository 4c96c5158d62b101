package app.ordering

import app.data.BasePagingSource
import app.modifiers.GetPickUpStoresRequest
import app.modifiers.PickUpStoreItem

/**
 * Pages the pickup stores that match one request (location, country, categories, favourites,
 * search text); each page comes from the repository by page number and size.
 */
class PickUpStoresPagingSource(
    private val request: GetPickUpStoresRequest,
    private val repository: FlowRepository
) : BasePagingSource<PickUpStoreItem>() {

    override suspend fun loadPage(currentLoadingPageKey: Int, loadSize: Int): List<PickUpStoreItem> {
        return repository.getPickUpStoresPage(request, currentLoadingPageKey, loadSize)
    }
}
