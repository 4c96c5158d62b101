package app.push

/**
 * @param orderId the id of the order.
 * @param orderStatus  the status of the order.
 */
class OrderStatusEvent(val orderId: String?, val orderStatus: String?) {

}
