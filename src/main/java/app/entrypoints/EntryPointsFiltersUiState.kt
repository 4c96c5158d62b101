/*
 * Screen state for the filter list; the defaults describe a screen that is still loading and has
 * no filters.
 */
package app.entrypoints

import tech.renlerex.shopx.base.view.UiState

data class EntryPointsFiltersUiState(
    val isLoading: Boolean = true,
    val isLoadError: Boolean = false,
    val isSuccess: Boolean = false,
    val filters: List<FilterItemUiModel>? = null
) : UiState
