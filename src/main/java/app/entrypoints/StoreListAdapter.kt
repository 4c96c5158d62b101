/*
 * Paging adapter that shows StoreUiModel items as full-width store rows and passes row taps to
 * onItemClick. inflateBinding creates each row and attaches its click handler, and bindItem fills
 * the row. withShimmer wraps the adapter in a ConcatAdapter that switches between shimmer
 * placeholders and the real list as the refresh state changes.
 */
package app.entrypoints

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.ItemEntryPointsFullWidthStoreBinding
import app.model.StoreUiModel
import tech.renlerex.shopx.base.view.BasePagingBindingAdapter

class StoreListAdapter(
    private val onItemClick: (StoreUiModel) -> Unit,
) : BasePagingBindingAdapter<StoreUiModel>() {

    /**
     * Created from the first parent's context and reused for every later row.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun bindItem(
        binding1: ViewDataBinding,
        position: Int
    ) {
        val item = getItem(position)
        // Paging returns null for placeholder positions, and those rows are left unbound.
        if (item == null) {
            Log.e(TAG, "Null item at position: $position")
            return
        }
        // The cast holds because inflateBinding only ever creates this binding type.
        val binding = binding1 as ItemEntryPointsFullWidthStoreBinding
        binding.fullWidthStore.store = item
    }

    override fun inflateBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemEntryPointsFullWidthStoreBinding {
        if (!::layoutInflater.isInitialized) {
            layoutInflater =
                LayoutInflater.from(parent.context)
        }
        val binding = ItemEntryPointsFullWidthStoreBinding.inflate(layoutInflater, parent, false)
        // The handler reads the store from the binding at tap time, so a recycled row reports the
        // item it currently shows.
        binding.root.setOnClickListener { v -> handleClick(binding, this, v) }
        return binding
    }

    /**
     * Combines the shimmer adapter with this adapter. The shimmer adapter follows the
     * observed load state, and this adapter is attached only while that state is a [LoadState.NotLoading].
     */
    fun withShimmer(shimmerAdapter: LoadStateAdapter<*>): ConcatAdapter {
        val adapters = ConcatAdapter()
        adapters.addAdapter(shimmerAdapter)
        // Each call registers one more listener. For example, a refresh in the Loading state
        // removes the list so only the shimmer shows, and NotLoading adds the list back after the
        // shimmer.
        addLoadStateListener { states ->
            shimmerAdapter.loadState = states.refresh
            if (states.refresh is LoadState.NotLoading) {
                adapters.addAdapter(this@StoreListAdapter)
            } else {
                adapters.removeAdapter(this@StoreListAdapter)
            }
        }
        return adapters
    }

    private fun handleClick(
        binding: ItemEntryPointsFullWidthStoreBinding,
        adapter : StoreListAdapter, v : View
    ) {
        // Taps on a row whose store was never set are ignored.
        val item: StoreUiModel = binding.fullWidthStore.store ?: return
        adapter.onItemClick( item)
    }

    companion object {
        private val TAG = StoreListAdapter::class.simpleName
    }
}
