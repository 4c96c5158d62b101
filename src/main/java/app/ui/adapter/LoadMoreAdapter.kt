/*
 * Adds one footer row after the paged items whenever the load state is set and is not SUCCESS.
 * Subclasses supply the item and footer view holders and their binding. The view type LOAD_TYPE
 * sends creation and binding to the footer hooks. setLoadState tells RecyclerView whenever the
 * footer appears, disappears or changes state.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagedListAdapter
import data.resource.Status

abstract class LoadMoreAdapter<T : Any> protected constructor(
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagedListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Starts as LOADING, so the footer shows before the first page arrives. A null state is
     * treated as having no footer.
     */
    private var loadState: Status? = Status.LOADING

    companion object {
        /**
         * The view type reserved for the footer. If getItemType ever returned this value, that
         * item would be created and bound as a footer.
         */
        const val LOAD_TYPE = 1001
    }

    protected abstract fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder

    protected abstract fun createLoadingViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder

    protected abstract fun getItemType(position: Int): Int

    protected abstract fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
    )

    protected abstract fun bindLoadingState(
        holder: RecyclerView.ViewHolder, position: Int,
    )

    private fun hasFooter(): Boolean =
        loadState != null &&
                loadState != Status.SUCCESS

    override fun getItemCount(): Int =
        super.getItemCount() +
                if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (hasFooter() && position == itemCount - 1) {
            LOAD_TYPE
        } else {
            getItemType(position)
        }

    fun currentLoadState(): Status? = loadState

    fun setLoadState(state: Status) {
        val old = loadState
        val hadFooter = hasFooter()

        loadState = state

        val hasFooter = hasFooter()

        // Compares whether a footer exists before and after the change. With 10 items, going from
        // LOADING to SUCCESS leaves itemCount at 10 and removes position 10, the old footer slot.
        // Going from SUCCESS to LOADING makes itemCount 11 and inserts at 10. A change between two
        // non-SUCCESS states only rebinds position 10.
        if (hadFooter != hasFooter) {
            if (hasFooter) {
                notifyItemInserted(itemCount - 1)
            } else {
                notifyItemRemoved(itemCount)
            }
        } else if (hadFooter && old != state) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (getItemViewType(position) == LOAD_TYPE) {
            bindLoadingState(holder, position)
        } else {
            bindItem(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == LOAD_TYPE) {
            createLoadingViewHolder(parent, viewType)
        } else {
            createItemViewHolder(parent, viewType)
        }
    }
}
