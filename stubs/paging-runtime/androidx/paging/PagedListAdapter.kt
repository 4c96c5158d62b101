// Stand-in for androidx.paging:paging-runtime, which the registry does not serve:
// a RecyclerView adapter showing a PagedList through AsyncPagedListDiffer.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagedListAdapter<T : Any, VH : RecyclerView.ViewHolder> protected constructor(
    diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {

    private val differ = AsyncPagedListDiffer(this, diffCallback).also { d ->
        d.addPagedListListener { previous, current ->
            @Suppress("DEPRECATION")
            onCurrentListChanged(current)
            onCurrentListChanged(previous, current)
        }
    }

    /**
     * The items are already updated when this returns, because the stub differ diffs
     * synchronously. In paging-runtime the change arrives later on the main thread.
     */
    open fun submitList(pagedList: PagedList<T>?) = differ.submitList(pagedList)

    open fun submitList(pagedList: PagedList<T>?, commitCallback: Runnable?) = differ.submitList(pagedList, commitCallback)

    protected open fun getItem(position: Int): T? = differ.getItem(position)

    override fun getItemCount(): Int = differ.itemCount

    open val currentList: PagedList<T>? get() = differ.currentList

    @Deprecated("Use the two-argument form")
    open fun onCurrentListChanged(currentList: PagedList<T>?) {}

    open fun onCurrentListChanged(previousList: PagedList<T>?, currentList: PagedList<T>?) {}
}
