/*
 * Holds the recent-search list as a state flow that starts null, loads it from the use case when
 * the ViewModel is created, and lets callers replace the whole list.
 */
package app.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.usecase2.GetRecentSearchesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tech.renlerex.shopx.data.models.RecentSearch

class RecentSearchViewModel(private val getRecentSearchUseCase: GetRecentSearchesUseCase) :
    ViewModel() {
    /**
     * Null means no list has arrived yet, which differs from an empty list.
     */
    private val mutableRecentSearchList = MutableStateFlow<List<RecentSearch>?>(null)
    val recentSearchList: StateFlow<List<RecentSearch>?> = mutableRecentSearchList.asStateFlow()

    init {
        getRecentSearch()
    }

    fun updateRecentSearch(newRecentSearchList: List<RecentSearch>) {
        // The new list is emitted on the IO dispatcher, and the state flow keeps only the latest
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            mutableRecentSearchList.emit(newRecentSearchList)
        }
    }

    private fun getRecentSearch() {
        viewModelScope.launch {
            // Only Success results are emitted, so other results leave the previous list in place.
            getRecentSearchUseCase.getRecentSearches().collect { result ->
                if (result is Resource.Success) {
                    mutableRecentSearchList.emit(result.data)
                }
            }
        }
    }
}
