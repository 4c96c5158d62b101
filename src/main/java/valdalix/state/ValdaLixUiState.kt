package valdalix.state

import recapui.ValdaLixUi
import tech.renlerex.shopx.base.view.UiState

/**
 * The yearly review screen's state: loading, the review to show, nothing to show (no review for
 * this customer), or a failed load.
 */
data class ValdaLixUiState(
    val loading: Boolean = false,
    val data: ValdaLixUi? = null,
    val empty: Boolean = false,
    val error: Boolean = false,
) : UiState {
    companion object {
        fun loading() = ValdaLixUiState(loading = true)

        fun success(data: ValdaLixUi) = ValdaLixUiState(data = data)

        fun empty() = ValdaLixUiState(empty = true)

        fun error() = ValdaLixUiState(error = true)
    }
}
