// Stand-in for the showcase (coach mark) library uk.co.deanwild.materialshowcaseview, which no
// registry serves. Only the members the app calls are here. The stand-in draws no overlay: show()
// records the showcase so a test can see which tip the screen asked for, and returns at once.
package uk.co.deanwild.materialshowcaseview

import android.app.Activity
import android.view.View

/** A coach mark pointing at one view, with a text and a dismiss button. */
class MaterialShowcaseView private constructor(
    val target: View?,
    val contentText: CharSequence?,
    val dismissText: CharSequence?,
) {

    class Builder(private val activity: Activity?) {
        private var target: View? = null
        private var contentText: CharSequence? = null
        private var dismissText: CharSequence? = null

        fun setTarget(target: View?): Builder = apply { this.target = target }
        fun useFadeAnimation(): Builder = this
        fun setGravity(gravity: Int): Builder = this
        fun setMaskColour(colour: Int): Builder = this
        fun setTargetTouchable(touchable: Boolean): Builder = this
        fun setDismissText(text: CharSequence?): Builder = apply { dismissText = text }
        fun setContentText(text: CharSequence?): Builder = apply { contentText = text }
        fun setDismissOnTouch(dismiss: Boolean): Builder = this
        fun setDelay(delayMillis: Int): Builder = this

        fun build(): MaterialShowcaseView = MaterialShowcaseView(target, contentText, dismissText)

        /** Shows nothing on screen; the showcase is kept in [lastShown]. */
        fun show(): MaterialShowcaseView = build().also { if (activity != null) lastShown = it }
    }

    companion object {
        /** The showcase the app asked for last, for tests. */
        @JvmStatic
        var lastShown: MaterialShowcaseView? = null
    }
}
