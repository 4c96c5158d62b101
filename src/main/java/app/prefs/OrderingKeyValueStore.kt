/*
 * Declares suspending reads and writes for the last chosen delivery sub-district and the last
 * selected fulfillment type.
 */
package app.prefs

import order.FulfillmentType
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

interface OrderingKeyValueStore {
   suspend fun getLastDeliverySubDistrict(): DeliverySubDistrict?
   suspend fun setLastSelectedOrderType(type: FulfillmentType)
   suspend fun setLastDeliverySubDistrict(district: DeliverySubDistrict)
}
