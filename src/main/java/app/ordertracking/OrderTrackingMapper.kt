/*
 * Turns a pickup order and its store into the static data held in the view model's order state
 * flow. A null store gives empty names, and a null order type gives an empty string.
 */
package app.ordertracking

import app.modifiers.PickupOrder
import tech.renlerex.shopx.data.database.models.Store

class OrderTrackingMapper {

    fun toStoreUiModel(store: Store?): StoreUiModel {
        return StoreUiModel(
            enName = store?.enName.orEmpty(),
            arName = store?.arName.orEmpty()
        )
    }

    fun toOrderStaticData(order: PickupOrder): OrderStaticData {
        return OrderStaticData(
            storeUiModel = toStoreUiModel(order.store),
            orderType = order.orderType.orEmpty()
        )
    }

}
