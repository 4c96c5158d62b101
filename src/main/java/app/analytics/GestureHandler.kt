/*
 * Two callbacks that receive touch-down and touch-up motion events.
 */
package app.analytics

import android.view.MotionEvent

interface GestureHandler {
    fun onTouchDown(ev: MotionEvent)
    fun onTouchUp(ev: MotionEvent)
}
