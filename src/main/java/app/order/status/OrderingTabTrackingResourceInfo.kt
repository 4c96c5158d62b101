/*
 * Maps an order status string and a pickup-or-delivery flag to the icon and label shown for an
 * order in the ordering tab. fromOrderStatus is the only public entry point. It sorts statuses
 * into cancelled, finished, ready-or-in-transit, preparing and reviewing groups. The private
 * helpers return one fixed icon and string pair for each group, and the constructor defaults serve
 * as the reviewing pair.
 */
package app.order.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tech.renlerex.shopx.R

data class OrderingTabTrackingResourceInfo(@DrawableRes var imageRes: Int = R.drawable.ic_ordering_reviewing,
                                           @StringRes var textRes: Int = R.string.reviewing_order) {
    
    
    companion object Factory {
        
        /**
         * Serves both got_picked_up and delivered, so the flag alone decides between the two
         * pairs.
         */
        private fun getPickedUpOrDeliveredInfo (isPickup: Boolean): OrderingTabTrackingResourceInfo {
            
            return if (isPickup) {
                OrderingTabTrackingResourceInfo(R.drawable.ic_ordering_picked_up, R.string.picked_up)
            }
            else {
                OrderingTabTrackingResourceInfo(R.drawable.ic_ordering_delivered, R.string.delivered_)
            }
            
        }
        
        private fun getReadyOrOutForDeliveryInfo (isPickup: Boolean): OrderingTabTrackingResourceInfo {
            
            return when {
                
                isPickup -> {
                    getReadyForPickupInfo ()
                }
                else -> {
                    getOutForDeliveryInfo ()
                }
            }
        }
        
        /**
         * In the finished and in-transit groups, the pickup flag picks the result, not the status
         * string. For example, ("delivered", true) yields the picked-up icon and label, and
         * ("ready_for_pickup", false) yields out for delivery.
         */
        fun fromOrderStatus (orderStatus: String?, isPickup: Boolean): OrderingTabTrackingResourceInfo {
            
            // A null status matches no branch. Like seen, sent, received and any unlisted value,
            // it gets the default reviewing pair.
            return when (orderStatus) {
                
                "canceled_by_customer", "canceled_by_agent", "rejected_for_payment_failure", "rejected" -> {
                    
                    // Customer and agent cancellations and both rejection statuses share one
                    // cancelled pair.
                    getCancelledInfo ()
                }
                
                "got_picked_up" ->
                    getPickedUpOrDeliveredInfo (isPickup)
                
                "delivered" ->
                    getPickedUpOrDeliveredInfo (isPickup)
                
                "out_for_delivery" ->
                    getReadyOrOutForDeliveryInfo (isPickup)
                
                "ready_for_pickup" ->
                    getReadyOrOutForDeliveryInfo (isPickup)
                
                "accepted" -> {
                    // An accepted order is shown as being prepared.
                    getPreparingInfo ()
                }
                
                "seen", "sent", "received" -> OrderingTabTrackingResourceInfo()
                
                else -> OrderingTabTrackingResourceInfo()
                
            }
        }
        
        private fun getCancelledInfo (): OrderingTabTrackingResourceInfo {
            
            return OrderingTabTrackingResourceInfo(R.drawable.ic_ordering_cancelled, R.string.cancelled_)
        }
        
        private fun getOutForDeliveryInfo (): OrderingTabTrackingResourceInfo {
            
            return OrderingTabTrackingResourceInfo(R.drawable.ic_ordering_out_delivery, R.string.out_for_delivery_)
        }
        
        private fun getReadyForPickupInfo (): OrderingTabTrackingResourceInfo {
            
            return OrderingTabTrackingResourceInfo(R.drawable.ic_ordering_ready_for_pickup, R.string.ready_for_pickup_)
        }
        
        private fun getPreparingInfo (): OrderingTabTrackingResourceInfo {
            
            return OrderingTabTrackingResourceInfo(R.drawable.ic_ordering_preparing, R.string.preparing_)
        }
        
    }
}
