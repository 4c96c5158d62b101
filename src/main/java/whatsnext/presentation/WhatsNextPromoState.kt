/*
 * Promo screen state: a mapped promo model on Success, or the Error and Loading singletons.
 */
package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiState

sealed interface WhatsNextPromoState : UiState {
    data class Success(
        val promoUiModel: PromoUiModel,
    ) : WhatsNextPromoState

    object Error : WhatsNextPromoState
    object Loading : WhatsNextPromoState
}
