/*
 * Process-wide holder for the selected home tab and the current pickup orders.
 */
package app.basket

import app.modifiers.PickupOrder

object OrderSession {
    var selectedTab: HomeTab = HomeTab.ORDERS
    var items: List<PickupOrder> = ArrayList()

    val hasItems: Boolean
        get() = items.isNotEmpty()
}
