/*
 * Recent search storage contract; only clearAll suspends, the others are plain calls.
 */
package app.dao

import tech.renlerex.shopx.data.models.RecentSearch

interface RecentSearchDao {
    fun insertSearch(search: RecentSearch): Long

    fun getAllSearches(): List<RecentSearch>

    suspend fun clearAll()
}
