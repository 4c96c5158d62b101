/*
 * Shows filter items as rows and reports a tap on one to the callback given to the constructor,
 * then logs an analytics event. createBinding inflates each row's binding, and bindItem fills it
 * with the item at its position. bindItem also attaches a click listener that holds that item.
 */
package filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsClient
import app.binding.FilterItemBinding
import app.entrypoints.FilterItemUiModel
import tech.renlerex.shopx.base.view.BaseBindingAdapter

class FilterAdapter(
    private val onFilterSelected: (filter: FilterItemUiModel) -> Unit
) : BaseBindingAdapter<FilterItemUiModel>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): FilterItemBinding {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        // Only a FilterItemBinding is filled; any other binding type is left unbound and gets no
        // click listener.
        if (binding is FilterItemBinding) {
            val filterItem = getItem(position)

            binding.setFilter(filterItem)

            // The listener holds the item from this bind, so each rebind replaces it with the item
            // at the new position.
            binding.root.setOnClickListener {
                onFilterSelected.invoke(filterItem)
                trackFilterSelection(filterItem.key)
            }
        }
    }

    private fun trackFilterSelection(key: String?) {
        // Any key other than this constant is logged, including a null key, since null !=
        // "all_restaurants_filter".
        if (key != "all_restaurants_filter") {
            AnalyticsClient.getInstance().logEvent("Switched filter")
        }
    }

}
