/*
 * View helpers: hide uses GONE, so the view also gives up its layout space. findActivity follows
 * baseContext through ContextWrapper layers until it reaches an AppCompatActivity, returning null
 * if there is none.
 */
package app.payment

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible(isVisible: Boolean) {
    if (isVisible) show() else hide()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.findActivity(): AppCompatActivity? {
    var context: Context = context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
