/*
 * Shows paged store items in a RecyclerView: each position's item, possibly null, is handed to a
 * view holder that binds it into the inflated row and sends taps on its action button to the
 * supplied callback.
 */
package store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.NearRestaurantItemBinding

class StoreAdapter(
    private val onItemClick: (StoreUiModel?) -> Unit
) : PagingDataAdapter<StoreUiModel, StoreAdapter.StoreViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreUiModel>() {
            override fun areItemsTheSame(
                oldItem: StoreUiModel,
                newItem: StoreUiModel
            ): Boolean = false

            override fun areContentsTheSame(
                oldItem: StoreUiModel,
                newItem: StoreUiModel
            ): Boolean = false
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to its parent itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreViewHolder {
        val binding = NearRestaurantItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return StoreViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // getItem returns null for positions whose page has not loaded yet when placeholders are
        // enabled, so null reaches the holder.
        val store = getItem(position)
        holder.bind(store)
    }

    class StoreViewHolder(
        private val binding: NearRestaurantItemBinding,
        private val onItemClick: (StoreUiModel?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs again each time the holder is recycled, replacing the old listener so a tap reports
         * the item now shown, including null.
         */
        fun bind(store: StoreUiModel?) {
            binding.setRestaurant(store)
            binding.actionButton.setOnClickListener {
                onItemClick(store)
            }
        }
    }
}
