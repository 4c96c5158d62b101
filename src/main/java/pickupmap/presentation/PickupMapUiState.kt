/*
 * Holds the pickup map screen state: loading and failure flags plus the branch and filter lists.
 * The factories build the three plain states.
 */
package pickupmap.presentation

import tech.renlerex.shopx.base.view.UiState

data class PickupMapUiState(
    val loading: Boolean = false,
    val failed: Boolean = false,
    val branches: List<PickupMapBranchItemUiModel>? = null,
    var filters : List<PickUpFilterUiModel>? = null
) : UiState {


    companion object PickupMapUiStateFactory {

        /** Nothing loaded or failed yet, no lists. */
        fun initial(): PickupMapUiState {
            return PickupMapUiState()
        }
        fun loading(): PickupMapUiState {
            // The loading and failed states leave both lists null, so any branches shown before
            // are not carried over.
            return PickupMapUiState(loading = true,)
        }
        fun failed(): PickupMapUiState {
            return PickupMapUiState(failed = true)
        }
    }
}
