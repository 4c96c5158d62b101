package app.analytics

import android.view.MotionEvent

/**
 * Receives the press and release of a touch that MapGestureListener detects (a story screen
 * pauses on the press and resumes on the release).
 */
interface TouchEventListener {
    fun onTouchDown(event: MotionEvent?)

    fun onTouchUp(event: MotionEvent?)
}
