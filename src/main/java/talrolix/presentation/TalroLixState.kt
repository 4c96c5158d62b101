package talrolix.presentation

import tech.renlerex.shopx.base.view.UiState

/**
 * Represents the different UI states of the TalroLix screen.
 */
sealed interface TalroLixState : UiState {
    /** Initial or ongoing state while data is loading. */
    object Loading : TalroLixState

    /** State indicating the sheet should be hidden. */
    object Hidden : TalroLixState

    /**
     * Success state with all required data to render the sheet.
     *
     * @property userFirstName Name of the user to show in the greeting.
     * @property promoUiModel Mapped promotional content to display.
     */
    data class Success(
        val userFirstName: String,
        val promoUiModel: PromoUiModel,
    ) : TalroLixState
}
