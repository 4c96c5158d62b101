/*
 * Promo screen state is exactly one of loading, error, or success with display data.
 */
package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiState

sealed interface PromoUiState : UiState {
    data object Loading : PromoUiState

    data object Error : PromoUiState

    /**
     * Only this state carries data to render.
     */
    data class Success(
        val userFirstName: String,
        val promoUiModel: PromoUiModel,
    ) : PromoUiState
}
