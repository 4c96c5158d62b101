package extensions

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * Maps the refresh state of a paged list to the screen's states: loadingState while the first
 * page loads (not for a swipe refresh, which shows its own spinner), errorState when it fails,
 * emptyState when it came back with no items and contentState when it has items.
 */
fun PagingDataAdapter<*, *>.observeLoadState(
    isSwipeRefresh: Boolean,
    loadingState: () -> Unit,
    contentState: () -> Unit,
    errorState: (Throwable) -> Unit,
    emptyState: () -> Unit
) {
    addLoadStateListener { states ->
        when (val refresh = states.refresh) {
            is LoadState.Loading -> if (!isSwipeRefresh) loadingState()
            is LoadState.Error -> errorState(refresh.error)
            is LoadState.NotLoading -> if (itemCount == 0) emptyState() else contentState()
        }
    }
}

/**
 * Listens to the first-page (refresh) loads only: onInitialLoading when one starts,
 * onInitialEmpty when it ends with no items.
 */
fun PagingDataAdapter<*, *>.addInitialLoadStateListeners(
    onInitialLoading: () -> Unit = {},
    onInitialEmpty: () -> Unit = {}
) {
    addLoadStateListener { states ->
        when (states.refresh) {
            is LoadState.Loading -> onInitialLoading()
            is LoadState.NotLoading -> if (itemCount == 0) onInitialEmpty()
            is LoadState.Error -> Unit
        }
    }
}
