package app.di.ext

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Receivers that are not KoinComponent get GlobalContext.get() instead.
 */
internal fun ComponentCallbacks.getKoin2(): Koin {
    return when (this) {
        is KoinComponent -> this.getKoin()
        else -> GlobalContext.get()
    }
}
