package events

/**
 * EventBus event asking the order tracking card to refresh the current order's status
 * (OrderTrackingView subscribes to it).
 */
class OrderRefreshEvent
