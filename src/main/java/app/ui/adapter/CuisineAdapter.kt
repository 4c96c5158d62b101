/*
 * Lists SelectableItem entries as rows with a name, a checkbox and a divider. Each bind sets the
 * checkbox from membership in selectedCategoriesIds and attaches a click listener. A click flips
 * the checkbox on screen and hands the item to onCategorySelected. Neither list is changed here.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CuisineListItemBinding
import tech.renlerex.shopx.data.models.SelectableItem

class CuisineAdapter(
    private val categories: ArrayList<SelectableItem>,
    private val onCategorySelected: (SelectableItem) -> Unit,
    private val selectedCategoriesIds: ArrayList<SelectableItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns CategoryViewHolder, so this cast holds for every
        // holder passed back.
        val vh = holder as CategoryViewHolder
        vh.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CuisineListItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryViewHolder(private val binding: CuisineListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        private fun setClickListener(storeCategory: SelectableItem) {
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                onCategoryClicked(
                    this,
                    this@CuisineAdapter,
                    storeCategory,
                    it
                )
            }
        }

        private fun onCategoryClicked(
            holder: CategoryViewHolder,
            adapter: CuisineAdapter,
            storeCategory: SelectableItem,
            view: View,
        ) {
            val checkbox = holder.binding.checkbox
            // Only the view's state flips here. selectedCategoriesIds is untouched, and the next
            // bind resets the checkbox from that list.
            checkbox.isActivated = !checkbox.isActivated
            adapter.onCategorySelected(storeCategory)
        }

        private fun updateDividerVisibility() {
            // With 5 categories, the row at position 4 hides its divider and rows 0 to 3 show it.
            if (bindingAdapterPosition == categories.size -1){
                binding.dividerLine.visibility = View.GONE
            }else{
                binding.dividerLine.visibility = View.VISIBLE
            }
        }

        fun bind(
            storeCategory: SelectableItem
        ) {
            binding.cuisineName.text = storeCategory.localizedName
            // Membership is decided by contains, so it relies on SelectableItem's equals.
            binding.checkbox.isActivated = selectedCategoriesIds.contains(storeCategory)
            setClickListener(storeCategory)
            updateDividerVisibility()
        }
    }
}
