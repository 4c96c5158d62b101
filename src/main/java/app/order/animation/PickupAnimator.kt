/*
 * Plays the pickup stage, choosing its clip from the shared order status.
 */
package app.order.animation

import com.airbnb.lottie.LottieAnimationView
import tech.renlerex.shopx.R

class PickupAnimator(
    lottieAnimation: LottieAnimationView,
    orderType: String
) : OrderAnimator(lottieAnimation, orderType) {

    override fun playAnimation() {
        animationView.cancelAnimation()
        // Only ready_for_pickup on a first call plays the preparing exit first, which comes back
        // here with animating true. With got_picked_up and animating false, pickup_exit plays at
        // once and animating stays false.
        if(!animating && orderStatus == "ready_for_pickup") {
            animating = true
            playPreparingExit()
        } else {
            animationView.cancelAnimation()
            animationView.removeAllAnimatorListeners()
            animationView.repeatCount = 0
            if(orderStatus == "ready_for_pickup") {
                animationView.setAnimation(R.raw.pickup_entrance)
            } else if(orderStatus == "got_picked_up") {
                animationView.setAnimation(R.raw.pickup_exit)
            }
            animationView.playAnimation()
        }
    }

    fun playPreparingExit() {
        PreparingAnimator(animationView, orderType).playExitToDeliveryOrPickup()
    }
}
