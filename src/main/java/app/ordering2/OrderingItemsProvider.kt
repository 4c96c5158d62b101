package app.ordering2

import androidx.lifecycle.f0_2
import app.modifiers.PickupOrder
import app.ordering.FlowRepository
import data.resource.Resource

/**
 * Returns the repository's promo items directly, without caching or transforming them.
 */
class OrderingItemsProvider(
    private val orderingRepo: FlowRepository,
) {
    fun getOrderingItems(): f0_2<Resource<Array<PickupOrder>>> {
        return orderingRepo.getPromoItems()
    }
}
