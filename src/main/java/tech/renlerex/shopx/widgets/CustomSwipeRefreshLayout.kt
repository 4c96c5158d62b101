/*
 * Lets a pull-to-refresh container hand horizontal drags to its children. The X position at
 * touch-down is stored. Once a move drifts sideways past the system touch slop, the container
 * declines to intercept, and otherwise the base class decides.
 */
package tech.renlerex.shopx.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet?): SwipeRefreshLayout(context, attrs){
    private var downX = 0f
    private var touchSlop = 0

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                // The X position is read from a copy, which is recycled at once.
                val copy = MotionEvent.obtain(event)
                downX = copy.getX()
                copy.recycle()
            }
            MotionEvent.ACTION_MOVE -> {
                // Leave horizontal swipes to the child views
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    // For example, with a slop of 16, a move 20px sideways returns false, so the
                    // child keeps the gesture.
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
