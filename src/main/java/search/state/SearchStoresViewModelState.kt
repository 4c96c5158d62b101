/*
 * Holds the store search screen's internal state and turns it into one SearchState variant for
 * display; most fields are private, so callers see them only through toSearchState.
 */
package search.state

import android.location.Location

/**
 * Internal state of the store search, mapped to a [SearchState] for display
 */
data class SearchStoresViewModelState(
    val searchInput: String = "",
    private val currentLocation: Location? = null,
    private val currentCountryCode: String? = null,
    private val isLocationError: Boolean = false,
    private val recentSearchList: List<String>? = null,
    private val isLoading: Boolean = false,
    private val isLoadError: Boolean = false,
    private val isInitialPageLoadSuccess: Boolean = false,
    val isSearchResultEmpty: Boolean = false,
    private val isSearchNotFound: Boolean = false
) {
    /**
     * The order of the checks sets priority: a location error wins even over typed input. Input of
     * two spaces gives EmptySearchInput, with hasRecentSearches false when the list is null or
     * empty.
     */
    fun toSearchState(): SearchState = when {
        isLocationError -> SearchState.NoLocation(searchInput)
        searchInput.isBlank() -> SearchState.EmptySearchInput(
            searchInput,
            !recentSearchList.isNullOrEmpty(),
            recentSearchList
        )

        else -> SearchState.SearchQuery(
            searchInput,
            isLoading,
            isLoadError,
            isInitialPageLoadSuccess,
            isSearchResultEmpty,
            isSearchNotFound
        )
    }
}
