/*
 * Returns the repository's flow of recent searches, wrapped in Resource, without change.
 */
package app.usecase2

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import recentsearch.RecentSearchRepo
import tech.renlerex.shopx.data.models.RecentSearch

class GetRecentSearchesUseCase(
    private val recentSearchRepo: RecentSearchRepo
) {
    fun getRecentSearches(): Flow<Resource<List<RecentSearch>>> =
        recentSearchRepo.getRecentSearchesFlow()

}
