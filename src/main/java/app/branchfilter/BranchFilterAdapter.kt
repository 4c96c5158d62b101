/*
 * Binds a list of pick-up filters in which one position is tracked as selected. getItemViewType
 * maps each model subtype to a layout id, createBinding inflates the matching binding for that id,
 * and bind fills the row and wires its click. A tap on an unselected row moves the selection,
 * redraws the old and new rows and reports the item through onFilterClicked.
 */
package app.branchfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.BranchFilterItemBinding
import app.binding.BranchesMapFilterItemBinding
import com.bumptech.glide.Glide
import pickupmap.presentation.PickUpFilterUiModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter

class BranchFilterAdapter(
    private val onFilterClicked: (PickUpFilterUiModel) -> Unit,
) : BaseBindingAdapter<PickUpFilterUiModel>() {

    /*--------------------------------------------------
    Properties
    --------------------------------------------------*/
    private var selectedPosition = 0

    /*--------------------------------------------------
    On Item Event
    --------------------------------------------------*/
    @Suppress("UNUSED_PARAMETER")
    private fun onItemClicked(
        position: Int,
        item: PickUpFilterUiModel,
        view: View,
    ) {
        // Tapping the row that is already selected does nothing and does not call onFilterClicked.
        // Example: selection is 0 and row 2 is tapped, so row 0 is redrawn unselected, the index
        // becomes 2, row 2 is redrawn selected, then the callback fires.
        if (selectedPosition != position) {
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(selectedPosition)
            onFilterClicked(item)
        }
    }

    /*--------------------------------------------------
    Bind
    --------------------------------------------------*/
    override fun bind(
        binding: ViewDataBinding,
        position: Int,
    ) {
        val item = getItem(position)

        // The all-filter row has no per-item content to fill; only item filters get an icon and a
        // label.
        when (item) {
            is PickUpFilterUiModel.AllFilterUiModel ->

                Unit

            is PickUpFilterUiModel.ItemFilterItemUiModel -> bindItem(binding as BranchesMapFilterItemBinding, item, position)
        }

        binding.root.setOnClickListener { onItemClicked(position, item, it) }
        binding.root.isSelected = selectedPosition == position
    }

    private fun bindItem(binding: BranchesMapFilterItemBinding, item: PickUpFilterUiModel.ItemFilterItemUiModel, position: Int) {
        val isActive = selectedPosition == position
        // The icon URL depends on the selection, which is why onItemClicked must notify both the
        // old and new rows.
        Glide.with(binding.root).load(
            when {
                isActive -> item.activeImgUrl
                else -> item.inactiveImgUrl
            },
        ).into(binding.icon)

        binding.label.text = item.title.resolve(binding.root.context)
    }

    /*--------------------------------------------------
    Create
    --------------------------------------------------*/
    override fun createBinding(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        // The layout ids come from getItemViewType; an id outside these two throws.
        return when (layoutId) {
            R.layout.list_item_branches_map_filter_all -> BranchFilterItemBinding.inflate(inflater, parent, false)

            R.layout.list_item_branches_map_filter -> BranchesMapFilterItemBinding.inflate(inflater, parent, false)

            else -> throw IllegalStateException("Not supported viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is PickUpFilterUiModel.AllFilterUiModel -> R.layout.list_item_branches_map_filter_all
            is PickUpFilterUiModel.ItemFilterItemUiModel -> R.layout.list_item_branches_map_filter
        }
    }
}
