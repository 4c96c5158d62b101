/*
 * Wraps a paging differ so a RecyclerView adapter can show a paged list below a number of header
 * rows. Submitted lists go to the differ, which compares them off the main thread and reports
 * changes through an offsetting callback that shifts each position by getHeaderCount before the
 * adapter is notified. When the differ swaps in a new list, subclasses hear of it through two
 * overridable hooks, called in a fixed order.
 */
package app.pagedlist

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList

abstract class DiffListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    /**
     * Must be declared before differ because properties initialise in order, and declaring it
     * later would hand the differ a null listener. For each list swap it runs the update hook
     * before the transition hook.
     */
    private val currentListListener = AsyncPagedListDiffer.PagedListListener { previousList: PagedList<T>?, currentList: PagedList<T>? ->
        onCurrentListUpdated(currentList)
        onCurrentListTransition(previousList, currentList)
    }

    private val differ: AsyncPagedListDiffer<T> = createAsyncDiffer(diffCallback, currentListListener)

    private fun createAsyncDiffer(
        diffCallback: DiffUtil.ItemCallback<T>,
        currentListListener: AsyncPagedListDiffer.PagedListListener<T>
    ): AsyncPagedListDiffer<T> {
        val updateCallback: ListUpdateCallback =
            OffsetListUpdateCallback(AdapterListUpdateCallback(this))
        val config = AsyncDifferConfig.Builder(diffCallback).build()
        return AsyncPagedListDiffer<T>(updateCallback, config)
            .apply {
                addPagedListListener(currentListListener)
            }
    }

    open fun onCurrentListUpdated(currentList: PagedList<T>?) {}
    open fun onCurrentListTransition(
        previousList: PagedList<T>?,
        currentList: PagedList<T>?
    ) {
    }

    open fun submitList(list: PagedList<T>?) {
        differ.submitList(list)
    }

    /**
     * listPosition indexes the paged list itself, so an adapter position must have the header
     * count subtracted before it is passed here.
     */
    open fun getItem(listPosition: Int): T? {
        return differ.getItem(listPosition)
    }

    override fun getItemCount(): Int {
        return differ.itemCount
    }


    abstract fun getHeaderCount(): Int

    // Shifts the differ's positions past the header rows before notifying the adapter.
    private inner class OffsetListUpdateCallback(private val adapterCallback: AdapterListUpdateCallback) : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            // Example: with two headers, an insert of three items at list position 0 reaches the
            // adapter at position 2. getHeaderCount is read on every event, so it must match the
            // header rows that are actually bound.
            adapterCallback.onInserted(position + getHeaderCount(), count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapterCallback.onRemoved(position + getHeaderCount(), count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapterCallback.onMoved(
                fromPosition + getHeaderCount(),
                toPosition + getHeaderCount()
            )
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapterCallback.onChanged(position + getHeaderCount(), count, payload)
        }
    }
}
