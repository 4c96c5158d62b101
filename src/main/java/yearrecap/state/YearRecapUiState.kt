package yearrecap.state

import recapui.YearRecapUi
import tech.renlerex.shopx.base.view.UiState

/**
 * The yearly review screen's state: loading, the review to show, nothing to show (no review for
 * this customer), or a failed load.
 */
data class YearRecapUiState(
    val loading: Boolean = false,
    val data: YearRecapUi? = null,
    val empty: Boolean = false,
    val error: Boolean = false,
) : UiState {
    companion object {
        fun loading() = YearRecapUiState(loading = true)

        fun success(data: YearRecapUi) = YearRecapUiState(data = data)

        fun empty() = YearRecapUiState(empty = true)

        fun error() = YearRecapUiState(error = true)
    }
}
