/*
 * Declares a stored list of recent search strings, newest first.
 */
package app.prefs

interface RecentSearchesStore {
    fun addRecentSearch(searchText: String)
    fun getRecentSearches(): List<String>
    fun removeRecentSearch(search: String): List<String>
}
