/*
 * Returns the share of a bitmap's raw pixel bytes that are zero, counted over height times
 * rowBytes bytes; a null bitmap gives 0.
 */
package app.analytics

import android.graphics.Bitmap
import java.nio.ByteBuffer

object BitmapZeroFraction {

    fun zeroByteRatio(bitmap: Bitmap?): Float {
        if (bitmap == null) return 0f

        val backing = ByteBuffer.allocate(bitmap.height * bitmap.rowBytes)
        bitmap.copyPixelsToBuffer(backing)

        val data = backing.array()
        val total = data.size
        val zeroes = data.count { it == 0.toByte() }

        return zeroes / total.toFloat()
    }
}
