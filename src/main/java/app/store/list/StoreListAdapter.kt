/*
 * Shows StoreUiModel items as store cards whose view class depends on the section style, and
 * routes card taps and follow taps to the constructor callbacks. The style must be set before the
 * first view holder is created. submitStores replaces the whole list and redraws it. On bind, the
 * model is set on the card first, and the listeners then read the store back from the view when
 * clicked.
 */
package app.store.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setSize
import app.dto.EntryPointSectionItemDto
import app.dto.EntryPointSectionItemDto.SectionStyle
import app.model.StoreCardView as BaseStoreView
import app.model.FollowStatus
import app.model.MediumStoreCardView
import app.model.NarrowStoreCardView
import app.model.StoreUiModel
import app.model.WideStoreCardView
import tech.renlerex.shopx.features.entryPoints.view.components.store.FullWidthStoreView

class StoreListAdapter(
    val onItemSelected: ((StoreUiModel) -> Unit)?,
    val onFollowSelected: (StoreUiModel) -> Unit
) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    private var stores = emptyList<StoreUiModel>()
    /**
     * Must be assigned before RecyclerView calls onCreateViewHolder, or the lateinit read throws.
     */
    lateinit var style : EntryPointSectionItemDto.SectionStyle

    inner class StoreViewHolder(val storeView: View) : RecyclerView.ViewHolder(storeView.rootView) {
        fun bind() = with(storeView) {
            setOnClickListener {
                // The store is read at click time, so a recycled holder reports its current item;
                // a card with no store ignores the tap.
                val store = (storeView as BaseStoreView<*>).store ?: return@setOnClickListener
                onItemSelected?.invoke(store)
            }

            (this as? WideStoreCardView)?.binding?.tvAction?.setOnClickListener {
                // Follow taps act only while the store is NOT_FOLLOWING; taps in any other status
                // do nothing.
                if ((storeView as WideStoreCardView).store?.followStatus == FollowStatus.NOT_FOLLOWING) {
                    storeView.store?.let(onFollowSelected)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        // Every holder uses the same style, so viewType plays no part in picking the view.
        return when(style){
            SectionStyle.FULL_WIDTH -> StoreViewHolder(FullWidthStoreView(parent.context).setSize())
            SectionStyle.PERCENTAGE_WIDTH_64 -> StoreViewHolder(WideStoreCardView(parent.context).setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            SectionStyle.PERCENTAGE_WIDTH_40 -> StoreViewHolder(MediumStoreCardView(parent.context).setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            SectionStyle.PERCENTAGE_WIDTH_32 -> StoreViewHolder(NarrowStoreCardView(parent.context).setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        (holder.storeView as BaseStoreView<*>).store = stores[position]
        holder.bind()
    }

    fun submitStores(value: List<StoreUiModel>){
        stores = value
        // With no diff computed, every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = stores.size
}
