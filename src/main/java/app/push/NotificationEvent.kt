package app.push

/**
 * Posted on the EventBus when a push for the customer's inbox arrives, so open inbox screens reload.
 */
class NotificationEvent
