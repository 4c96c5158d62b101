package app.analytics

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

object SpanAnimator {

    /**
     * The target visibility is applied only when the animation ends. Until then the view keeps its
     * old visibility.
     */
    class FadeListener(private val visibility: Int, private val view: View) :
        Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            Log.d("rr4", "onAnimationEnd: $visibility")
            view.setVisibility(visibility)
            // Clearing drops the alpha held by fillAfter, so afterwards only the new visibility
            // shows.
            view.clearAnimation()
        }
    }

    /**
     * Builds a [SpannableStringBuilder] where the [boldString] is styled in bold,
     * and optionally appends [nextString] at the end.
     *
     * @param prevString The text before the bold part.
     * @param boldString The text to be styled bold.
     * @param nextString Optional text after the bold part.
     * @return A styled [SpannableStringBuilder] with bold formatting applied.
     */
    @JvmStatic
    fun buildBoldSpan(
        prevString: String, boldString: String, nextString: String?,
    ): SpannableStringBuilder {
        val str = SpannableStringBuilder(prevString + boldString)

        // The span starts after prevString. For example, "Hi " + "Sam" is bolded over 3..6. With
        // INCLUSIVE_EXCLUSIVE, the text appended at the end stays regular.
        str.setSpan(
            StyleSpan(Typeface.BOLD),
            prevString.length,
            prevString.length + boldString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        nextString?.let { str.append(it) }

        return str
    }

    /**
     * Animates the visibility of a view by fading it in or out.
     *
     * @param view The target view to animate. If null, the function returns immediately.
     * @param duration The duration of the animation in milliseconds.
     * @param visibility The target visibility (e.g. VISIBLE or GONE).
     */
    fun animateVisibility(
        view: View?,
        duration: Long,
        visibility: Int,
    ) {
        // A null view is a no-op, and no listener is set.
        if (view == null) return
        val fadeAnimation: AlphaAnimation
        // Any value other than VISIBLE fades out, so INVISIBLE and GONE behave alike.
        if (visibility == View.VISIBLE) {
            fadeAnimation = AlphaAnimation(0.0f, 1.0f)
        } else {
            fadeAnimation = AlphaAnimation(1.0f, 0.0f)
        }
        fadeAnimation.setAnimationListener(
            FadeListener(
                visibility,
                view
            )
        )
        fadeAnimation.duration = duration
        fadeAnimation.fillAfter = true
        view.startAnimation(fadeAnimation)
    }
}
