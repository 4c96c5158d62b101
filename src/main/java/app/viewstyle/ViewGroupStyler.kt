package app.viewstyle

import android.view.ViewGroup

/**
 * Applies a style resource to a ViewGroup at runtime: the view attributes ViewStyler reads, plus
 * whether children are clipped to the group's bounds.
 */
class ViewGroupStyler(private val viewGroup: ViewGroup) {
    fun applyStyle(style: Int) {
        ViewStyler(viewGroup).applyStyle(style)
        val attrs = intArrayOf(android.R.attr.clipChildren)
        val a = viewGroup.context.obtainStyledAttributes(style, attrs)
        try {
            if (a.hasValue(0)) viewGroup.clipChildren = a.getBoolean(0, viewGroup.clipChildren)
        } finally {
            a.recycle()
        }
    }
}
