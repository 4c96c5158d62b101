/*
 * Holds list state as independent boolean flags plus optional store, gift and promo data, with
 * promos being a Gson JsonObject. The companion factories build states where only loading or only
 * error is set.
 */
package app.foryou

import com.google.gson.JsonObject as AnalyticsEventParams
import tech.renlerex.shopx.base.view.UiState

data class ForYouListUiState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val success: Boolean = false,
    val empty: Boolean = false,
    val storesList: List<StoreListItem.StoreItemUiModel>? = null,
    val giftsList: List<GiftItemUiModel>? = null,
    val promos: AnalyticsEventParams? = null
) : UiState {

    companion object {

        fun loadingState(): ForYouListUiState = ForYouListUiState(loading = true)

        fun errorState(): ForYouListUiState = ForYouListUiState(error = true)
    }
}
