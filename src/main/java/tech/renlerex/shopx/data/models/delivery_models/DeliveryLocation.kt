/*
 * Pairs a store with one of its branches and an integer type that starts at -1;
 * DELIVERY_LOCATION_TYPE_FAVORITE is a named value for it. mapToStoreSearchItem wraps the same
 * pair in a StoreBranch.
 */
package tech.renlerex.shopx.data.models.delivery_models

import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreBranch

class DeliveryLocation(var store: Store, var branch: Branch) {
    var type: Int = -1

    fun mapToStoreSearchItem(): StoreBranch {
        return StoreBranch(store, branch)
    }

    companion object {
        const val DELIVERY_LOCATION_TYPE_FAVORITE: Int = 0x01
    }
}
