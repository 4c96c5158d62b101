package app.entrypoints5

import android.location.Location
import app.analytics.UiText
import tech.renlerex.shopx.base.view.UiState
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation2
import order.FulfillmentType

/**
 * Defaults start in initial loading, so a fresh state maps to PickupState.Empty until loading is
 * cleared.
 */
data class EntryPointsHeaderViewModelState(
    val isInitialLoading: Boolean = true,
    val isLoadError: Boolean = false,
    val isLocationError: Boolean = false,
    var currentLocation : Location? = null,
    var currentActualLocation : Location? = null,
    var selectedOrderType: FulfillmentType? = null,
    var deliverySubDistrict: DeliveryLocation2? = null,
    val pickUpAddress: UiText = UiText.DynamicText(""),
    val welcomeText: UiText? = null
) : UiState {
    /**
     * Checks run in order, so initial loading wins over both error flags.
     */
    fun toUiState(): PickupState {
        return when {
            isInitialLoading -> PickupState.Empty
            isLocationError -> PickupState.Error
            isLoadError -> PickupState.Loading
            // These are var properties, which Kotlin cannot smart-cast, hence the !!; the null
            // checks on this same line guard them.
            selectedOrderType != null && welcomeText != null && currentLocation != null -> PickupState.Success(selectedOrderType!!, deliverySubDistrict, pickUpAddress, welcomeText, currentLocation!!)
            else -> PickupState.Idle
        }
    }
}
