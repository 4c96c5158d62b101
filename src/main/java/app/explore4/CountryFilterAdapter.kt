/*
 * Binds the rows of a country filter list, each showing a localized name, a flag, and a bold,
 * cream-backed highlight when the item is selected. selectedPosition tracks the highlighted row:
 * getItemViewType refreshes it from each item's isSelected flag as rows are laid out. A click
 * reports the country to CountryHandler and redraws both the old row and the new row.
 */
package app.explore4

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.CountryFilterItemBinding
import app.explore2.CountryItemUiModel
import app.flags.CountryFlags
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter
import java.util.Locale

class CountryFilterAdapter(private val countryHandler: CountryHandler) :
    BaseBindingAdapter<CountryItemUiModel>() {

    /**
     * Row redrawn on the first click if getItemViewType has not yet seen a selected item.
     */
    private var selectedPosition = 1

    private fun onItemClick(item: CountryItemUiModel, position: Int, view: View) {
        countryHandler.onCountrySelected(item)
        // The previous row is redrawn before selectedPosition moves, so both rows rebind. Their
        // look still comes from each item's isSelected, which this method does not set.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    private fun bindFlag(binding: CountryFilterItemBinding, item: CountryItemUiModel) {
        // Any failure in the flag lookup hides the icon instead of failing the whole bind. The
        // message is logged at debug level.
        try {
            val drawable = CountryFlags.getFlag(
                binding.root.context,
                item.ISOCode?.toLowerCase(Locale.ROOT)
            )
            binding.countryIcon.setImageDrawable(drawable)
            binding.countryIcon.setVisible()
        } catch (e: Exception) {
            e.message?.let {
                Log.d("CountryAdapter", it)
            }
            binding.countryIcon.setGone()
        }
    }

    private fun bindSelection(binding: CountryFilterItemBinding, item: CountryItemUiModel) {
        if (item.isSelected) {
            binding.root.setBackgroundColor(
                ResourcesCompat.getColor(binding.root.resources, R.color.cream_light, null)
            )
            binding.countryName.typeface =
                ResourcesCompat.getFont(binding.root.context, R.font.font_bold)

        } else {
            binding.root.setBackgroundColor(
                ResourcesCompat.getColor(binding.root.resources, R.color.grey_w, null)
            )
            binding.countryName.typeface =
                ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
        }
    }

    private fun bindItem(binding: CountryFilterItemBinding, item: CountryItemUiModel) {
        binding.countryName.text =
            if (CommonUtils.isArabic()) item.arabicName else item.englishName
        bindSelection(binding, item)
        bindFlag(binding, item)
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val item = getItem(position)
        if (item != null) {
            bindItem(binding as CountryFilterItemBinding, item)
        }
        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound.
        binding.root.setOnClickListener { view -> this.onItemClick(item, position, view) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only item_country_filter is created, which matches getItemViewType. Any other view
            // type throws IllegalStateException through error.
            R.layout.item_country_filter -> CountryFilterItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            else -> error("Not supported viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This has a side effect: RecyclerView calls it before binding, so every selected item it
        // passes through records its row as selectedPosition.
        if (getItem(position).isSelected)
            selectedPosition = position
        return R.layout.item_country_filter
    }
}
