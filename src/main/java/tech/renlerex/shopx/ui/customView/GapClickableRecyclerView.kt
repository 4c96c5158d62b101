/*
 * A RecyclerView that reports taps which do not become a drag to an optional NoChildClickListener.
 * onTouchEvent records the raw position on ACTION_DOWN and cancels the tap once an ACTION_MOVE
 * strays beyond the system touch slop. On ACTION_UP it fires the listener if the tap is still live
 * and ends close to where it started.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class GapClickableRecyclerView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var touchStarted: Boolean = false
    private var downX: Int = 0
    private var downY: Int = 0
    /**
     * Read once from ViewConfiguration in init, in pixels scaled for the device density.
     */
    private var touchSlop: Int = 0

    var onNoChildClickListener: NoChildClickListener? = null

    init {
        this.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Both axes must stay within the slop. For example, with a slop of 8 px, a down at (100,200)
     * and an up at (105,209) fails because y moved 9.
     */
    private fun isWithinTouchSlop(x: Int, y: Int) = abs(x - this.downX) <= this.touchSlop && abs(y - this.downY) <= this.touchSlop

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // The superclass handles scrolling first, and its result is returned unchanged whatever
        // the listener does.
        val returnValue = super.onTouchEvent(e)

        // A null event gives (0,0) and matches no action, so only the superclass handling runs.
        val x = e?.rawX?.toInt() ?: 0
        val y = e?.rawY?.toInt() ?: 0

        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                this.downX = x
                this.downY = y
                this.touchStarted = true

            }
            MotionEvent.ACTION_UP -> {
                if (this.touchStarted && this.isWithinTouchSlop(x, y)) {
                    this.onNoChildClickListener?.onNoChildClick()
                }
                // performClick runs on every ACTION_UP, whether it was a tap or a drag.
                this.performClick()
            }
            MotionEvent.ACTION_MOVE -> {
                // Once cleared, touchStarted stays false until the next ACTION_DOWN, so moving
                // back inside the slop does not revive the tap.
                if (!this.isWithinTouchSlop(x, y)) this.touchStarted = false
            }
        }
        return returnValue
    }

    /**
     * Always reports the click as handled, regardless of what super returns.
     */
    override fun performClick() = super.performClick().let { true }

    interface NoChildClickListener {
        fun onNoChildClick()
    }
}
