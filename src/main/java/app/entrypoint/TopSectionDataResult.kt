package app.entrypoint

import order.FulfillmentType
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation2

/**
 * Only order type and userName are required; the sub-district and pickup address may be null.
 */
data class TopSectionDataResult(
    val selectedOrderType: FulfillmentType,
    val deliverySubDistrict: DeliveryLocation2?,
    val pickUpAddress: String?,
    val userName: String
)
