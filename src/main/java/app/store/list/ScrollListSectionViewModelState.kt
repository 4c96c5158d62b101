/*
 * Holds the list section's UI state and derives a StoresState from it. The checks run in order:
 * isLoading, then isError, then a null list, so the default state yields Loading.
 */
package app.store.list

import app.model.StoreUiModel
import tech.renlerex.shopx.base.view.UiState

data class ScrollListSectionViewModelState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val stores: MutableList<StoreUiModel>? = null
) : UiState {
    val contentState: StoresState
        get() = when {
            isLoading -> {
                StoresState.Loading
            }
            isError -> {
                StoresState.Idle
            }
            stores == null -> {
                StoresState.Error
            }
            else -> {
                StoresState.Success(stores)
            }
        }
}
