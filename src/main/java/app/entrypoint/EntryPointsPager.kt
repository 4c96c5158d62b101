/*
 * Exposes a paged stream of entry-point store items for one data URL, loaded from the repository
 * through a paging source.
 */
package app.entrypoint

import androidx.paging.Pager
import androidx.paging.PagingData
import app.data.BasePagingSource
import app.entrypoints4.EntryPointsRepo
import app.entrypoints4.EntryPointsStoresPagingSource
import app.promotion.EntryPointsStoreDto
import kotlinx.coroutines.flow.Flow

class EntryPointsPager(
    private val entryPointsRepo: EntryPointsRepo,
) {

    fun getEntryPoints(dataUrl: String): Flow<PagingData<EntryPointsStoreDto>> {
        // Paging calls this factory whenever it needs a new paging source, such as after
        // invalidation, so each generation gets a fresh instance.
        return Pager(BasePagingSource.createConfig(),
            pagingSourceFactory = { EntryPointsStoresPagingSource(dataUrl, entryPointsRepo) }
        ).flow

    }
}
