/*
 * Plays the review stage: an entrance once, then review_loop without end, and on request an exit
 * that hands over to the preparing stage.
 */
package app.order.animation

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import preload.AnimationPreloader
import tech.renlerex.shopx.R

class ReviewAnimator(
    lottieAnimation: LottieAnimationView,
    orderType: String
) : OrderAnimator(lottieAnimation, orderType) {

    private var firstTime: Boolean = true

    override fun playAnimation() {
        // animating is set on every call, so a PreparingAnimator.playAnimation made afterwards
        // goes straight to its entrance instead of first playing review_exit.
        animating = true
        animationView.setAnimation(R.raw.review_entrance)
        animationView.repeatCount = 0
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

    fun playLoop() {
        // Preloads the clips that follow this loop, the review exit and the preparing entrance;
        // the loop itself never ends on its own.
        AnimationPreloader.preload(animationView.context, R.raw.review_exit)
        AnimationPreloader.preload(animationView.context, R.raw.preparing_entrance)
        animationView.setAnimation(R.raw.review_loop)
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.playAnimation()
    }

    fun playExit() {
        animationView.setAnimation(R.raw.review_exit)
        animationView.repeatCount = 0
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationView.removeAnimatorListener(this)
                transitionToPreparing()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationView.playAnimation()
    }

    /**
     * When reached from PreparingAnimator's first call, animating is already true, so the new
     * animator goes straight to its entrance branch.
     */
    fun transitionToPreparing() {
        PreparingAnimator(animationView, orderType).playAnimation()
    }
}
