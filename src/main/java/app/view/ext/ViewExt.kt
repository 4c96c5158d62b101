/*
 * Styles any View by creating a ViewStyler for each call.
 */
package app.view.ext

import android.view.View
import app.viewstyle.ViewStyler

fun View.applyStyle(style: Int) {
    ViewStyler(this).applyStyle(style)
}
