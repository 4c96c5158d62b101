/*
 * Models the pickup screen's states as a closed set of singletons plus one data-carrying success
 * case, so the UI can branch on loading, empty, error or loaded data.
 */
package app.entrypoints5

import android.location.Location
import app.analytics.UiText
import order.FulfillmentType
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

interface PickupState {
    object Idle : PickupState
    object Loading : PickupState
    /**
     * Only this state carries data: the chosen fulfillment type, an optional delivery
     * sub-district, the display texts and the device location.
     */
    data class Success(
        val selectedOrderType: FulfillmentType,
        val deliveryDistrict: DeliverySubDistrict?,
        val pickUpAddress: UiText,
        val welcomeText: UiText,
        val currentLocation: Location
    ) : PickupState
    object Empty : PickupState
    object Error : PickupState
}
