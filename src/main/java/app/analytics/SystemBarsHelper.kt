/*
 * Shows or hides the status and navigation bars together through WindowInsetsControllerCompat,
 * building a new controller for the given window and root view on each call.
 */
package app.analytics

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Used to show or hide status bar/navigation bar.
 */
fun showSystemBars(window: Window, rootView: View) {
    WindowInsetsControllerCompat(
        window,
        rootView
    ).show(WindowInsetsCompat.Type.systemBars())
}

fun hideSystemBars(window: Window, rootView: View) {
    WindowInsetsControllerCompat(
        window,
        rootView
    ).hide(WindowInsetsCompat.Type.systemBars())
}
