/*
 * Extends DividerItemDecoration so that a divider drawable can be passed at construction; a null
 * drawable keeps the default divider.
 */
package app.decor

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

class DividerDecoration(context: Context, orientation: Int, drawable: Drawable?) :
    DividerItemDecoration(context, orientation) {

    init {
        drawable?.let { setDrawable(it) }
    }

}
