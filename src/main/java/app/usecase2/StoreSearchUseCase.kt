/*
 * Builds a paged stream of store search results for a query and a country code.
 */
package app.usecase2

import app.data.BasePagingSource
import app.store.datasource.StoreRepo
import app.store.datasource.StoresSearchPagingDataSource
import app.dto.StoreSearchDto
import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class StoreSearchUseCase(private val storeRepo: StoreRepo) {
    fun searchStores(
        searchQuery: String?,
        countryCode: String
    ): Flow<PagingData<StoreSearchDto>> {
        // The factory builds a fresh StoresSearchPagingDataSource with the same query and country
        // each time paging needs a new source. The page settings come from
        // BasePagingSource.createConfig.
        return Pager(
            config = BasePagingSource.createConfig(10, 10),
            pagingSourceFactory = { StoresSearchPagingDataSource(searchQuery, countryCode, storeRepo)},
        ).flow
    }
}
