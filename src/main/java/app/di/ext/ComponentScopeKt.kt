package app.di.ext

import android.content.ComponentCallbacks

/**
 * Branch order matters if a receiver implements several of these types; anything else uses
 * pn.b_2.a.get().
 */
internal fun ComponentCallbacks.getScope(): xn.a_2 {
    return when (this) {
        is `in`.a_2 -> this.T()
        is on.b_2 -> this.c()
        is on.a_2 -> this.getKoin().f().d()
        else -> pn.b_2.a.get().f().d()
    }
}
