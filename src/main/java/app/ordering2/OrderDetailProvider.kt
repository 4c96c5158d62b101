/*
 * Returns order-tracking details for one order id by handing the call straight to the ordering
 * repository's LiveData.
 */
package app.ordering2

import androidx.lifecycle.LiveData
import app.ordering.FlowRepository
import app.store.details.OrderTracking
import data.resource.Resource

class OrderDetailProvider(
    private val orderingRepo: FlowRepository,
) {
    fun getOrderDetail(orderId: String): LiveData<Resource<OrderTracking>> {
        return orderingRepo.getOrderDetails(orderId)
    }
}
