/*
 * Wraps the androidx SavedStateRegistryController for an owner from this package and adds
 * lifecycle checks around it. performAttach is allowed only while the owner is INITIALIZED.
 * performRestore attaches first if that has not happened, then refuses to run once the owner has
 * reached STARTED. performSave delegates directly. The private constructor means instances come
 * only from create.
 */
package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry

public class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {
    // The androidx controller holds the registry and does the attach, restore and save.
    private val controller = androidx.savedstate.SavedStateRegistryController.create(owner)
    public val savedStateRegistry: SavedStateRegistry = controller.savedStateRegistry
    /**
     * Set only after the delegate attach succeeds, so performRestore knows whether it must attach
     * first.
     */
    private var attached = false

    public fun performAttach() {
        val lifecycle: Lifecycle = owner.lifecycle
        // Attaching any later than INITIALIZED throws, and attached stays false.
        if (lifecycle.currentState !== Lifecycle.State.INITIALIZED) {
            throw java.lang.IllegalStateException(
                "Restarter must be created only during owner's initialization stage"
            )
        }
        controller.performAttach()
        attached = true
    }

    public fun performRestore(savedState: Bundle?) {
        if (!attached) {
            performAttach()
        }
        val lifecycle: Lifecycle = owner.lifecycle
        // CREATED still passes; STARTED or RESUMED throws because isAtLeast(STARTED) is true for
        // both.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw java.lang.IllegalStateException(
                "performRestore cannot be called when owner is " + lifecycle.currentState
            )
        }
        controller.performRestore(savedState)
    }

    public fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }

    public companion object {
        @JvmStatic
        public fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController(owner)
        }
    }
}
