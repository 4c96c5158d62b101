package app.image.transform

import android.graphics.Bitmap
import app.image.size.Size

/**
 * Implementations may return a new bitmap instead of the input, as CircleCropTransformation does.
 */
interface Transformation {

    /** A key identifying this transformation. */
    val key: String

    /**
     * Apply the transformation and return the resulting bitmap.
     *
     * @param input The decoded bitmap.
     * @param size The destination size.
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
