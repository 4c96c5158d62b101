/*
 * Stores recent searches through the history DAO and trims the table after each insert.
 */
package recentsearch

import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.models.RecentSearch

class RecentSearchLocalDataSourceImpl(
    private val appDatabase: AppDatabase
) : RecentSearchLocalDataSource {

    override suspend fun saveRecentSearch(recentSearch: RecentSearch): List<RecentSearch> {
        appDatabase.getHistoryDao().insertSearch(recentSearch)
        // Read after the insert, so the count includes the new search.
        val searches = appDatabase.getHistoryDao().getAllSearches()
        // Once more than five searches are stored, keep only the first three
        if (searches.size > 5) {
            appDatabase.getHistoryDao().clearAll()
            // For example, with six stored, the table is cleared and searches[0], [1] and [2] are
            // reinserted, leaving three; which three depends on the DAO's order.
            for (i in 0..2) {
                appDatabase.getHistoryDao().insertSearch(searches[i])
            }
        } else return searches
        // Re-read so the caller gets the trimmed table.
        return appDatabase.getHistoryDao().getAllSearches()
    }

    override fun getRecentSearches(): List<RecentSearch> = appDatabase.getHistoryDao().getAllSearches()

}
