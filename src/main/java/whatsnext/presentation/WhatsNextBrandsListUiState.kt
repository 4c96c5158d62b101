/*
 * Six payload-free UI states for a brands list, each an object, so they compare by identity.
 */
package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiState

sealed interface WhatsNextBrandsListUiState : UiState {
    object Idle : WhatsNextBrandsListUiState

    object Failure : WhatsNextBrandsListUiState

    object Loading : WhatsNextBrandsListUiState

    object Empty : WhatsNextBrandsListUiState

    object Error : WhatsNextBrandsListUiState

    object Loaded : WhatsNextBrandsListUiState
}
