/*
 * Keeps up to three recent searches as one string joined by "|" under a single key in the "shared"
 * preferences file. Each call reloads the list through getRecentSearches, edits it, and writes the
 * whole joined string back, so nothing is cached between calls.
 */
package app.prefs

import android.content.Context
import app.util2.getString2 as getString
import app.util2.putString2 as putString

class RecentSearchesStoreImpl(context: Context) : RecentSearchesStore {

    private val appContext = context.applicationContext

    companion object {
        private const val PREFS_NAME = "shared"
        private const val KEY_RECENT_SEARCHES = "recentSearches"
        private const val SEPARATOR = "|"
    }

    override fun addRecentSearch(search: String) {
        val mutableList = getRecentSearches().toMutableList()

        // if the search was previously added, we should move it to the top
        if (mutableList.contains(search)) {

            val oldIndex = mutableList.indexOf(search)
            val tempRemaincList = mutableList[oldIndex]
            mutableList.removeAt(oldIndex)
            mutableList.add(0, tempRemaincList)
        } else {
            // if the search was newly added, we just add it at the top
            if (mutableList.size > 2) {
                // Remove last item so that at most 3 recent searches are kept
                mutableList.removeLast()
            }
            mutableList.add(0, search)
        }

        val updatedSearchString = mutableList.joinToString(SEPARATOR)
        putString(appContext, PREFS_NAME, KEY_RECENT_SEARCHES, updatedSearchString)
    }

    override fun getRecentSearches() : List<String> {
        val recentSearches = mutableListOf<String>()
        val recentSearchString = getString(appContext, PREFS_NAME, KEY_RECENT_SEARCHES, "")
        // A missing or blank stored string gives an empty list, and that is what removing the last
        // entry leaves behind.
        if(!recentSearchString.isNullOrBlank()) {
            val sanitizedList = recentSearchString.split(SEPARATOR)
            recentSearches.addAll(sanitizedList)
        }
        return recentSearches
    }

    override fun removeRecentSearch(search: String): List<String> {
        val mutableList = getRecentSearches().toMutableList()
        // Only the first equal entry is removed; an absent search leaves the list unchanged, but
        // it is still written back.
        mutableList.remove(search)

        val updatedSearchString = mutableList.joinToString(SEPARATOR)
        putString(appContext, PREFS_NAME, KEY_RECENT_SEARCHES, updatedSearchString)
        return mutableList
    }
}
