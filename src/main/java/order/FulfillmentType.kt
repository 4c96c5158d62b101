/*
 * Pickup and delivery fulfillment types, each with a lowercase text label.
 */
package order

enum class FulfillmentType(val label: String) {
    PICKUP("pickup"),
    DELIVERY("delivery")
}
