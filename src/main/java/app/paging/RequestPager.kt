/*
 * Builds a Paging flow of pick-up stores for one request, with the stores fetched through the
 * injected FlowRepository.
 */
package app.paging

import androidx.paging.Pager
import androidx.paging.PagingData
import app.data.BasePagingSource
import app.modifiers.GetPickUpStoresRequest
import app.modifiers.PickUpStoreItem
import app.ordering.FlowRepository
import app.ordering.PickUpStoresPagingSource
import kotlinx.coroutines.flow.Flow

class RequestPager(private val repository: FlowRepository) {

    fun createPagingFlow(request: GetPickUpStoresRequest): Flow<PagingData<PickUpStoreItem>> {
        // Paging calls the factory lambda whenever it needs a source, so each refresh gets a fresh
        // PickUpStoresPagingSource. Each createPagingFlow call makes its own Pager.
        return Pager(BasePagingSource.createConfig(),
            pagingSourceFactory = {
                PickUpStoresPagingSource(
                    request,
                    repository
                )
            }).flow
    }
}
