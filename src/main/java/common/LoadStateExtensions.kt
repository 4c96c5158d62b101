package common

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter

/**
 * Calls [onChange] with the adapter's load states each time they change; returns the listener
 * added, for removeLoadStateListener.
 */
fun PagingDataAdapter<*, *>.observeLoadState(onChange: (CombinedLoadStates) -> Unit): (CombinedLoadStates) -> Unit {
    val listener = { states: CombinedLoadStates -> onChange(states) }
    addLoadStateListener(listener)
    return listener
}
