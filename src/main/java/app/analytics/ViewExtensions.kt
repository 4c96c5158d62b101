package app.analytics

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

/**
 * Replaces existing layout params with plain ViewGroup ones.
 */
fun <T: View> setSize(view: T, width : Int = ViewGroup.LayoutParams.MATCH_PARENT, height : Int = ViewGroup.LayoutParams.WRAP_CONTENT): T {
   view.layoutParams = ViewGroup.LayoutParams(width, height)
     return view
}

/**
 * The same as [setSize] called on the view itself, so a freshly built view can be sized inline.
 */
@JvmName("setSizeOf")
fun <T: View> T.setSize(width : Int = ViewGroup.LayoutParams.MATCH_PARENT, height : Int = ViewGroup.LayoutParams.WRAP_CONTENT): T =
    setSize(this, width, height)



/**
 * Only animates alpha to 1 over 200 ms, so views need lower alpha first.
 */
fun fadeInViews(vararg view: View) {
    view.forEach {
        it.animate().alpha(1f).setDuration(200).start()
    }
}

// Samples the top-left pixel of a 5x5 downscaled copy as an approximate colour
fun getAverageColor(bitmap: Bitmap): Int {
    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 5, 5, false)
    return scaledBitmap.getPixel(0, 0)
}
