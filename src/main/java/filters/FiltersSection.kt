/*
 * Shows a horizontal list of filters under an optional location header. The list starts with
 * placeholder items; once the view is attached it collects the paginated stores view model's UI
 * state and shows the loaded filters. A tapped filter goes back to that same view model through
 * selectFilter. That view model is looked up through the store owner of EntryPointsViewModel,
 * which is in turn found in the view tree.
 */
package filters

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FiltersBinding
import app.entrypoints5.EntryPointsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.entrypoints.EntryPointsPaginatedStoresViewModel
import app.entrypoints.FilterItemUiModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseCustomView
import viewmodel.fragmentOrActivityViewModel

class FiltersSection(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCustomView(context, attrs) {

    private val binding = FiltersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so the view-tree lookup is deferred until first use; the !! throws if no
     * ViewModelStoreOwner is found above this view.
     */
    private val entryPointsViewModel by lazy {
        this.findViewTreeViewModelStoreOwner()!!
            .fragmentOrActivityViewModel<EntryPointsViewModel>(this)
    }

    private val filtersAdapter = FilterAdapter { filterItem ->
        getViewModel().selectFilter(filterItem)
    }

    /**
     * Resolved again on every call rather than cached.
     */
    private fun getViewModel(): EntryPointsPaginatedStoresViewModel {
        return entryPointsViewModel.getViewModelStoreOwner().fragmentOrActivityViewModel(this)
    }

    init {
        binding.filtersRecycler.apply {
            setVeilLayout(R.layout.filter_item_shimmer, true)
            adapter = filtersAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Five placeholder items stand in until setFiltersList calls unVeil.
            addVeiledItems(5)
            recyclerView.isNestedScrollingEnabled = false
            veiledRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun setFiltersList(filters: List<FilterItemUiModel>?) {
        // Called on both success and load error, so the placeholders are always removed before the
        // list is replaced.
        binding.filtersRecycler.unVeil()
        filtersAdapter.submitList(filters)
    }

    fun showLocation(location: Location?) {
        binding.headerView.visibility = View.VISIBLE
        binding.headerView.currentLocation = location
    }

    override fun onAttached() {
        // The coroutine runs in the parent view lifecycle owner's scope, so collection stops when
        // that lifecycle is destroyed.
        parentViewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of an older state when a newer one
            // arrives.
            getViewModel().uiStateFlow.collectLatest {
                // A load error takes priority and submits null. A state that is still loading
                // changes nothing. A state that is neither loading nor a success also changes
                // nothing.
                when {
                    it.isLoadError -> {
                        setFiltersList(null)
                    }

                    !it.isLoading -> {
                        if (it.isSuccess) {
                            setFiltersList(it.filters)
                        }
                    }
                }
            }
        }
    }
}
