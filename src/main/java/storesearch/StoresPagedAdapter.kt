package storesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.StoreListItemBinding
import app.pickup.HomeListUiModel
import pickup.branches.StoreListAdapter
import tech.renlerex.shopx.R

/**
 * Paged stores found by the store search. Every row is a store_list_item; onStoreClick runs
 * before the tapped store's branches screen opens.
 */
class StoresPagedAdapter(
    isFeatureEnabled: Boolean,
    onStoreClick: (HomeListUiModel.ItemUiModel) -> Unit,
) : StoreListAdapter<HomeListUiModel.ItemUiModel>(isFeatureEnabled, onStoreClick) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val item = getItem(position) ?: return
        bindItem(binding as StoreListItemBinding, item, position)
    }

    override fun getItemViewType(position: Int): Int = R.layout.store_list_item

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        StoreListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
