/*
 * Styles a TextView by creating a TextViewStyler for each call.
 */
package app.view.ext

import android.widget.TextView
import app.textstyle.TextViewStyler

fun TextView.applyStyle(style: Int) {
    TextViewStyler(this).applyStyle(style)
}
