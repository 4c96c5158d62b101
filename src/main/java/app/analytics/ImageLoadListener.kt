/*
 * Receives the outcome of an image load: a bitmap plus drawable, or a failure.
 */
package app.analytics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageLoadListener {

    fun onImageLoaded(bitmap: Bitmap, drawable: Drawable)

    fun onImageFailed()
}
