/*
 * Saves a recent search through the repository and returns the repository's flow of recent-search
 * lists wrapped in Resource. It must be called from a coroutine.
 */
package app.usecase2

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import recentsearch.RecentSearchRepo
import tech.renlerex.shopx.data.models.RecentSearch

class SaveRecentSearchUseCase(
    private val recentSearchRepo: RecentSearchRepo
) {
    suspend fun saveRecentSearch(recentSearch: RecentSearch): Flow<Resource<List<RecentSearch>>> =
        recentSearchRepo.saveRecentSearch(recentSearch)

}
