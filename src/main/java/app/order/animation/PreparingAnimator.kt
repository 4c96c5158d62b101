/*
 * Runs the preparing stage: an entrance, then a cycle of preparing_loop played five times and
 * preparing_loop2 played twice, repeated until another animator replaces it. Each step attaches a
 * listener that removes itself and starts the next step when its clip ends. A first call, while
 * animating is false, plays the review exit and returns through
 * ReviewAnimator.transitionToPreparing to the entrance branch. playExitToDeliveryOrPickup leads on
 * to the delivery or pickup stage, chosen by orderType.
 */
package app.order.animation

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import preload.AnimationPreloader
import tech.renlerex.shopx.R

class PreparingAnimator(
    lottieAnimation: LottieAnimationView,
    orderType: String
) : OrderAnimator(lottieAnimation, orderType) {

    override fun playAnimation() {
        if(!animating) {
            animating = true
            playReviewExit()
        } else {
            // On the second pass the entrance plays once, with preparing_loop preloaded because it
            // starts as soon as the entrance ends.
            animationView.repeatCount = 0
            animationView.setAnimation(R.raw.preparing_entrance)
            AnimationPreloader.preload(animationView.context, R.raw.preparing_loop)
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    animationView.removeAnimatorListener(this)
                    playLoop()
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
        // A repeat count of 4 gives five plays in total before the end callback moves on to
        // preparing_loop2.
        animationView.repeatCount = 4
        animationView.setAnimation(R.raw.preparing_loop)
        AnimationPreloader.preload(animationView.context, R.raw.preparing_loop2)
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationView.removeAnimatorListener(this)
                playPreparingFinish()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationView.playAnimation()
    }

    /**
     * Any orderType other than exactly "delivery", including an empty one, takes the pickup clip
     * here and the pickup animator in transitionToDeliveryOrPickup.
     */
    fun playExitToDeliveryOrPickup() {
        if(orderType == "delivery") {
            animationView.setAnimation(R.raw.preparing_exit_to_delivery)
        } else {
            animationView.setAnimation(R.raw.preparing_exit_to_pickup)
        }
        animationView.repeatCount = 0
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationView.removeAnimatorListener(this)
                transitionToDeliveryOrPickup()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationView.playAnimation()
    }

    fun transitionToDeliveryOrPickup() {
        // Drops every listener still attached, such as one from the preparing cycle, so none of
        // them can chain a further preparing clip when the next stage's clips end.
        animationView.removeAllAnimatorListeners()

        if(orderType == "delivery") {
            DeliveryAnimator(animationView, orderType).playAnimation()
        } else {
            PickupAnimator(animationView, orderType).playAnimation()
        }
    }

    fun playReviewExit() {
        ReviewAnimator(
            animationView,
            orderType
        ).playExit()
    }

    /**
     * Preloads the exit clip and the next stage's clips for this orderType while the cycle runs,
     * so they are loaded for the hand-off. It then plays preparing_loop2 twice (repeat count 1)
     * and returns to playLoop.
     */
    fun playPreparingFinish() {
        if(orderType == "delivery") {
            AnimationPreloader.preload(animationView.context, R.raw.preparing_exit_to_delivery)
            AnimationPreloader.preload(animationView.context, R.raw.delivery_entrance)
        } else {
            AnimationPreloader.preload(animationView.context, R.raw.preparing_exit_to_pickup)
            AnimationPreloader.preload(animationView.context, R.raw.pickup_entrance)
            AnimationPreloader.preload(animationView.context, R.raw.pickup_exit)
        }
        animationView.repeatCount = 1
        animationView.setAnimation(R.raw.preparing_loop2)
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationView.removeAnimatorListener(this)
                playLoop()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationView.playAnimation()
    }
}
