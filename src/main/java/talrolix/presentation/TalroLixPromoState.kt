package talrolix.presentation

import tech.renlerex.shopx.base.view.UiState

/**
 * The promo view model starts in Loading, before the repository emits.
 */
sealed interface TalroLixPromoState : UiState {
    data class Success(
        val promoUiModel: PromoUiModel,
    ) : TalroLixPromoState

    object Error : TalroLixPromoState
    object Loading : TalroLixPromoState
}
