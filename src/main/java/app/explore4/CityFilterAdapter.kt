/*
 * Shows government items as city filter rows, labelled with the Arabic or English name according
 * to the app language. Selected rows get a cream background and bold font; other rows get grey and
 * regular. createBinding inflates the single row layout, and bind fills the row in. A tap hands
 * the item to the CityFilterListener and then rebinds that row.
 */
package app.explore4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.binding.ItemCityFilterBinding
import app.explore2.GovernmentItemUiModel
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter

class CityFilterAdapter(private val governmentHandler: CityFilterListener) :
    BaseBindingAdapter<GovernmentItemUiModel>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            R.layout.item_city_filter -> {
                ItemCityFilterBinding.inflate(inflater, parent, false)
            }

            else -> throw IllegalStateException("Not supported viewType")
        }
    }

    /**
     * The layout id doubles as the view type so createBinding can switch on it directly. Every
     * position returns the same id, so only the item_city_filter branch is taken.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_city_filter
    }

    override fun bind(dataBinding: ViewDataBinding, position: Int) {

        val data = getItem(position)
        // Text and style are set only when an item exists at this position, but the click listener
        // below is attached either way.
        data?.let { bind(dataBinding as ItemCityFilterBinding, it) }

        // The listener is set again on every bind, so a recycled view always reports the item and
        // position it was last bound to.
        dataBinding.root.setOnClickListener {
            onItemClick(data, position)
        }
    }

    private fun bind(
        binding: ItemCityFilterBinding,
        data: GovernmentItemUiModel
    ) {
        // The language is checked on each bind, so a language change shows up as rows are rebound.
        val isArabic = CommonUtils.isArabic()
        binding.cityName.text = if (isArabic) data.arabicName else data.englishName
        applyItemStyle(binding, data)
    }

    private fun applyItemStyle(
        binding: ItemCityFilterBinding,
        data: GovernmentItemUiModel
    ) {
        // Both branches set the background and the typeface, so a recycled view never keeps the
        // previous item's look.
        if (data.isSelected) {
            binding.root.setBackgroundColor(
                ResourcesCompat.getColor(binding.root.resources, R.color.cream_light, null)
            )
            binding.cityName.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_bold)
        } else {
            binding.root.setBackgroundColor(
                ResourcesCompat.getColor(binding.root.resources, R.color.grey_w, null)
            )
            binding.cityName.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
        }
    }

    private fun onItemClick(
        data: GovernmentItemUiModel,
        position: Int
    ) {
        // The adapter never changes isSelected itself; the rebind on the next line shows whatever
        // state the listener has left in data.
        governmentHandler.onCitySelected(data)
        notifyItemChanged(position) // refresh styles
    }
}
