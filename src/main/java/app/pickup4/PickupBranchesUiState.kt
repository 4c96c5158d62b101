package app.pickup4

import tech.renlerex.shopx.base.view.UiState

/**
 * The states of the pickup branch list screen. Initial doubles as the loading screen; Loading
 * shows the content without branches (a failed load), Error means the store has no branches.
 */
sealed interface PickupBranchesUiState : UiState {

    object Initial : PickupBranchesUiState

    object Loading : PickupBranchesUiState

    object Empty : PickupBranchesUiState

    object Error : PickupBranchesUiState

    data class Success(val uiModel: PickupBranchListState?) : PickupBranchesUiState
}
