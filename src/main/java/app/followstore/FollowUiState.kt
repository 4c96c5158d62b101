/*
 * Holds the follow screen's flags and mapped result; each factory builds a whole state, leaving
 * the other flags false and followResponse null.
 */
package app.followstore

import tech.renlerex.shopx.base.view.UiState

data class FollowUiState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false,
    val followResponse: UiModel? = null
) : UiState {

    companion object UiStateFactory {

        fun idleState() = FollowUiState(loading = false)

        fun loadingState() = FollowUiState(loading = true)

        fun errorState() = FollowUiState(loading = false, error = true)
    }
}
