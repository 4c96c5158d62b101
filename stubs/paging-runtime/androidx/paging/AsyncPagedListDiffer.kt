// Stand-in for androidx.paging:paging-runtime, which the registry does not serve:
// shows a PagedList (paging-common) in an adapter: diffs a new list against the old one and passes
// on the list's own load callbacks as item changes.
package androidx.paging

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike paging-runtime, which works out the diff on the AsyncDifferConfig's background executor
 * and commits the new list later on the main thread, this stub diffs on the calling thread and
 * commits before submitList returns; the second constructor keeps only the config's diffCallback.
 */
open class AsyncPagedListDiffer<T : Any>(
    private val updateCallback: ListUpdateCallback,
    private val diffCallback: DiffUtil.ItemCallback<T>,
) {
    constructor(adapter: RecyclerView.Adapter<*>, diffCallback: DiffUtil.ItemCallback<T>) :
        this(AdapterListUpdateCallback(adapter), diffCallback)

    constructor(listUpdateCallback: ListUpdateCallback, config: AsyncDifferConfig<T>) :
        this(listUpdateCallback, config.diffCallback)

    fun interface PagedListListener<T : Any> {
        fun onCurrentListChanged(previousList: PagedList<T>?, currentList: PagedList<T>?)
    }

    private val listeners = mutableListOf<PagedListListener<T>>()

    private val pagedListCallback = object : PagedList.Callback() {
        override fun onInserted(position: Int, count: Int) = updateCallback.onInserted(position, count)
        override fun onRemoved(position: Int, count: Int) = updateCallback.onRemoved(position, count)
        override fun onChanged(position: Int, count: Int) = updateCallback.onChanged(position, count, null)
    }

    open var currentList: PagedList<T>? = null
        protected set

    open val itemCount: Int get() = currentList?.size ?: 0

    /** The item at [index], asking the list to load around it. */
    open fun getItem(index: Int): T? {
        val list = currentList ?: throw IndexOutOfBoundsException("Item count is zero, getItem() call is invalid")
        list.loadAround(index)
        return list[index]
    }

    open fun submitList(pagedList: PagedList<T>?) = submitList(pagedList, null)

    open fun submitList(pagedList: PagedList<T>?, commitCallback: Runnable?) {
        val previous = currentList
        if (pagedList === previous) {
            commitCallback?.run()
            return
        }
        previous?.removeWeakCallback(pagedListCallback)
        when {
            pagedList == null -> {
                currentList = null
                if (previous != null) updateCallback.onRemoved(0, previous.size)
            }
            previous == null -> {
                currentList = pagedList
                updateCallback.onInserted(0, pagedList.size)
            }
            else -> {
                val oldItems = ArrayList<T?>(previous.snapshot())
                val newItems = ArrayList<T?>(pagedList.snapshot())
                currentList = pagedList
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = oldItems.size
                    override fun getNewListSize() = newItems.size
                    override fun areItemsTheSame(o: Int, n: Int): Boolean {
                        val a = oldItems[o]
                        val b = newItems[n]
                        return if (a == null || b == null) a == null && b == null else diffCallback.areItemsTheSame(a, b)
                    }
                    override fun areContentsTheSame(o: Int, n: Int): Boolean {
                        val a = oldItems[o]
                        val b = newItems[n]
                        return if (a == null || b == null) a == null && b == null else diffCallback.areContentsTheSame(a, b)
                    }
                }, true).dispatchUpdatesTo(updateCallback)
            }
        }
        pagedList?.addWeakCallback(pagedListCallback)
        listeners.toList().forEach { it.onCurrentListChanged(previous, pagedList) }
        commitCallback?.run()
    }

    open fun addPagedListListener(listener: PagedListListener<T>) {
        listeners.add(listener)
    }

    open fun removePagedListListener(listener: PagedListListener<T>) {
        listeners.remove(listener)
    }
}
