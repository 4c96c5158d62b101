package app.callbacks

import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation2

/**
 * Receives the delivery location the user selected.
 */
interface DeliveryCallback {

    fun onDeliverySelected(deliveryLocation: DeliveryLocation2)
}
