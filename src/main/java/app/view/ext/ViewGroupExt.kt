/*
 * Styles a ViewGroup by creating a ViewGroupStyler for each call.
 */
package app.view.ext

import android.view.ViewGroup
import app.viewstyle.ViewGroupStyler

fun ViewGroup.applyStyle(style: Int) {
    ViewGroupStyler(this).applyStyle(style)
}
