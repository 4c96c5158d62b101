/*
 * One-time messages that the tracking view model emits alongside some status changes.
 */
package app.ordertracking

import tech.renlerex.shopx.base.view.UiEvent

sealed interface OrderTrackingEffect : UiEvent {
    object PaymentFailedMessage : OrderTrackingEffect
    object OrderCancelledMessage : OrderTrackingEffect
    object CancelRequestBlocked : OrderTrackingEffect
}
