package talrolix.presentation

import tech.renlerex.shopx.base.view.UiState

sealed interface TalroLixUiState2 : UiState {
    data object Loading : TalroLixUiState2

    data object Error : TalroLixUiState2

    /**
     * Every field is nullable, so Success may carry no customer or store data.
     */
    data class Success(
        val userFirstName: String? = null,
        val userFavouriteStores: Int? = null,
        val visitedStoreId: String? = null,
    ) : TalroLixUiState2
}
