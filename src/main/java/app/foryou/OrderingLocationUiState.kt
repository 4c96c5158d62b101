/*
 * Holds the state of an ordering-location screen: load flags, an optional error, a branch and
 * delivery sub-districts. The factory builds the error and loading states, and every other field
 * keeps its default.
 */
package app.foryou

import tech.renlerex.shopx.base.view.UiState
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

data class OrderingLocationUiState(
    val loading: Boolean = false,
    val error: LocationError? = null,
    val success: Boolean = false,
    val empty: Boolean = false,
    val branch: BranchDistance? = null,
    val deliverySubDistrict: DeliverySubDistrict? = null,
    val actualDeliveryDistrict: DeliverySubDistrict? = null,
) : UiState {


    /**
     * Sealed, so a when over it only needs to cover Unknown and Failure.
     */
    sealed class LocationError {

        object Unknown : LocationError()

        class Failure(private val exception: Throwable) : LocationError()
    }

    companion object Factory {
        fun ofError(error: LocationError): OrderingLocationUiState {
            return OrderingLocationUiState(error = error, empty = false, success = false)
        }

        /**
         * Only the loading flag is set; no branch or district is carried over.
         */
        fun loading(): OrderingLocationUiState {
            return OrderingLocationUiState(loading = true, error = null, empty = false, success = false)
        }
    }

}
