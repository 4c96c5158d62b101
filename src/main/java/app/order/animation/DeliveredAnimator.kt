/*
 * Plays the delivered stage on a shared Lottie view: the first call plays the delivery-to-exit
 * clip through DeliveryAnimator, which comes back here with animating set and then plays
 * delivery_exit once.
 */
package app.order.animation

import com.airbnb.lottie.LottieAnimationView
import tech.renlerex.shopx.R

class DeliveredAnimator(
    lottieAnimation: LottieAnimationView,
    orderType: String
) : OrderAnimator(lottieAnimation, orderType) {

    override fun playAnimation() {
        if(!animating) {
            animating = true
            playEntrance()
        } else {
            animationView.removeAllAnimatorListeners()
            animationView.repeatCount = 0
            animationView.setAnimation(R.raw.delivery_exit)
            animationView.playAnimation()
        }
    }

    fun playEntrance() {
        DeliveryAnimator(animationView, orderType).playExit()
    }
}
