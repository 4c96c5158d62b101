/*
 * Base for the stage animators; the companion's flag and status are shared by all instances and
 * pick each playAnimation branch.
 */
package app.order.animation

import com.airbnb.lottie.LottieAnimationView

abstract class OrderAnimator(lottieAnimation: LottieAnimationView, orderType: String) {
    val animationView: LottieAnimationView = lottieAnimation
    val orderType: String = orderType

    abstract fun playAnimation()
    companion object {
        // Static member variables
        var animating = false
        var orderStatus = ""
    }
}
