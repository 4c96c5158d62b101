package zalmero.presentation

import tech.renlerex.shopx.base.view.UiState

data class ZalmeRoUiState(
    val loading: Boolean = false,
    val failed: Boolean = false,
    val branches: List<ZalmeRoBranchItemUiModel>? = null,
    var filters : List<PickUpFilterUiModel>? = null
) : UiState {


    companion object ZalmeRoUiStateFactory {

        /**
         * branches and filters fall back to null here, so a loading or failed state carries no
         * lists.
         */
        /** Nothing loaded or failed yet, no lists. */
        fun initial(): ZalmeRoUiState {
            return ZalmeRoUiState()
        }
        fun loading(): ZalmeRoUiState {
            return ZalmeRoUiState(loading = true,)
        }
        fun failed(): ZalmeRoUiState {
            return ZalmeRoUiState(failed = true)
        }
    }
}
