/*
 * Pages StoreUiModel items into StoreSearchViewHolder rows and tracks one store whose unfollow is
 * waiting for a result. When an unfollow is clicked, the view holder stores its position through
 * setSelectedPosition. completePendingFollow then applies the result: if the resource was
 * consumed, it clears that store's follow flag, lowers its count by one and rebinds the row. In
 * either case it then resets the pending flag and the selection.
 */
package app.explore5

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.explore.StoreUiModel
import app.explore4.StoreActionListener
import androidx.paging.PagingDataAdapter
import tech.renlerex.shopx.R

class StoreSearchAdapter(private val storeHandler: StoreActionListener) :
    PagingDataAdapter<StoreUiModel, RecyclerView.ViewHolder>(DIFF) {
    private var pendingFollow = false
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            // A null item, such as a Paging placeholder that has not loaded yet, throws instead of
            // getting a view type.
            null -> throw UnsupportedOperationException("Unknown view")
            else -> R.layout.store_search_item
        }
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val store = getItem(position)
        (holder as? StoreSearchViewHolder)?.bind(store, position)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return StoreSearchViewHolder.from(parent, storeHandler)
    }
    companion object {
        /**
         * Both callbacks return false, so DiffUtil treats every item in a new list as a different,
         * changed item and rebinds each row.
         */
        private val DIFF: DiffUtil.ItemCallback<StoreUiModel> =
            object : DiffUtil.ItemCallback<StoreUiModel>() {
                override fun areItemsTheSame(
                    oldItem: StoreUiModel,
                    newItem: StoreUiModel,
                ): Boolean = false

                override fun areContentsTheSame(
                    oldItem: StoreUiModel,
                    newItem: StoreUiModel,
                ): Boolean = false
            }
    }

    fun completePendingFollow(isResourceConsumed: Boolean) {
        revertPendingFollow(isResourceConsumed)
        pendingFollow = false
        selectedPosition = RecyclerView.NO_POSITION
    }

    /** Marks a follow request of the selected store as under way (true) or done (false). */
    fun setLoading(loading: Boolean) {
        pendingFollow = loading
    }

    /**
     * Called by StoreSearchViewHolder when an unfollow is clicked; the position stays set until
     * completePendingFollow resets it.
     */
    fun setSelectedPosition(it: Int) {
        selectedPosition = it
    }

    // Undoes the follow state shown on the selected item and refreshes it.
    private fun revertPendingFollow(it2: Boolean) {
        // Example: a selected store with 10 followers and true passed in becomes unfollowed with 9
        // followers; with false, or with no selection, nothing changes.
        if (it2 && selectedPosition != RecyclerView.NO_POSITION) {
            getItem(selectedPosition)?.apply {
                isFollowed = false
                followersCount -= 1
            }
            notifyItemChanged(selectedPosition)
        }
    }
}
