/*
 * Describes everything the explore screen renders at one moment: status flags, the loaded stores,
 * countries and governments, the chosen country, the search text and the follow state. The flags
 * are independent booleans, so nothing in the type stops two of them being set together.
 */
package app.explore2

import app.followstore.UiModel
import tech.renlerex.shopx.base.view.UiState

data class ExploreUiState(
    val loading: Boolean = false,
    val failed: Boolean = false,
    val failureMessage: String = "",
    val noDataForSearch: Boolean = false,
    val noDataForLocationFilter: Boolean = false,
    val success: Boolean = false,
    val noLocationFilterSelected: Boolean = false,
    val stores: List<StoreExploreItemUiModel>? = null,
    val countries: List<CountryItemUiModel>? = null,
    val governments: List<GovernmentItemUiModel>? = null,
    val selectedCountry: CountryItemUiModel? = null,
    val searchQuery: String = "",
    val followUiModel: UiModel? = null
) : UiState {

    /**
     * Each factory sets one flag and leaves every other field at its default. The result therefore
     * carries no stores, lists or selection; use copy() on an existing state to keep them.
     */
    companion object FACTORY {
        fun failed(): ExploreUiState {
            return ExploreUiState(failed = true)
        }

        fun loading(): ExploreUiState {
            return ExploreUiState(loading = true)
        }

        fun noLocationFilterData(): ExploreUiState {
            return ExploreUiState(noDataForLocationFilter = true)
        }

        fun noSearchData(): ExploreUiState {
            return ExploreUiState(noDataForSearch = true)
        }

        fun success(): ExploreUiState {
            return ExploreUiState(success = true)
        }
    }
}
