package events

/**
 * EventBus event posted when the points popup closes or a review is sent, asking screens that
 * show the customer's feed to reload it.
 */
class RefreshFeedEvent
