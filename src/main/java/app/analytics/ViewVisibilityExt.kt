package app.analytics

import android.view.View

/*
 * Receiver forms of setVisible/setInvisible/setGone (ViewUtils), as the screens call them:
 * view.setVisible(), view.setGone().
 */

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}
