/*
 * States for the pickup-location screen: loading, empty, or a list of recent places.
 * `DeliveryLocationInfo` is a mutable holder declared inside, but it does not extend
 * `PickupLocationState`.
 */
package pickuplocation

import tech.renlerex.shopx.base.view.UiState
import tech.renlerex.shopx.data.database.models.RecentLocationPlace

sealed class PickupLocationState : UiState {
    object Empty : PickupLocationState()
    object Loading : PickupLocationState()
    class DeliveryLocationInfo(
        var deliveryLocation: String? = null,
        var insideZone: Boolean = false,
        var isDetectingLocation:Boolean = true,
        var searchPlaceName:String? = null
    )

    data class Success(val locationPlaces: List<RecentLocationPlace>) : PickupLocationState()
}
