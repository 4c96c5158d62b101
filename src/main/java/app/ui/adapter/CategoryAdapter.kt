/*
 * Shows item categories as tappable chips, with the row at selectedPosition highlighted by grey_w
 * text, wider side padding and a rounded background, while the other rows get dark text, narrow
 * padding and no background. A tap reports the category and its position to categoryClickListener,
 * then moves the selection. updateSelection moves the selection from outside, and setCategories
 * resets it to the first row.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryCarouselBinding
import app.storelist.SelectableViewHolder
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.ItemCategory

class CategoryAdapter(
    val categoryClickListener: (ItemCategory, Int) -> Unit
) : RecyclerView.Adapter<SelectableViewHolder<ItemCategory>>() {
    /**
     * Nullable; its setter is private, so every change goes through setCategories, which also
     * resets the selection.
     */
    var categories: List<ItemCategory>? = mutableListOf()
        private set
    /**
     * Starts at 0, so the first category shows as selected; assigning it directly redraws nothing,
     * unlike updateSelection.
     */
    var selectedPosition = 0

    inner class CategoryViewHolder(
        private val binding: ItemCategoryCarouselBinding
    ) : SelectableViewHolder<ItemCategory>(binding.root) {

        override fun bind(item: ItemCategory, onItemSelected: (ItemCategory, Int) -> Unit) {
            binding.categoryText.text = CommonUtils.selectLocalizedText(item.enName, item.arName)

            val context = itemView.context
            // Selection is matched by adapter position, not by category, so after a list change
            // the highlight stays on the same index.
            if (selectedPosition == bindingAdapterPosition) {
                binding.categoryText.setTextColor(CommonUtils.getColor(context, R.color.grey_w))
                binding.categoryText.setPadding(
                    context.resources.getDimension(R.dimen._20px).toInt(),
                    context.resources.getDimension(R.dimen._10px).toInt(),
                    context.resources.getDimension(R.dimen._20px).toInt(),
                    context.resources.getDimension(R.dimen._10px).toInt()
                )
                binding.categoryText.background =
                    CommonUtils.getDrawable(context, R.drawable.rectangle_120radius_1c_round_corners)
            } else {
                binding.categoryText.setTextColor(CommonUtils.getColor(context, R.color._1c1c1e))
                binding.categoryText.setPadding(
                    context.resources.getDimension(R.dimen._4px).toInt(),
                    context.resources.getDimension(R.dimen._10px).toInt(),
                    context.resources.getDimension(R.dimen._4px).toInt(),
                    context.resources.getDimension(R.dimen._10px).toInt()
                )
                // Clearing the background matters because holders are recycled: a row that was
                // once selected would otherwise keep the rounded highlight.
                binding.categoryText.background = null
            }
            bindClickListener(item)
        }

        private fun bindClickListener(category: ItemCategory) {
            // Set anew on every bind, replacing the listener a recycled view had; the listener is
            // told first, then the selection moves.
            itemView.setOnClickListener { view: View? ->
                categoryClickListener(category, this.bindingAdapterPosition)
                val previousPosition: Int = selectedPosition
                selectedPosition = this.bindingAdapterPosition
                // Only the old and new rows rebind; tapping the row that is already selected
                // notifies that row twice.
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: SelectableViewHolder<ItemCategory>, position: Int) {
        // A null list, or a position at or past its size, leaves the holder as it was.
        if (categories != null && position < categories!!.size) {
            holder.bind(categories!![position], categoryClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder<ItemCategory> {
        val binding =
            ItemCategoryCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categories: List<ItemCategory>?) {
        this.categories = categories
        selectedPosition = 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    /**
     * For example, moving from 1 to 3 rebinds rows 1 and 3; categoryClickListener is not called
     * here.
     */
    fun updateSelection(selectedPosition: Int) {
        val previousPosition: Int = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(previousPosition)
        notifyItemChanged(this.selectedPosition)
    }
}
