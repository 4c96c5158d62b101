/*
 * Callback delivering the chosen delivery sub-district to its listener.
 */
package app.callbacks

import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

interface DeliveryCallback {

    fun onDeliverySelected(deliveryLocation: DeliverySubDistrict)
}
