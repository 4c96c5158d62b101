/*
 * Holds the chosen fulfilment type, optional delivery sub-district and pickup address, and the
 * user's name.
 */
package app.entrypoint

import order.FulfillmentType
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

data class TopSectionDataResult(
    val selectedOrderType: FulfillmentType,
    val deliverySubDistrict: DeliverySubDistrict?,
    val pickUpAddress: String?,
    val userName: String
)
