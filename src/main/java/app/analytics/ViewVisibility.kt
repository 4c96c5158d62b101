package app.analytics

import android.view.View
import app.payment.hide
import app.payment.show

/** The screens' names for app.payment's show and hide. */
fun View.visible() = show()

fun View.gone() = hide()
