/*
 * Shows paged stores as full-width cards. The paging adapter diffs each page by store id and then
 * by equality, and binding puts the item on its card. Each holder's click listener reads the
 * card's store only at the moment of the tap.
 */
package stores

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setSize
import app.model.StoreCardView
import app.model.StoreUiModel
import tech.renlerex.shopx.features.entryPoints.view.components.store.FullWidthStoreView

/**
 * Paged list of stores for the see-all screens, one full-width store card per item. A tap hands
 * the card's current store to storeClickFunction; placeholders (null items) are not clickable.
 */
class EntryPointsStoresPagedAdapter(
    private val storeClickFunction: (StoreUiModel) -> Unit,
) : PagingDataAdapter<StoreUiModel, EntryPointsStoresPagedAdapter.StoreViewHolder>(StoreDiff) {

    /**
     * The listener is set once per holder, but it reads the store at tap time, so a recycled
     * holder reports the store it last bound.
     */
    inner class StoreViewHolder(val storeView: FullWidthStoreView) : RecyclerView.ViewHolder(storeView) {
        init {
            storeView.setOnClickListener {
                val store = (storeView as StoreCardView<*>).store ?: return@setOnClickListener
                storeClickFunction(store)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(FullWidthStoreView(parent.context).setSize())

    /**
     * getItem may return null for a placeholder, and that null is set on the card as it is.
     */
    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        (holder.storeView as StoreCardView<*>).store = getItem(position)
    }

    private object StoreDiff : DiffUtil.ItemCallback<StoreUiModel>() {
        /**
         * Items with the same id are treated as one store. areContentsTheSame then uses equals, so
         * a change in any field rebinds the card.
         */
        override fun areItemsTheSame(oldItem: StoreUiModel, newItem: StoreUiModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StoreUiModel, newItem: StoreUiModel) = oldItem == newItem
    }
}
