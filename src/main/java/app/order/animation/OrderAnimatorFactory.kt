/*
 * Maps a tracking state string to the animator for that stage, using exact, case-sensitive
 * matching.
 */
package app.order.animation

import com.airbnb.lottie.LottieAnimationView

object OrderAnimatorFactory {

    fun createAnimator(
        trackingState: String?,
        lottieAnimation: LottieAnimationView,
        orderType: String
    ): OrderAnimator? {
        // A null or empty state gives null, as does any unknown value; for example "sent" gives a
        // ReviewAnimator, while "Sent" gives null.
        if (trackingState == null || trackingState.isEmpty()) {
            return null
        }
        // Two pickup states share PickupAnimator and two delivery states share DeliveryAnimator;
        // those animators read orderStatus to tell them apart.
        return when (trackingState) {
            "accepted" -> PreparingAnimator(
                lottieAnimation,
                orderType
            )
            "ready_for_pickup" -> PickupAnimator(
                lottieAnimation,
                orderType
            )
            "delivered" -> DeliveredAnimator(
                lottieAnimation,
                orderType
            )
            "sent" -> ReviewAnimator(
                lottieAnimation,
                orderType
            )
            "got_picked_up" -> PickupAnimator(
                lottieAnimation,
                orderType
            )
            "exceed_estimated_delivery_time", "out_for_delivery" -> DeliveryAnimator(
                lottieAnimation,
                orderType
            )
            else -> null
        }
    }
}
