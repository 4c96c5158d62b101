// Stand-in for androidx.paging:paging-runtime, which the registry does not serve:
// a RecyclerView adapter over paging-common's PagingDataPresenter, which does the loading; this
// class only tells the RecyclerView what changed.
package androidx.paging

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

/**
 * paging-runtime's PagingDataAdapter throws UnsupportedOperationException from setHasStableIds,
 * but this stub leaves that method as RecyclerView.Adapter has it.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
    @Suppress("UNUSED_PARAMETER") workerDispatcher: CoroutineContext = Dispatchers.Default,
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(mainDispatcher) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            dispatch(event)
        }
    }

    private var lifecycleJob: Job? = null

    // As in the library: a load state that getItem's page request brings about (inside a
    // RecyclerView layout, where adapters may not notify) reaches the listeners from the main looper.
    private var inGetItem = false
    private val loadStateListeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val lateLoadState = Runnable { presenter.loadStateFlow.value?.let { s -> loadStateListeners.forEach { it(s) } } }

    init {
        presenter.addLoadStateListener { states ->
            if (!inGetItem) loadStateListeners.forEach { it(states) }
            else mainHandler.run { removeCallbacks(lateLoadState); post(lateLoadState) }
        }
    }

    private fun dispatch(event: PagingDataEvent<T>) {
        when (event) {
            is PagingDataEvent.Refresh -> dispatchRefresh(event.previousList, event.newList)
            is PagingDataEvent.Prepend -> {
                val inserted = event.inserted.size
                val oldBefore = event.oldPlaceholdersBefore
                val newBefore = event.newPlaceholdersBefore
                // Placeholders that became items are changes, the rest are insertions or removals.
                val total = newBefore + inserted
                val changed = minOf(oldBefore, total)
                if (changed > 0) notifyItemRangeChanged(total - changed, changed)
                if (total > oldBefore) notifyItemRangeInserted(0, total - oldBefore)
                else if (oldBefore > total) notifyItemRangeRemoved(0, oldBefore - total)
            }
            is PagingDataEvent.Append -> {
                val start = event.startIndex
                val inserted = event.inserted.size
                val oldAfter = event.oldPlaceholdersAfter
                val total = inserted + event.newPlaceholdersAfter
                val changed = minOf(oldAfter, total)
                if (changed > 0) notifyItemRangeChanged(start, changed)
                if (total > oldAfter) notifyItemRangeInserted(start + oldAfter, total - oldAfter)
                else if (oldAfter > total) notifyItemRangeRemoved(start + total, oldAfter - total)
            }
            is PagingDataEvent.DropPrepend -> {
                val oldBefore = event.oldPlaceholdersBefore
                val newBefore = event.newPlaceholdersBefore
                val oldCount = oldBefore + event.dropCount
                if (newBefore < oldCount) notifyItemRangeRemoved(0, oldCount - newBefore)
                else if (newBefore > oldCount) notifyItemRangeInserted(0, newBefore - oldCount)
                val changed = minOf(oldCount, newBefore)
                if (changed > 0) notifyItemRangeChanged(0, changed)
            }
            is PagingDataEvent.DropAppend -> {
                val start = event.startIndex
                val oldCount = event.dropCount + event.oldPlaceholdersAfter
                val newAfter = event.newPlaceholdersAfter
                if (newAfter < oldCount) notifyItemRangeRemoved(start + newAfter, oldCount - newAfter)
                else if (newAfter > oldCount) notifyItemRangeInserted(start + oldCount, newAfter - oldCount)
                val changed = minOf(oldCount, newAfter)
                if (changed > 0) notifyItemRangeChanged(start, changed)
            }
        }
    }

    /**
     * workerDispatcher goes unused here, so this diff runs on the presenter's dispatcher, where
     * paging-runtime computes the refresh diff on workerDispatcher.
     */
    private fun dispatchRefresh(previous: PlaceholderPaddedList<T>, next: PlaceholderPaddedList<T>) {
        val oldItems = List(previous.size) { itemAt(previous, it) }
        val newItems = List(next.size) { itemAt(next, it) }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val a = oldItems[oldItemPosition]
                val b = newItems[newItemPosition]
                return if (a == null || b == null) a == null && b == null else diffCallback.areItemsTheSame(a, b)
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val a = oldItems[oldItemPosition]
                val b = newItems[newItemPosition]
                return if (a == null || b == null) a == null && b == null else diffCallback.areContentsTheSame(a, b)
            }
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val a = oldItems[oldItemPosition] ?: return null
                val b = newItems[newItemPosition] ?: return null
                return diffCallback.getChangePayload(a, b)
            }
        }, true).dispatchUpdatesTo(this)
    }

    private fun itemAt(list: PlaceholderPaddedList<T>, position: Int): T? {
        val index = position - list.placeholdersBefore
        return if (index < 0 || index >= list.dataCount) null else list.getItem(index)
    }

    /** Shows the pages of [pagingData] until another PagingData is given. */
    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    /** Shows the pages of [pagingData] while [lifecycle] lasts, replacing what was shown before. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycleJob?.cancel()
        lifecycleJob = lifecycle.coroutineScope.launch { presenter.collectFrom(pagingData) }
    }

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    /** The item at [position], asking for more pages near it. */
    protected fun getItem(position: Int): T? {
        inGetItem = true
        try {
            return presenter[position]
        } finally {
            inGetItem = false
        }
    }

    fun peek(index: Int): T? = presenter.peek(index)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    override fun getItemCount(): Int = presenter.size

    val loadStateFlow: Flow<CombinedLoadStates> = presenter.loadStateFlow.filterNotNull()

    val onPagesUpdatedFlow: Flow<Unit> = presenter.onPagesUpdatedFlow

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        presenter.loadStateFlow.value?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.remove(listener)
    }

    fun addOnPagesUpdatedListener(listener: () -> Unit) = presenter.addOnPagesUpdatedListener(listener)

    fun removeOnPagesUpdatedListener(listener: () -> Unit) = presenter.removeOnPagesUpdatedListener(listener)

    fun withLoadStateHeader(header: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { header.loadState = it.prepend }
        return ConcatAdapter(header, this)
    }

    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }

    fun withLoadStateHeaderAndFooter(header: LoadStateAdapter<*>, footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener {
            header.loadState = it.prepend
            footer.loadState = it.append
        }
        return ConcatAdapter(header, this, footer)
    }
}
