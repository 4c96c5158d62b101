/*
 * Forwards two GestureDetector callbacks to the TouchEventListener it is given: a single tap-up
 * goes to onTouchDown and a show-press goes to onTouchUp. After forwarding, each callback falls
 * back to the default SimpleOnGestureListener behaviour.
 */
package app.analytics

import android.view.GestureDetector
import android.view.MotionEvent

class MapGestureListener(private val mGestureListener: TouchEventListener) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        mGestureListener.onTouchDown(e)
        // The default implementation returns false, so the tap is reported as not consumed.
        return super.onSingleTapUp(e)
    }

    override fun onShowPress(e: MotionEvent) {
        mGestureListener.onTouchUp(e)
        super.onShowPress(e)
    }

}
