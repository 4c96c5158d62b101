package v2

import android.graphics.Bitmap

object BitmapUtils {

    /** Bytes the bitmap takes in memory; a recycled bitmap counts as nothing. */
    fun byteCount(bitmap: Bitmap): Int {
        if (bitmap.isRecycled) return 0
        return try {
            bitmap.allocationByteCount
        } catch (e: Exception) {
            bitmap.height * bitmap.rowBytes
        }
    }
}
