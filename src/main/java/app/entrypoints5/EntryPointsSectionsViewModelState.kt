/*
 * Holds the sections part of the screen state and maps it to the state the screen renders. It also
 * keeps the app bar state and a scroll position for each order type.
 */
package app.entrypoints5

import utils.AppBarStateChangeListener
import tech.renlerex.shopx.base.view.UiState

data class EntryPointsSectionsViewModelState(
    val isInitialLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    var appBarState: AppBarStateChangeListener.State? = null,
    val error: Boolean = false,
    val empty: Boolean = false,
    val sections: List<SectionUiModel>? = null,
    val sectionNames: List<String> = emptyList(),
    var lastScrolledPositionDelivery: Int = 0,
    var lastScrolledPositionPickup: Int = 0
) : UiState {

    /**
     * Initial loading wins over error, and error wins over empty, so error and empty together give
     * Error.
     */
    fun toUiState(): EntryPointsSectionsUiState {
        return when {
            isInitialLoading -> EntryPointsSectionsUiState.Loading
            error -> EntryPointsSectionsUiState.Error
            empty -> EntryPointsSectionsUiState.Empty
            sections != null -> EntryPointsSectionsUiState.Success(sections,isRefreshing)
            else -> EntryPointsSectionsUiState.Idle

        }
    }

    fun isErrorOrEmpty() = error || empty
    /**
     * This is false while loading or on error, even with the bar expanded.
     */
    val isAppBarExpandedWithContent: Boolean
        get() = appBarState == AppBarStateChangeListener.State.EXPANDED && toUiState() is EntryPointsSectionsUiState.Success
}
