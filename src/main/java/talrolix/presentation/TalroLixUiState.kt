package talrolix.presentation

import tech.renlerex.shopx.base.view.UiState

/**
 * State of the gift screens: nothing to show yet, loading (also shown after a failed load), or the
 * gift to show.
 */
sealed interface TalroLixUiState : UiState {
    data object Idle : TalroLixUiState

    data object Loading : TalroLixUiState

    data class Success(val giftUiModel: TalroLixGiftUiModel) : TalroLixUiState
}
