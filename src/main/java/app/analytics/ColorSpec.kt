/*
 * Holds a color as a raw int, a hex string or a color resource id; resolve turns each kind into a
 * color int, needing the context only for resources.
 */
package app.analytics

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

sealed class ColorSpec {

    data class IntColor(val value: Int) : ColorSpec()

    data class HexColor(val hex: String) : ColorSpec()

    data class ResourceColor(val res: Int) : ColorSpec()

    fun resolve(context: Context): Int = when (this) {
        is IntColor -> value
        is HexColor -> Color.parseColor(hex)
        is ResourceColor -> ContextCompat.getColor(context, res)
    }
}
