package talrolix.presentation

import tech.renlerex.shopx.base.view.UiState

/**
 * Four singleton states. Loaded carries no data, so states compare by identity.
 */
sealed interface TalroLixBrandsListUiState : UiState {
    object Idle : TalroLixBrandsListUiState

    object Failure : TalroLixBrandsListUiState

    object Loading : TalroLixBrandsListUiState

    object Empty : TalroLixBrandsListUiState

    object Error : TalroLixBrandsListUiState

    object Loaded : TalroLixBrandsListUiState
}
