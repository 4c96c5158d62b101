package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A LifecycleOwner that also exposes a SavedStateRegistry.
 */
public interface SavedStateRegistryOwner : LifecycleOwner {
    public val savedStateRegistry: SavedStateRegistry
}
