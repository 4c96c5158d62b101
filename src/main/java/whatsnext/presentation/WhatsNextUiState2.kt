/*
 * State for WhatsNextViewModel. Success fields default to null and stay null when the loaded data
 * lacks them.
 */
package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiState

sealed interface WhatsNextUiState2 : UiState {
    data object Loading : WhatsNextUiState2

    data object Error : WhatsNextUiState2

    data class Success(
        val userFirstName: String? = null,
        val userFavouriteStores: Int? = null,
        val visitedStoreId: String? = null,
    ) : WhatsNextUiState2
}
