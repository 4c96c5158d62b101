/*
 * UI states of the nearest branch lookup: single objects for start, retry, dismissal and
 * completion, plus an error with optional message and cause.
 */
package pickup3

import app.analytics.UiText
import tech.renlerex.shopx.base.view.UiState

sealed interface NearestBranchEvent : UiState {
    object Initial : NearestBranchEvent

    object Retry : NearestBranchEvent
    object Dismissed : NearestBranchEvent
    object Loaded : NearestBranchEvent
    data class Error(
        val msg: UiText? = null,
        val exception: Throwable? = null,
    ) : NearestBranchEvent
}
