/*
 * Screen states the tracking view model moves between. Initial is the starting state, and the
 * others are chosen from backend order status strings.
 */
package app.ordertracking

import tech.renlerex.shopx.base.view.UiState

sealed interface OrderStatusState : UiState {
    object Received : OrderStatusState
    object Accepted : OrderStatusState
    object ReadyForPickup : OrderStatusState
    object Delivered : OrderStatusState
    object Rejected : OrderStatusState
    object CanceledByCustomer : OrderStatusState
    object Initial : OrderStatusState
}
