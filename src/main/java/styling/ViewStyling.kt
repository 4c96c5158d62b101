package styling

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.progressindicator.BaseProgressIndicator

/*
 * Apply the attributes of a style resource to a view that already exists (XML styles apply only
 * when a view is inflated).
 */

/** Takes the background (android:background) of the style. */
fun View.applyContainerStyle(@StyleRes style: Int) {
    val values = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.background))
    try {
        values.getDrawable(0)?.let { background = it }
    } finally {
        values.recycle()
    }
}

/** Takes the text appearance of the style, and its text color if it names one. */
fun TextView.applyButtonStyle(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
    val values = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor))
    try {
        values.getColorStateList(0)?.let { setTextColor(it) }
    } finally {
        values.recycle()
    }
}

/** Takes the color (android:color) of the style as the progress indicator color. */
fun View.applyProgressStyle(@StyleRes style: Int) {
    val values = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.color))
    try {
        if (!values.hasValue(0)) return
        val color = values.getColor(0, 0)
        when (this) {
            is BaseProgressIndicator<*> -> setIndicatorColor(color)
            is ProgressBar -> indeterminateTintList = ColorStateList.valueOf(color)
        }
    } finally {
        values.recycle()
    }
}
