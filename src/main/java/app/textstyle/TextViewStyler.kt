package app.textstyle

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.viewstyle.ViewStyler

/**
 * Applies a style resource to a TextView at runtime: the view attributes ViewStyler reads, then
 * the style as the text appearance (size, colour, font) of the text.
 */
class TextViewStyler(private val textView: TextView) {
    fun applyStyle(style: Int) {
        ViewStyler(textView).applyStyle(style)
        TextViewCompat.setTextAppearance(textView, style)
    }
}
