package app.entrypoints5

import android.location.Location
import app.analytics.UiText
import order.FulfillmentType
import tech.renlerex.shopx.base.view.UiState
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

/**
 * Header part of the entry points screen (order type, delivery zone, pickup address, greeting).
 * The locations are written in place by EntryPointsViewModel, without emitting a new state.
 */
data class EntryPointsHeaderState(
    val initialLoading: Boolean = false,
    val loadError: Boolean = false,
    val locationError: Boolean = false,
    val selectedOrderType: FulfillmentType? = null,
    val deliverySubDistrict: DeliverySubDistrict? = null,
    val pickUpAddress: UiText? = null,
    val welcomeText: UiText? = null,
    var currentLocation: Location? = null,
    var currentActualLocation: Location? = null
) : UiState {

    /**
     * What the screen shows: a location error wins over a load error (which the screen shows as
     * its generic error under Loading); content needs an order type, a location and both texts.
     */
    val pickupState: PickupState
        get() {
            val orderType = selectedOrderType
            val location = currentLocation
            return when {
                locationError -> PickupState.Error
                loadError -> PickupState.Loading
                initialLoading -> PickupState.Idle
                orderType != null && location != null && pickUpAddress != null && welcomeText != null ->
                    PickupState.Success(orderType, deliverySubDistrict, pickUpAddress, welcomeText, location)
                else -> PickupState.Empty
            }
        }
}
