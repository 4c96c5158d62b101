package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiState

/**
 * State of the gift screens: nothing to show yet, loading (also shown after a failed load), or the
 * gift to show.
 */
sealed interface WhatsNextUiState : UiState {
    data object Idle : WhatsNextUiState

    data object Loading : WhatsNextUiState

    data class Success(val giftUiModel: WhatsNextGiftUiModel) : WhatsNextUiState
}
