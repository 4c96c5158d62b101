/*
 * Search screen states; the result field sits on singleton objects, so a value set there persists
 * until overwritten.
 */
package app.explore

import app.followstore.UiModel
import tech.renlerex.shopx.base.view.UiState

sealed class SearchState : UiState {
    object Idle : SearchState()
    object Loading : SearchState()
    object Loaded : SearchState()
    object Empty : SearchState()
    data class Failed(val failureMessage: String) : SearchState()

    var result: UiModel? = null
}
