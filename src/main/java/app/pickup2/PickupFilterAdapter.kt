/*
 * Lists store-category filters with an extra leading "all" row, keeps one selected row, and
 * reports selection changes to listener. Assigning items redraws the whole list. Adapter position
 * 0 is the all row, and position n maps to items[n-1]. Both view holders share selectedIndex. A
 * click on an unselected row refreshes the old and new rows, stores the new position, then calls
 * the listener. Binding marks the selected row and loads its active or inactive icon.
 */
package app.pickup2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BranchFilterItemBinding
import app.binding.BranchesMapFilterItemBinding
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import tech.renlerex.shopx.data.models.StoreCategory

class PickupFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ALL_ITEM = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Holds an adapter position, not a data index; it starts at 0, so the all row is selected
     * first.
     */
    private var selectedIndex = 0
    var items: List<StoreCategory>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null items gives no rows at all, not even the all row; an empty list gives only the all row
     * (count 1).
     */
    override fun getItemCount() = if (items != null)
        items!!.size + 1
    else
        0

    override fun getItemViewType(position: Int) = if (position == 0) TYPE_ALL_ITEM else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ALL_ITEM)
            AllItemViewHolder(BranchFilterItemBinding.inflate(inflater, parent, false))
        else
            FilterViewHolder(BranchesMapFilterItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ALL_ITEM)
            (holder as AllItemViewHolder).updateSelection()
        else {
            // Position 3 reads items[2]; the safe call skips binding while items is null.
            items?.get(position.toDataPosition())?.let { item ->
                (holder as FilterViewHolder).bind(item)
            }
        }
    }

    // The first row is the "all" item, so data positions are shifted by one
    private fun Int.toDataPosition() = this - 1

    interface OnFilterSelectedListener {
        fun onAllSelected()
        fun onFilterSelected(pickupMapFilter: StoreCategory)
    }

    var listener: OnFilterSelectedListener? = null

    inner class FilterViewHolder(private val binding: BranchesMapFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            setClickListener()
        }

        private fun setClickListener() {
            binding.root.setOnClickListener {
                // A click on the row that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (selectedIndex != adapterPosition) {
                    val activeFilter = items?.get(adapterPosition.toDataPosition()) ?: return@setOnClickListener
                    // The old row is notified before selectedIndex moves; both rows then rebind,
                    // and bind draws the old row inactive and the new row active.
                    notifyItemChanged(selectedIndex)
                    selectedIndex = adapterPosition
                    notifyItemChanged(adapterPosition)
                    listener?.onFilterSelected(activeFilter)
                }
            }
        }

        fun bind(pickupMapFilter: StoreCategory) {
            binding.label.text = CommonUtils.selectLocalizedText(pickupMapFilter.enName, pickupMapFilter.arName)

            // Selection is decided by comparing the stored adapter position with this holder's
            // current position.
            if (selectedIndex == adapterPosition)
                showActive(pickupMapFilter)
            else
                showInactive(pickupMapFilter)
        }

        private fun showActive(pickupMapFilter: StoreCategory) {
            binding.root.isSelected = true
            // The icon URL is a fixed base plus the image path; showActive and showInactive differ
            // only in which path they use.
            Glide.with(itemView)
                .load("https://api-core.example//" + pickupMapFilter.activeImage)
                .into(binding.icon)
        }

        private fun showInactive(pickupMapFilter: StoreCategory) {
            binding.root.isSelected = false
            Glide.with(itemView)
                .load("https://api-core.example//" + pickupMapFilter.inactiveImage)
                .into(binding.icon)
        }

    }

    inner class AllItemViewHolder(private val binding: BranchFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            setClickListener()
        }

        private fun setClickListener() {
            binding.root.setOnClickListener {
                if (selectedIndex != adapterPosition) {
                    notifyItemChanged(selectedIndex)
                    selectedIndex = adapterPosition
                    notifyItemChanged(adapterPosition)
                    listener?.onAllSelected()
                }
            }
        }

        fun updateSelection() {
            // The all row only toggles its selected state; it has no data to bind.
            binding.root.isSelected = selectedIndex == adapterPosition
        }

    }

}
