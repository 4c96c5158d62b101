/*
 * Maps order status labels to display resources and builds the list of pickup-time choices.
 * statusStyleMap returns a new map on each call, keyed by status label, with four resource ids per
 * entry. buildPickupTimes starts with an already-there choice and then adds minute options in
 * five-minute steps up to the preparation time plus ten.
 */
package app.analytics

import android.content.Context
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.PickupTimerConfirmationPair
import order.OrderStatus
import app.util2.CommonUtils

object OrderStatusStyles {

    @JvmStatic
    fun statusStyleMap(): Map<String, List<Int>> {

        // Each list holds, in order, a drawable, a string, a color and an integer resource, so
        // readers must index by position; SENT, RECEIVED and SEEN share one style, the reject,
        // cancel and no-show statuses share the red cross and error color with differing text, and
        // a label missing here gets null from the map.
        return hashMapOf(

            OrderStatus.SENT.label to arrayListOf(
                R.drawable.ic_reviewing_order,
                R.string.reviewing_your_order,
                R.color.christalle_high,
                R.integer.no_mirror
            ),
            OrderStatus.RECEIVED.label to arrayListOf(
                R.drawable.ic_reviewing_order,
                R.string.reviewing_your_order,
                R.color.christalle_high,
                R.integer.no_mirror
            ),
            OrderStatus.SEEN.label to arrayListOf(
                R.drawable.ic_reviewing_order,
                R.string.reviewing_your_order,
                R.color.christalle_high,
                R.integer.no_mirror
            ),
            OrderStatus.ACCEPTED.label to arrayListOf(
                R.drawable.ic_expire_fire,
                R.string.preparing,
                R.color.christalle_high,
                R.integer.horizontal_mirror
            ),
            OrderStatus.REJECTED.label to arrayListOf(
                R.drawable.ic_close_bold_red,
                R.string.cancelled,
                R.color.err_a,
                R.integer.no_mirror
            ),
            OrderStatus.REJECTED_FOR_PAYMENT_FAILURE.label to arrayListOf(
                R.drawable.ic_close_bold_red,
                R.string.failure_payment,
                R.color.err_a,
                R.integer.no_mirror
            ),
            OrderStatus.CANCELED_BY_AGENT.label to arrayListOf(
                R.drawable.ic_close_bold_red,
                R.string.cancelled,
                R.color.err_a,
                R.integer.no_mirror
            ),
            OrderStatus.CANCELED_BY_CASHIER.label to arrayListOf(
                R.drawable.ic_close_bold_red,
                R.string.cancelled,
                R.color.err_a,
                R.integer.no_mirror
            ),
            OrderStatus.CANCELED_BY_CUSTOMER.label to arrayListOf(
                R.drawable.ic_close_bold_red,
                R.string.cancelled,
                R.color.err_a,
                R.integer.no_mirror
            ),
            OrderStatus.SCHEDULED.label to arrayListOf(
                R.drawable.ic_clock_christalle,
                R.string.scheduled,
                R.color.christalle_high,
                R.integer.no_mirror
            ),
            OrderStatus.CUSTOMER_NO_SHOW.label to arrayListOf(
                R.drawable.ic_close_bold_red,
                R.string.not_picked_up,
                R.color.err_a,
                R.integer.no_mirror
            ),
            OrderStatus.READY_FOR_PICKUP.label to arrayListOf(
                R.drawable.ic_shopping_bag_christalle,
                R.string.waiting_for_you,
                R.color.christalle_high,
                R.integer.no_mirror
            ),
            OrderStatus.GOT_PICKED_UP.label to arrayListOf(
                R.drawable.ic_tick_bold_green,
                R.string.pickedup_order_history,
                R.color.success_a,
                R.integer.no_mirror
            ),
            OrderStatus.OUT_FOR_DELIVERY.label to arrayListOf(
                R.drawable.ic_delivery_christalle,
                R.string.out_for_delivery,
                R.color.christalle_high,
                R.integer.horizontal_mirror
            ),
            OrderStatus.DELIVERED.label to arrayListOf(
                R.drawable.ic_tick_bold_green,
                R.string.delivered_order_history,
                R.color.success_a,
                R.integer.no_mirror
            )
        )
    }

    fun buildPickupTimes(
        context: Context,
        branchMaxPreparationTime: Int,
        branchClosingTimeDate: String?
    ): ArrayList<PickupTimerConfirmationPair> {

        val times = ArrayList<PickupTimerConfirmationPair>()
        val fiveMinutes = 5
        val soonToBeReadyOffset = 10
        val alreadyThere = context.getString(R.string.already_there)

        // The already-there choice always comes first with 0 minutes, even when no minute options
        // follow.
        times.add(
            PickupTimerConfirmationPair(alreadyThere, 0)
        )

        val minimumPickupTime = fiveMinutes

        // Example: a preparation time of 20 gives a maximum of 30, so options 5, 10, 15, 20, 25
        // and 30 follow, seven entries in all.
        val maximumPickupTime = branchMaxPreparationTime + soonToBeReadyOffset

        // The range stops at the last multiple of five not above the maximum, so 17 gives a
        // maximum of 27 and a last option of 25; a maximum below 5, as with a preparation time of
        // -10, yields no minute options.
        for (minutes in minimumPickupTime..maximumPickupTime step fiveMinutes) {

            val pluralText = CommonUtils.getQuantityText(
                context,
                R.plurals.pickup_time_picker_min_string,
                minutes,
                minutes
            )

            // Each option carries its localized label and its minute value.
            times.add(
                PickupTimerConfirmationPair(pluralText, minutes)
            )
        }

        return times
    }
}
