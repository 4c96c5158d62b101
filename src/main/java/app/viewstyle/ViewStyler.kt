package app.viewstyle

import android.view.View

/**
 * Applies the plain view attributes of a style resource (background, padding, alpha) to a view at
 * runtime. Attributes the style does not set leave the view as it is.
 */
class ViewStyler(private val view: View) {
    fun applyStyle(style: Int) {
        // obtainStyledAttributes wants the attribute ids sorted ascending.
        val attrs = intArrayOf(
            android.R.attr.background,
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom,
            android.R.attr.alpha
        ).sortedArray()
        val a = view.context.obtainStyledAttributes(style, attrs)
        try {
            val background = attrs.indexOf(android.R.attr.background)
            if (a.hasValue(background)) view.background = a.getDrawable(background)
            val padding = a.getDimensionPixelSize(attrs.indexOf(android.R.attr.padding), -1)
            val left = a.getDimensionPixelSize(attrs.indexOf(android.R.attr.paddingLeft), if (padding >= 0) padding else view.paddingLeft)
            val top = a.getDimensionPixelSize(attrs.indexOf(android.R.attr.paddingTop), if (padding >= 0) padding else view.paddingTop)
            val right = a.getDimensionPixelSize(attrs.indexOf(android.R.attr.paddingRight), if (padding >= 0) padding else view.paddingRight)
            val bottom = a.getDimensionPixelSize(attrs.indexOf(android.R.attr.paddingBottom), if (padding >= 0) padding else view.paddingBottom)
            view.setPadding(left, top, right, bottom)
            val alpha = attrs.indexOf(android.R.attr.alpha)
            if (a.hasValue(alpha)) view.alpha = a.getFloat(alpha, view.alpha)
        } finally {
            a.recycle()
        }
    }
}
