/*
 * Wraps one ViewModelStoreOwner as a function that always returns that same owner.
 */
package app.analytics

import androidx.lifecycle.ViewModelStoreOwner

class FixedViewModelStoreProvider(private val owner: ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return owner
    }
}
