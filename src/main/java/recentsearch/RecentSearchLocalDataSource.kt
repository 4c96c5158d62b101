/*
 * Contract for stored recent searches, where saving returns the list as it stands after the save.
 */
package recentsearch

import tech.renlerex.shopx.data.models.RecentSearch

interface RecentSearchLocalDataSource {
    suspend fun saveRecentSearch(recentSearch: RecentSearch): List<RecentSearch>

    fun getRecentSearches(): List<RecentSearch>
}
