package search.state

import tech.renlerex.shopx.base.view.UiState

/**
 * Represents the UI state of the search screen
 */
sealed interface SearchState : UiState {
    /**
     * Empty view when the location is unavailable.
     */
    data class NoLocation(val searchInput: String) : SearchState

    /**
     * Empty view when there is no search input.
     */
    data class EmptySearchInput(
        val searchInput: String,
        val hasRecentSearches: Boolean,
        val recentSearchList: List<String>?
    ) : SearchState

    /**
     * The view when responding to a search query.
     */
    data class SearchQuery(
        val searchInput: String,
        val isLoading: Boolean,
        val isLoadError: Boolean,
        val isInitialPageLoadSuccess: Boolean,
        val isSearchResultEmpty: Boolean,
        val isSearchNotFound: Boolean
    ) : SearchState
}
