package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

public class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {
    public val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()
    private var attached = false

    /**
     * Only valid while the owner's lifecycle is INITIALIZED; any later state throws
     * IllegalStateException.
     */
    public fun performAttach() {
        val lifecycle: Lifecycle = owner.lifecycle
        if (lifecycle.currentState !== Lifecycle.State.INITIALIZED) {
            throw java.lang.IllegalStateException(
                "Restarter must be created only during owner's initialization stage"
            )
        }
        lifecycle.a(Recreator(owner))
        savedStateRegistry.e(lifecycle)
        // Marks the attach as done so performRestore does not attach a second time.
        attached = true
    }

    /**
     * Attaches first if needed. The restore is rejected once the owner has reached STARTED or a
     * later state.
     */
    public fun performRestore(savedState: Bundle?) {
        if (!attached) {
            performAttach()
        }
        val lifecycle: Lifecycle = owner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw java.lang.IllegalStateException(
                "performRestore cannot be called when owner is " + lifecycle.currentState
            )
        }
        savedStateRegistry.f(savedState)
    }

    public fun performSave(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }

    /**
     * The constructor is private, so instances are made only through create.
     */
    public companion object {
        @JvmStatic
        public fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController(owner)
        }
    }
}
