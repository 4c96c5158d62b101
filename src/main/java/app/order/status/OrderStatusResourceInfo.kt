/*
 * Bundles the drawable and string resource ids, plus two optional text values, that describe one
 * order status for display. The constructor defaults describe the reviewing state. The companion
 * Factory builds the received, ready-for-pickup, out-for-delivery and preparing states by
 * overriding some of those defaults. Pickup and delivery orders differ only in which image and
 * strings are chosen. All fields are var, so a built instance can still be changed after the
 * factory returns it.
 */
package app.order.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tech.renlerex.shopx.R

data class OrderStatusResourceInfo(@DrawableRes var imageRes: Int = R.drawable.ic_reviewing_order,
                                   @StringRes var textHeaderRes: Int = R.string.reviewing_your_order,
                                   @StringRes var textSubRes: Int = R.string.reviewing_your_order_description,
                                   @StringRes var noteRes: Int = R.string.order_took_more_than_usual_reviewing,
                                   var textSubData: String? = "",
                                   var titleSubData: String? = "") {
    
    companion object Factory {
        
        fun createReceived (isPickup: Boolean, textSubData: String?): OrderStatusResourceInfo {
            
            return if (isPickup) {
                // The sub text and note are set to 0 instead of being left at their defaults, so
                // the reviewing description and note do not carry over into the received state.
                // Both branches share one header string and differ only in the image.
                OrderStatusResourceInfo(R.drawable.ic_picked_up_order, R.string.was_it_easy_to_receive_your_order, textSubRes = 0, noteRes = 0, textSubData = textSubData)
            }
            else {
                OrderStatusResourceInfo(R.drawable.ic_delivered_order, R.string.was_it_easy_to_receive_your_order, textSubRes = 0, noteRes = 0, textSubData = textSubData)
            }
        }
        
        fun createForPickupOrDelivery (isPickup: Boolean, textSubData: String?): OrderStatusResourceInfo {
            
            return when {
                
                isPickup -> {
                    createReadyForPickup (textSubData)
                }
                else -> {
                    createOutForDelivery (textSubData)
                }
            }
        }
        
        
        private fun createOutForDelivery (textSubData: String?): OrderStatusResourceInfo {
            
            // Arguments are positional in the order image, header, sub text, note, textSubData.
            // titleSubData keeps its default.
            return OrderStatusResourceInfo(R.drawable.ic_out_delivery_order,
                                           R.string.out_for_delivery,
                                           R.string.out_for_delivery_description,
                                           R.string.order_took_more_than_usual,
                                           textSubData
            )
        }
        
        private fun createReadyForPickup (textSubData: String?): OrderStatusResourceInfo {
            
            return OrderStatusResourceInfo(R.drawable.ic_picking_up_order,
                                           R.string.ready_for_pickup,
                                           R.string.ready_for_pickup_description,
                                           R.string.order_took_more_than_usual,
                                           textSubData
            )
        }
        
        fun createPreparing (customerName: String?, textSubData: String?): OrderStatusResourceInfo {
            
            // Here customerName fills the sixth slot, titleSubData, and textSubData fills the
            // fifth.
            return OrderStatusResourceInfo(R.drawable.ic_preparing_order,
                                           R.string.preparing_mine_food,
                                           R.string.preparing_order_description,
                                           R.string.order_took_more_than_usual,
                                           textSubData,
                                           customerName
            )
        }
        
        fun createEmpty (textSubData: String?): OrderStatusResourceInfo {
            
            // Every resource id keeps its reviewing default, and only textSubData is supplied.
            return OrderStatusResourceInfo(textSubData = textSubData)
        }
    }
}
