package ordertracking

import app.modifiers.PickupOrder

/**
 * The customer's active orders as the home screen last received them, for screens that show or
 * check an order in progress without asking the server again.
 */
object OrderTrackingStore {
    private var activeOrders: MutableList<PickupOrder> = mutableListOf()

    fun setActiveOrders(orders: MutableList<PickupOrder>) {
        activeOrders = orders
    }

    fun getActiveOrders(): List<PickupOrder> = activeOrders.toList()
}
