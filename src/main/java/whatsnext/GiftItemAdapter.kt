/*
 * Binds paged store items into full-width store rows and forwards row taps to the callback given
 * at construction. The base paging adapter creates rows through inflateBinding and fills them
 * through bindItem.
 */
package whatsnext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.StoreFullWidthBinding
import app.model.StoreUiModel
import tech.renlerex.shopx.base.view.BasePagingBindingAdapter

class GiftItemAdapter(private val onItemClick: (item: StoreUiModel) -> Unit) :
    BasePagingBindingAdapter<StoreUiModel>() {

    private fun onItemClicked(item: StoreUiModel) {
        onItemClick(item)
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val item = getItem(position)
        // Null items, such as paging placeholders, are left unbound and without a click listener.
        item?.run {
            // The cast holds because inflateBinding only ever creates this binding type.
            val mHolder = binding as StoreFullWidthBinding
            mHolder.setViewState(this)
            // Set again on each bind so a recycled row reports the item now shown.
            mHolder.root.setOnClickListener { onItemClicked(item) }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return StoreFullWidthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
