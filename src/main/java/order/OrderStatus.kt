/*
 * Order states, each paired with a label equal to its constant name in lowercase, such as
 * CUSTOMER_NO_SHOW and customer_no_show.
 */
package order

/**
 * Declaration order sets each constant's ordinal, so reordering them changes ordinal values and
 * compareTo results.
 */
enum class OrderStatus(val label: String) {
    SENT("sent"),
    SCHEDULED("scheduled"),

    RECEIVED("received"),
    SEEN("seen"),
    ACCEPTED("accepted"),
    REJECTED("rejected"),

    REJECTED_FOR_PAYMENT_FAILURE("rejected_for_payment_failure"),
    CANCELED_BY_CUSTOMER("canceled_by_customer"),
    CANCELED_BY_AGENT("canceled_by_agent"),
    CANCELED_BY_CASHIER("canceled_by_cashier"),
    CUSTOMER_NO_SHOW("customer_no_show"),

    READY_FOR_PICKUP("ready_for_pickup"),
    GOT_PICKED_UP("got_picked_up"),

    OUT_FOR_DELIVERY("out_for_delivery"),
    DELIVERED("delivered")
}
