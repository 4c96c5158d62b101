package app.di.ext

import android.content.ComponentCallbacks

/**
 * Receivers that are not on.a_2 get pn.b_2.a.get() instead.
 */
internal fun ComponentCallbacks.getKoin2(): nn.a_2 {
    return when (this) {
        is on.a_2 -> this.getKoin()
        else -> pn.b_2.a.get()
    }
}
