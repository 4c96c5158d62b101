package common

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter

/** Calls [onChange] with the adapter's load states each time they change. */
fun PagingDataAdapter<*, *>.observeLoadState(onChange: (CombinedLoadStates) -> Unit) {
    addLoadStateListener { states -> onChange(states) }
}
