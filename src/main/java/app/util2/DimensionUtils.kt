/*
 * Converts dp to pixels with the display density: at density 2.0, 8 dp gives 16.0.
 */
package app.util2

import android.content.Context
import android.util.TypedValue

fun dpToPx(context: Context, dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    )
}
