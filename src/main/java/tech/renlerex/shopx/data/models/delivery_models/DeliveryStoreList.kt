/*
 * Groups delivery locations with a list type, -1 by default, and store categories read from the
 * JSON key "stores_categories".
 */
package tech.renlerex.shopx.data.models.delivery_models

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.models.SelectableItem

class DeliveryStoreList {
    var stores: MutableList<DeliveryLocation>? = null
    var type: Int = -1
    @SerializedName("stores_categories")
    var storesCategories: MutableList<SelectableItem>? = null

    companion object {
        const val DELIVERY_LOCATION_NEW_VERSION: Int = 0x02
    }
}
