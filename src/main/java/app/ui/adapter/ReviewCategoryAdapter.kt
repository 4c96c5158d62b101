/*
 * Shows review categories as icons with localized names, sized from the screen width passed in.
 * selectedStates holds one dim flag per category, where true means dimmed. selectCategory dims
 * every other item and undims the chosen one, clearSelection undims all, and both redraw every
 * row. A tap on a row only reports the category and position to the ReviewCategoryListener; the
 * dim state changes only through those two methods.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewCategoryListItemBinding
import app.callbacks.ReviewCategoryListener
import com.bumptech.glide.Glide
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.ReviewCategory
import app.util2.CommonUtils

class ReviewCategoryAdapter(
    private val reviewCategories: List<ReviewCategory>,
    private val clickListener: ReviewCategoryListener,
    private val screenWidth: Int
) : RecyclerView.Adapter<ReviewCategoryAdapter.ReviewCategoryViewHolder>() {

    /**
     * Has the same length and order as reviewCategories, which is fixed at construction, so one
     * index addresses both.
     */
    private val selectedStates = mutableListOf<Boolean>()
    /**
     * -1 means nothing has been selected since construction or since the last clearSelection.
     */
    private var selectedIndex = -1

    init {
        for (i in reviewCategories.indices) {
            selectedStates.add(false) // All items start undimmed
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectCategory(position: Int) {
        // Update the selection state: previous item will be true (not selected), clicked item will be false (selected)
        if (selectedIndex == -1) {
            // On the first selection every item is dimmed at once; later selections only need to
            // re-dim the previous item. Example: with 4 items, selecting 2 gives
            // [true,true,false,true], and then selecting 0 gives [false,true,true,true].
            for (i in reviewCategories.indices) {
                selectedStates[i] = true
            }
        } else {
            selectedStates[selectedIndex] = true // Set previously selected item to true (not selected)
        }
        selectedStates[position] = false // Set clicked item to false (selected)
        selectedIndex = position
        notifyDataSetChanged() // Notify all items to refresh and redraw
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ReviewCategoryViewHolder {
        val binding: ReviewCategoryListItemBinding =
            ReviewCategoryListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

        // Calculate margin
        val itemWidth = (0.14 * screenWidth).toInt() // Calculate item width based on screen width
        // Spreads the width left over by four items across eight side margins, then subtracts 8
        // px. Example: screenWidth 1080 gives itemWidth 151 and margin (1080 - 604) / 8 - 8 = 51,
        // using integer division.
        val margin = (screenWidth - (4 * itemWidth)) / (2 * 4) - 8 // Calculate margin

        // The cast relies on the root carrying RecyclerView.LayoutParams, which the parent
        // supplies because inflate is given the parent with attachToRoot false.
        val params: ViewGroup.MarginLayoutParams =
            binding.getRoot().getLayoutParams() as RecyclerView.LayoutParams
        params.setMargins(margin, 0, margin, 0)

        binding.getRoot().setLayoutParams(params)

        return ReviewCategoryViewHolder(binding, itemWidth)
    }

    override fun onBindViewHolder(reviewCategoryViewHolder: ReviewCategoryViewHolder, i: Int) {
        reviewCategoryViewHolder.bind(reviewCategories[i], i)
    }

    override fun getItemCount(): Int {
        return reviewCategories.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        for (i in selectedStates.indices) {
            selectedStates[i] = false
        }
        selectedIndex = -1
        notifyDataSetChanged()
    }

    inner class ReviewCategoryViewHolder(
        private val binding: ReviewCategoryListItemBinding,
        dimenSize: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set the layout width and height for the category icon
            val params = LinearLayout.LayoutParams(
                dimenSize,
                dimenSize
            )  // Use the dynamic size
            // Makes the icon a square whose side is the itemWidth computed in onCreateViewHolder.
            binding.civReviewCategoryIcon.setLayoutParams(params)
            itemView.setOnClickListener { v: View? ->
                onCategoryClick(
                    this,
                    this@ReviewCategoryAdapter,
                    v
                )
            }
        }

        private fun onCategoryClick(
            holder: ReviewCategoryViewHolder,
            recyclerViewAdapter: ReviewCategoryAdapter,
            view: View?
        ) {
            val position = holder.getBindingAdapterPosition()

            // Skips NO_POSITION (-1), which marks rows being removed, and any position past the
            // end of the list.
            if (position > RecyclerView.NO_POSITION) {
                if (position < reviewCategories.size) {
                    clickListener.onCategorySelected(reviewCategories[position], position)
                }
            }
        }

        private fun dimCard() {
            binding.civReviewCategoryIcon.alpha = 0.5f
            binding.tvReviewCategoryName.alpha = 0.5f
        }

        private fun restoreCard() {
            binding.civReviewCategoryIcon.alpha = 1.0f
            binding.tvReviewCategoryName.alpha = 1.0f
        }

        fun bind(reviewCategory: ReviewCategory, i: Int) {
            // Builds the icon URL from a fixed base address plus reviewCategory.image, and shows
            // ic_no_photo while loading and on failure.
            Glide
                .with(itemView)
                .load("https://api-core.rewards.example//" + reviewCategory.image)
                .placeholder(R.drawable.ic_no_photo)
                .error(R.drawable.ic_no_photo)
                .into(binding.civReviewCategoryIcon)
            if (CommonUtils.isArabic()) {
                binding.tvReviewCategoryName.setText(reviewCategory.arName)
            } else {
                binding.tvReviewCategoryName.setText(reviewCategory.enName)
            }

            // Dim or restore the item based on its state flag
            if (i < selectedStates.size && selectedStates[i]) {
                dimCard()
            } else {
                // Alpha is reset to 1.0 because holders are recycled; a row that was dimmed would
                // otherwise keep 0.5 when rebound to an undimmed item.
                restoreCard()
            }
        }
    }
}
