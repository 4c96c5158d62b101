package savedstate

import android.view.View

/**
 * Stores [owner] in this view's tags as its view tree [SavedStateRegistryOwner].
 */
public fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    // Passing null stores null under the same tag id.
    setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner)
}
