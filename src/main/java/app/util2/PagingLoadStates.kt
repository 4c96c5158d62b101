package app.util2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * Turns the refresh load state of a paged list into the screen's own states. The three helpers
 * below do the same job for the screens that call them under different names.
 */

/**
 * onLoading while the first page loads (only with activateLoadState), onError when it fails,
 * onEmpty when it came back with no items; after every finished load, onLoaded tells whether the
 * list has items.
 */
fun PagingDataAdapter<*, *>.bind(
    activateLoadState: Boolean,
    onLoading: () -> Unit,
    onEmpty: () -> Unit,
    onError: (Throwable) -> Unit,
    onLoaded: (Boolean) -> Unit
) {
    addLoadStateListener { states ->
        when (val refresh = states.refresh) {
            is LoadState.Loading -> if (activateLoadState) onLoading()
            is LoadState.Error -> onError(refresh.error)
            is LoadState.NotLoading -> {
                if (itemCount == 0) onEmpty()
                onLoaded(itemCount > 0)
            }
        }
    }
}

/**
 * onRetry when a (re)load of the first page starts, onError when it fails; when it ends with no
 * items, onEmptyCheck, otherwise onRefresh with the load states. With submitLoadState the loads of
 * further pages report their failures too.
 */
fun bindPagedAdapter(
    adapter: PagingDataAdapter<*, *>,
    submitLoadState: Boolean,
    onRetry: () -> Unit,
    onEmptyCheck: () -> Unit,
    onError: (Throwable) -> Unit,
    onRefresh: (CombinedLoadStates) -> Unit
) {
    adapter.addLoadStateListener { states ->
        when (val refresh = states.refresh) {
            is LoadState.Loading -> onRetry()
            is LoadState.Error -> onError(refresh.error)
            is LoadState.NotLoading -> if (adapter.itemCount == 0) {
                onEmptyCheck()
            } else {
                onRefresh(states)
            }
        }
        if (submitLoadState) {
            (states.append as? LoadState.Error)?.let { onError(it.error) }
        }
    }
}

/**
 * showLoading while the first page loads and hideLoading once it is in, showError when it fails,
 * emptyState when all pages are in and there are none. The adapter keeps its items until the new
 * ones are submitted, whatever clearAdapterBeforeSubmit says.
 */
fun PagingDataAdapter<*, *>.setupLoadStateFlow(
    @Suppress("UNUSED_PARAMETER") clearAdapterBeforeSubmit: Boolean,
    showLoading: () -> Unit,
    hideLoading: () -> Unit,
    showError: (Throwable) -> Unit,
    emptyState: () -> Unit
) {
    addLoadStateListener { states ->
        when (val refresh = states.refresh) {
            is LoadState.Loading -> showLoading()
            is LoadState.Error -> {
                hideLoading()
                showError(refresh.error)
            }
            is LoadState.NotLoading -> {
                hideLoading()
                if (itemCount == 0 && states.append.endOfPaginationReached) emptyState()
            }
        }
    }
}
