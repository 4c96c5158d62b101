package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiState

/**
 * Represents the different UI states of the WhatsNext screen.
 */
sealed interface WhatsNextState : UiState {
    /** Initial or ongoing state while data is loading. */
    object Loading : WhatsNextState

    /** State indicating the sheet should be hidden. */
    object Hidden : WhatsNextState

    /**
     * Success state with all required data to render the sheet.
     *
     * @property userFirstName Name of the user to show in the greeting.
     * @property promoUiModel Mapped promotional content to display.
     */
    data class Success(
        val userFirstName: String,
        val promoUiModel: PromoUiModel,
    ) : WhatsNextState
}
