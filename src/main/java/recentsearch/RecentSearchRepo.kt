/*
 * Exposes recent searches as flows of Resource states for loading, reading and saving.
 */
package recentsearch

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.RecentSearch

interface RecentSearchRepo {

    suspend fun saveRecentSearch(recentSearch: RecentSearch): Flow<Resource<List<RecentSearch>>>

    fun getRecentSearchesFlow(): Flow<Resource<List<RecentSearch>>>

}
