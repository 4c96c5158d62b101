package app.image.util

import android.graphics.Bitmap
import android.os.Build

/**
 * Bitmap configs for bitmaps a transformation draws into.
 */
object BitmapConfigs {
    /**
     * The input's config when it is one a Canvas can draw into; a missing config and a hardware
     * bitmap's config (read-only, not drawable) fall back to ARGB_8888.
     */
    fun config(input: Bitmap): Bitmap.Config {
        val config = input.config ?: return Bitmap.Config.ARGB_8888
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE) {
            return Bitmap.Config.ARGB_8888
        }
        return config
    }
}
