/*
 * Drives the delivery stage on one Lottie view by chaining clips through listeners that remove
 * themselves when their clip ends. A first call, while the shared animating flag is false, plays
 * the preparing stage's exit, which returns here through PreparingAnimator once animating is true.
 * The entrance then hands off to one of two endless loops, picked by the shared order status.
 * playExit plays the delivery-to-exit clip and then hands over to DeliveredAnimator.
 */
package app.order.animation

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import preload.AnimationPreloader
import tech.renlerex.shopx.R

class DeliveryAnimator(
    lottieAnimation: LottieAnimationView,
    orderType: String
) : OrderAnimator(lottieAnimation, orderType) {

    override fun playAnimation() {
        if(!animating) {
            animating = true
            playPreparingExit()
        } else {
            animationView.removeAllAnimatorListeners()
            animationView.repeatCount = 0
            animationView.setAnimation(R.raw.delivery_entrance)
            AnimationPreloader.preload(animationView.context, R.raw.delivery_loop)
            AnimationPreloader.preload(animationView.context, R.raw.delivery_loop2)
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    AnimationPreloader.preload(animationView.context, R.raw.delivery_to_exit)
                    animationView.removeAnimatorListener(this)
                    // orderStatus is read when the entrance ends, not when it starts, so a change
                    // to exceed_estimated_delivery_time made during the entrance still selects
                    // loop2.
                    if(orderStatus == "exceed_estimated_delivery_time") {
                        playLoop2()
                    } else {
                        playLoop()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animationView.playAnimation()
        }
    }

    fun playLoop() {
        // With an endless repeat the loop keeps playing until another clip is set on the view.
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.setAnimation(R.raw.delivery_loop)
        animationView.playAnimation()
    }

    fun playLoop2() {
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.setAnimation(R.raw.delivery_loop2)
        animationView.playAnimation()
    }

    fun playExit() {
        animationView.setAnimation(R.raw.delivery_to_exit)
        animationView.repeatCount = 0
        AnimationPreloader.preload(animationView.context, R.raw.delivery_exit)
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationView.removeAnimatorListener(this)
                transitionToDelivered()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationView.playAnimation()
    }

    fun transitionToDelivered() {
        animationView.removeAllAnimatorListeners()
        DeliveredAnimator(animationView, orderType).playAnimation()
    }

    fun playPreparingExit() {
        PreparingAnimator(
            animationView,
            orderType
        ).playExitToDeliveryOrPickup()
    }
}
