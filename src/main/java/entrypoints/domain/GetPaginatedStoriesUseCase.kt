/*
 * Exposes paged stores-as-stories loaded from a data URL through EntryPointsRepo.
 */
package entrypoints.domain

import androidx.paging.Pager
import androidx.paging.PagingData
import app.data.BasePagingSource
import app.dto.StoreAsStory
import app.entrypoints4.EntryPointsRepo
import app.entrypoints4.EntryPointsStoresAsStoriesPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetPaginatedStoriesUseCase(private val entryPointsRepo: EntryPointsRepo) {

    /**
     * The flow is cold, so each collector gets its own Pager.
     */
    fun getPaginatedStories(dataUrl: String): Flow<PagingData<StoreAsStory>> = flow {

        val paginatedStoriesFlow = Pager(
            BasePagingSource.createConfig(
                prefetchDistance = 15,
                initialLoadSize = 15
            )
        ) {
            // The Pager calls this factory each time it needs a source, such as after
            // invalidation. It needs a fresh instance because an invalidated PagingSource cannot
            // be reused.
            EntryPointsStoresAsStoriesPagingSource(dataUrl, entryPointsRepo)
        }.flow

        emitAll(paginatedStoriesFlow)
    }
}
