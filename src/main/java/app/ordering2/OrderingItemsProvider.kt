/*
 * Returns the ordering repository's promoItems LiveData of Resource-wrapped pickup orders, adding
 * no mapping of its own.
 */
package app.ordering2

import androidx.lifecycle.MutableLiveData
import app.modifiers.PickupOrder
import app.ordering.FlowRepository
import data.resource.Resource

class OrderingItemsProvider(
    private val orderingRepo: FlowRepository,
) {
    fun getOrderingItems(): MutableLiveData<Resource<Array<PickupOrder>>> {
        return orderingRepo.promoItems
    }
}
