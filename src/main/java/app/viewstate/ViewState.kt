/*
 * Models screen states as a closed set: loading, empty, an error with an optional message, or
 * content holding an optional average duration.
 */
package app.viewstate

import app.modifiers.AverageDuration
import tech.renlerex.shopx.base.view.UiState

sealed class ViewState : UiState {
    object Loading : ViewState()
    object Empty : ViewState()
    data class Error(val msg: String?) : ViewState()
    class Content(val avgDurationUIState: AverageDuration?) : ViewState()
}
