package storesearch

import android.content.Intent
import android.location.Location
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.ReplyDetailBinding
import app.util2.getCountryCodeFromLocation
import extensions.observeLoadState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.recentsearch.RecentSearchAdapter
import search.state.NewSearchStoresViewModel
import search.state.SearchState
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationFragment
import tech.renlerex.shopx.base.view.RetryLoadStateAdapter
import app.analytics.KeyboardUtils
import app.analytics.setGone
import app.analytics.setVisible

class SearchStoresFragment : BaseLocationFragment<ReplyDetailBinding, SearchState, NewSearchStoresViewModel>() {

    companion object {
        private val TAG: String? = SearchStoresFragment::class.simpleName

        fun createFragment(): SearchStoresFragment {
            return SearchStoresFragment()
        }
    }

    /**
     * The lambda reads storesPagedAdapter only when a retry is triggered, which happens after
     * setupStoresList has assigned it.
     */
    private val retryHandler = RetryLoadStateAdapter { storesPagedAdapter.refresh() }
    private lateinit var storesPagedAdapter: StoresPagedAdapter
    private lateinit var recentSearchAdapter: RecentSearchAdapter

    override fun createViewModel(): NewSearchStoresViewModel {
        return getViewModel<NewSearchStoresViewModel>()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_search_stores
    }

    /**
     * setupViews must run first: observeData reads the lateinit storesPagedAdapter, and reading it
     * before setupStoresList assigns it throws UninitializedPropertyAccessException.
     */
    override fun onViewReady() {
        super.onViewReady()
        setupViews()
        observeData()
    }

    override fun onViewShown() {
        super.onViewShown()
        startLocationTracking()
    }

    override fun onLocationFailed(type: Int) {
        Log.d(TAG, "onLocationFailed - type = $type")
        viewModel.showLocationDialog()
    }

    override fun onGetLocation(location: Location) {
        // No additional handling needed here
    }

    override fun handleUiState(uiState: SearchState) {
        when (uiState) {
            is SearchState.NoLocation -> resetAndShowSearching()
            is SearchState.EmptySearchInput -> handleRecentSearchState(uiState)
            is SearchState.SearchQuery -> handleSearchResultState(uiState)
        }
    }

    private fun resetAndShowSearching() {
        resetViews()
        showSearchInProgress()
        hideKeyboard()
    }

    private fun showSearchInput() = with(binding) {
        etSearch.isEnabled = true
        infoGroup.isVisible = true
        includedLayout.noLocationView.isVisible = false
    }

    private fun showSearchInProgress() = with(binding) {
        // While there is no location, input is disabled and the no-location view with its settings
        // button is shown instead.
        etSearch.isEnabled = false
        infoGroup.isVisible = false
        includedLayout.noLocationView.isVisible = true
    }

    private fun observeData() {
        // Collect the paged data from the ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer paging data arrives. Null is
            // skipped until the ViewModel has something to page.
            viewModel.pagingData.filterNotNull().collectLatest { pagingData ->
                // Submit the data to the adapter
                storesPagedAdapter.submitData(pagingData)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userLocation.collect {
                // This runs in the fragment's lifecycleScope, not the view's, so a country lookup
                // already started keeps running after the view is destroyed. Each emitted location
                // starts its own lookup, and a later emission does not cancel an earlier one.
                lifecycleScope.launch {
                    it?.let { latLng ->
                        val country = requireContext().getCountryCodeFromLocation(latLng)
                        viewModel.updateLocation(latLng, country)
                    }
                }
            }
        }

        // Observe the adapter's load states
        storesPagedAdapter.observeLoadState(
            isSwipeRefresh = false,
            loadingState = { viewModel.setLoading() },
            contentState = { viewModel.toggleSearchMode() },
            errorState = { viewModel.showError(it) },
            emptyState = { viewModel.showEmptyState() }
        )
    }

    private fun setupSearchInput() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    when {
                        it.isEmpty() -> {
                            binding.typeIcon.setGone()
                            viewModel.clearRecentSearches()
                        }

                        else -> {
                            val input = it.trim().toString()
                            // Whitespace-only input leaves the current query unchanged, but the
                            // icon is still shown below.
                            if (input.isNotEmpty()) {
                                viewModel.updateQuery(input)
                            }
                            binding.typeIcon.setVisible()
                        }
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        binding.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            onEditorAction(textView, actionId, keyEvent)
        }

        binding.typeIcon.setOnClickListener { view ->
            onSearchButtonClick(view)
        }
    }

    private fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // submit if query is not blank
            if (binding.etSearch.text.toString().isNotBlank()) {
                viewModel.submitSearch()
                hideKeyboard()
            }
        }
        // Returning false lets the default editor-action handling run as well. A blank query is
        // ignored and the keyboard stays open.
        return false
    }

    private fun onSearchButtonClick(view: View) {
        viewModel.clearRecentSearches()
    }

    private fun focusSearchInput() {
        binding.etSearch.requestFocus()
        KeyboardUtils.showKeyboard(activity, binding.etSearch)
    }

    private fun handleRecentSearchState(uiState: SearchState.EmptySearchInput) = with(binding) {
        resetViews()
        // Clearing the text fires the watcher's empty branch, which hides typeIcon and calls
        // clearRecentSearches.
        etSearch.text.clear()
        focusSearchInput()
        if (uiState.hasRecentSearches) {
            // This relies on hasRecentSearches implying a non-null list. A null list here throws.
            recentSearchAdapter.setRecentSearches(uiState.recentSearchList!!)
            statusGroup.setVisible()
        } else {
            infoGroup.setVisible()
        }
    }

    private fun handleSearchResultState(uiState: SearchState.SearchQuery) = with(binding) {
        // Each state starts from resetViews (stateful content shown, input enabled, all groups
        // hidden), so the branches below only turn views on or off relative to that baseline.
        resetViews()
        when {
            // loading state
            uiState.isLoading -> {
                showLoading(stateful)
            }
            // error state
            uiState.isLoadError -> {
                showError(stateful, getString(R.string.error_occurred_try_again)) {
                    storesPagedAdapter.refresh()
                }
            }
            else -> showContent(stateful)
        }

        // An empty result shows only expirableGroup. The list and the other groups stay hidden
        // from resetViews.
        if (uiState.isSearchResultEmpty) {
            // show empty state on screen
            expirableGroup.setVisible()
        } else {
            // Before the first page has loaded, every result view is hidden and replyText is
            // emptied, so no stale text is left behind.
            if (!uiState.isInitialPageLoadSuccess) {
                messagesList.setGone()
                infoGroup.setGone()
                statusGroup.setGone()
                replyText.text = ""
                replyText.setGone()
                nonRedeemableGroup.setGone()
                expirableGroup.setGone()
            } else {
                // success result
                messagesList.setVisible()
                infoGroup.setGone()
                statusGroup.setGone()
                expirableGroup.setGone()
                // If nothing was found, the not-found group replaces the "searching for" line.
                if (uiState.isSearchNotFound) {
                    replyText.text = ""
                    replyText.setGone()
                    nonRedeemableGroup.setVisible()
                } else {
                    replyText.text = getString(R.string.searching_for_x, uiState.searchInput)
                    replyText.setVisible()
                    nonRedeemableGroup.setGone()
                }
            }
        }
    }


    private fun resetViews() = with(binding) {
        showContent(stateful)
        showSearchInput()
        messagesList.setGone()
        infoGroup.setGone()
        statusGroup.setGone()
        replyText.setGone()
        nonRedeemableGroup.setGone()
        expirableGroup.setGone()
    }

    private fun openLocationSettings() {
        activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun setupRecentSearches() {
        recentSearchAdapter = RecentSearchAdapter()
        recentSearchAdapter.setOnRecentSearchClickListener(object :
            RecentSearchAdapter.RecentSearchClickListener {
            override fun onRecentSearchSelected(recentSearch: String) {
                viewModel.addRecentSearch(recentSearch)
            }

            override fun onRecentSearchDeleted(recentSearch: String) {
                binding.etSearch.setText(recentSearch)
                // This moves the cursor to the end of the inserted text.
                binding.etSearch.setSelection(binding.etSearch.text.toString().length)
                hideKeyboard()
            }
        })
        binding.repliesList.adapter = recentSearchAdapter
    }

    private fun setupStoresList() {
        binding.messagesList.setHasFixedSize(true)

        // isFeatureEnabled is read once, when the list is set up. A later change only takes effect
        // after the view is rebuilt.
        storesPagedAdapter = StoresPagedAdapter(
            isFeatureEnabled = viewModel.isFeatureEnabled(),
            onStoreClick = { viewModel.onSearchDismissed() }
        )
        // The footer's retry goes through retryHandler, which refreshes the whole adapter.
        binding.messagesList.adapter = storesPagedAdapter.withLoadStateFooter(retryHandler)
    }

    private fun setupViews() {
        setupLocationButton()
        binding.actionButton.setOnClickListener { onBackClicked() }
        setupSearchInput()
        // This must come before observeData (see onViewReady).
        setupStoresList()
        setupRecentSearches()
    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    private fun setupLocationButton() {
        binding.includedLayout.enableLocationButton.setOnClickListener {
            openLocationSettings()
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity, binding.etSearch)
    }
}
