package app.prefs

import order.FulfillmentType
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation2

interface OrderingKeyValueStore {
   /**
    * Returns null when no sub-district has been saved yet.
    */
   suspend fun getLastDeliverySubDistrict(): DeliveryLocation2?
   suspend fun setLastSelectedOrderType(type: FulfillmentType)
   suspend fun setLastDeliverySubDistrict(district: DeliveryLocation2)
}
