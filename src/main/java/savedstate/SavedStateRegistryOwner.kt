package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A LifecycleOwner that also exposes a SavedStateRegistry: the androidx owner under this package.
 */
public interface SavedStateRegistryOwner : LifecycleOwner, androidx.savedstate.SavedStateRegistryOwner {
    override val savedStateRegistry: SavedStateRegistry
}
