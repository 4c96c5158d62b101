/*
 * Displays paged store UI items in ApplicablePromoRestaurantsItemBinding rows and passes the
 * tapped row's item to the onItemClick callback given at construction. inflateBinding creates each
 * row's binding, and bindItem fills it and sets its click listener.
 */
package invite.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.ApplicablePromoRestaurantsItemBinding
import app.store.ui.CountState.StoreUiModel as Item
import tech.renlerex.shopx.base.view.BasePagingBindingAdapter

class ClickableItemAdapter(private val onItemClick: (Item) -> Unit) : BasePagingBindingAdapter<Item>() {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        // A null item leaves the row unbound and without a listener.
        val item = getItem(position) ?: return
        (binding as ApplicablePromoRestaurantsItemBinding).apply {
            setPromo(item)
            // The listener is replaced on every bind so that a reused row reports its current
            // item.
            root.setOnClickListener {
                handleItemClick(item, it)
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return ApplicablePromoRestaurantsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    /**
     * The clicked view is unused; only the item is forwarded.
     */
    private fun handleItemClick(item: Item, view: View) {
        onItemClick(item)
    }
}
