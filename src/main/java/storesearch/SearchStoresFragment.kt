/*
 * Runs a store search screen that turns each SearchState from the view model into view visibility,
 * feeds paged store results into a list, and passes typed text, keyboard actions and recent-search
 * taps back to the view model. Control goes in a loop: input and adapter load states call view
 * model methods, and the view model emits new states that come back through renderState. Each
 * state handler first restores the resetViews baseline and then turns on the views it needs.
 * Locations from the view model's user-location flow are turned into a country code and passed
 * back through updateLocation.
 */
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
import tech.renlerex.shopx.base.view.LoadStateAdapter
import app.analytics.KeyboardUtils
import app.analytics.setGone
import app.analytics.setVisible

class SearchStoresFragment : BaseLocationFragment<ReplyDetailBinding, SearchState, NewSearchStoresViewModel>() {

    companion object {
        /**
         * simpleName can be null, so the tag is nullable; it is used only for logging.
         */
        private val TAG: String? = SearchStoresFragment::class.simpleName

        fun createFragment(): SearchStoresFragment {
            return SearchStoresFragment()
        }
    }

    /**
     * The lambda reads storesPagedAdapter only when a retry fires, which happens after
     * setupStoresList has assigned it.
     */
    private val retryHandler = LoadStateAdapter { storesPagedAdapter.refresh() }
    /**
     * Assigned in setupStoresList. Reading it before setupViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storesPagedAdapter: StoresPagedAdapter
    private lateinit var recentSearchAdapter: RecentSearchAdapter

    /**
     * Koin's getViewModel resolves the view model scoped to this fragment.
     */
    override fun createViewModel(): NewSearchStoresViewModel {
        return getViewModel<NewSearchStoresViewModel>()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_search_stores
    }

    /**
     * The order is required: setupViews creates the adapters that observeData then reads.
     */
    override fun initViews() {
        super.initViews()
        setupViews()
        observeData()
    }

    /**
     * Location results come back through onLocationFailed or onGetLocation.
     */
    override fun onActive() {
        super.onActive()
        startLocationTracking()
    }

    /**
     * Every failure type is handled the same way: the type is logged and the view model is asked
     * to show its location dialog.
     */
    override fun onLocationFailed(type: Int) {
        Log.d(TAG, "onLocationFailed - type = $type")
        viewModel.showLocationDialog()
    }

    override fun onGetLocation(location: Location) {
        // No additional handling needed here
    }

    /**
     * Each state type goes to one handler, and every handler starts by calling resetViews.
     */
    override fun renderState(uiState: SearchState) {
        when (uiState) {
            is SearchState.NoLocation -> resetAndShowSearching()
            is SearchState.EmptySearchInput -> handleRecentSearchState(uiState)
            is SearchState.SearchQuery -> handleSearchResultState(uiState)
        }
    }

    /**
     * With no location, the input is disabled, the toolbar content is shown and the keyboard is
     * closed, so the user cannot type a query.
     */
    private fun resetAndShowSearching() {
        resetViews()
        showSearchInProgress()
        hideKeyboard()
    }

    /**
     * This and showSearchInProgress set the same three views to opposite values.
     */
    private fun showSearchInput() = with(binding) {
        messageInput.isEnabled = true
        emptyGroup.isVisible = true
        defaultToolbar.contentLayout.isVisible = false
    }

    private fun showSearchInProgress() = with(binding) {
        messageInput.isEnabled = false
        emptyGroup.isVisible = false
        defaultToolbar.contentLayout.isVisible = true
    }

    private fun observeData() {
        // Collect the paged data from the ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull drops null emissions. collectLatest cancels a submitData still in
            // progress when newer paging data arrives. Both collectors run in the view lifecycle
            // scope, so they stop when the view is destroyed.
            viewModel.getPagingData().filterNotNull().collectLatest { pagingData ->
                // Submit the data to the adapter
                storesPagedAdapter.submitData(pagingData)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUserLocation().collectLatest {
                // Each emitted location starts its own lookup, and a later emission cancels an
                // earlier one that has not finished yet.
                it?.let { latLng ->
                    val country = getCountryCodeFromLocation(requireContext(), latLng)
                    // The coordinates and their resolved country code are passed to the view model
                    // together.
                    viewModel.updateLocation(latLng, country)
                }
            }
        }

        // Observe the adapter's load states
        storesPagedAdapter.observeLoadState(
            isSwipeRefresh = false,
            loadingState = { viewModel.setLoading() },
            contentState = { viewModel.showFilterSheet() },
            errorState = { viewModel.showError(it) },
            emptyState = { viewModel.toggleSearchMode() }
        )
    }

    private fun setupSearchInput() {
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    when {
                        // When the field is emptied, the type icon is hidden and
                        // clearRecentSearches is called.
                        it.isEmpty() -> {
                            binding.typeIcon.setGone()
                            viewModel.clearRecentSearches()
                        }

                        else -> {
                            // Trimming means whitespace-only input such as "   " becomes empty, so
                            // no query is sent, but the type icon is still shown.
                            val input = it.trim().toString()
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

        // onEditorAction always returns false, so the event is not consumed and the IME's default
        // handling still runs.
        binding.messageInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            onEditorAction(textView, actionId, keyEvent)
        }

        binding.typeIcon.setOnClickListener { view ->
            onSearchButtonClick(view)
        }
    }

    /**
     * A search is submitted only for IME_ACTION_SEARCH with non-blank text. Any other action, or
     * blank text, does nothing here.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // submit if query is not blank
            if (binding.messageInput.text.toString().isNotBlank()) {
                viewModel.submitSearch()
                hideKeyboard()
            }
        }
        return false
    }

    /**
     * Tapping the type icon makes the same clearRecentSearches call that an emptied input makes.
     */
    private fun onSearchButtonClick(view: View) {
        viewModel.clearRecentSearches()
    }

    private fun focusSearchInput() {
        binding.messageInput.requestFocus()
        KeyboardUtils.showKeyboard(activity, binding.messageInput)
    }

    /**
     * If the field held text, clearing it fires the TextWatcher, which also calls
     * clearRecentSearches. The keyboard then opens on the focused field.
     */
    private fun handleRecentSearchState(uiState: SearchState.EmptySearchInput) = with(binding) {
        resetViews()
        messageInput.text.clear()
        focusSearchInput()
        if (uiState.hasRecentSearches) {
            // The !! relies on hasRecentSearches being true only when recentSearchList is
            // non-null; a null list would throw here.
            recentSearchAdapter.setRecentSearches(uiState.recentSearchList!!)
            inputGroup.setVisible()
        } else {
            emptyGroup.setVisible()
        }
    }

    private fun handleSearchResultState(uiState: SearchState.SearchQuery) = with(binding) {
        // Each state starts from resetViews (statefulLayout content shown, input enabled, all groups
        // hidden), so the branches below only turn views on or off relative to that baseline.
        resetViews()
        // Loading is checked before the error flag, so a state with both flags set shows only
        // loading.
        when {
            // loading state
            uiState.isLoading -> {
                showLoading(statefulLayout)
            }
            // error state
            uiState.isLoadError -> {
                // Retry refreshes the paged adapter, which requests the first page again.
                showError(statefulLayout, getString(R.string.error_occurred_try_again)) {
                    storesPagedAdapter.refresh()
                }
            }
            else -> showContent(statefulLayout)
        }

        // An empty result shows only detailsGroup. The list and the other groups stay hidden
        // from resetViews.
        if (uiState.isSearchResultEmpty) {
            // show empty state on screen
            detailsGroup.setVisible()
        } else {
            // Until the first page loads, every group stays hidden and the reply text is cleared,
            // so no old "searching for" text remains.
            if (!uiState.isInitialPageLoadSuccess) {
                quickRepliesList.setGone()
                emptyGroup.setGone()
                inputGroup.setGone()
                replyText.text = ""
                replyText.setGone()
                statusGroup.setGone()
                detailsGroup.setGone()
            } else {
                // success result
                quickRepliesList.setVisible()
                emptyGroup.setGone()
                inputGroup.setGone()
                detailsGroup.setGone()
                // A not-found result shows statusGroup. Any other result shows replyText with the
                // searching_for_x string filled from searchInput.
                if (uiState.isSearchNotFound) {
                    replyText.text = ""
                    replyText.setGone()
                    statusGroup.setVisible()
                } else {
                    replyText.text = getString(R.string.searching_for_x, uiState.searchInput)
                    replyText.setVisible()
                    statusGroup.setGone()
                }
            }
        }
    }


    /**
     * Baseline for every state: stateful content shown, input enabled and every group hidden.
     */
    private fun resetViews() = with(binding) {
        showContent(statefulLayout)
        showSearchInput()
        quickRepliesList.setGone()
        emptyGroup.setGone()
        inputGroup.setGone()
        replyText.setGone()
        statusGroup.setGone()
        detailsGroup.setGone()
    }

    /**
     * If the fragment has no activity, nothing is started.
     */
    private fun openLocationSettings() {
        activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun setupRecentSearches() {
        recentSearchAdapter = RecentSearchAdapter()
        recentSearchAdapter.setOnRecentSearchClickListener(object :
            RecentSearchAdapter.RecentSearchClickListener {
            // Selecting an entry passes its text to addRecentSearch.
            override fun onRecentSearchSelected(recentSearch: String) {
                viewModel.addRecentSearch(recentSearch)
            }

            override fun onRecentSearchDeleted(recentSearch: String) {
                // For a non-blank term, setText fires the TextWatcher, which calls updateQuery
                // with the trimmed term. The cursor is then moved to the end of the text.
                binding.messageInput.setText(recentSearch)
                binding.messageInput.setSelection(binding.messageInput.text.toString().length)
                hideKeyboard()
            }
        })
        binding.repliesList.adapter = recentSearchAdapter
    }

    private fun setupStoresList() {
        // Tells RecyclerView that item changes do not change the list's own size, so it can skip a
        // relayout.
        binding.quickRepliesList.setHasFixedSize(true)

        // isFeatureEnabled is read once when the adapter is built, so a later change is not seen
        // by this adapter.
        storesPagedAdapter = StoresPagedAdapter(
            isFeatureEnabled = viewModel.isFeatureEnabled(),
            onStoreClick = { viewModel.onSearchDismissed() }
        )
        // withLoadStateFooter wraps the adapter in a ConcatAdapter. The list's adapter is that
        // wrapper, and retryHandler is shown as the footer.
        binding.quickRepliesList.adapter = storesPagedAdapter.withLoadStateFooter(retryHandler)
    }

    /**
     * setupStoresList runs before observeData reads storesPagedAdapter.
     */
    private fun setupViews() {
        setupLocationButton()
        binding.actionButton.setOnClickListener { onBackClicked() }
        setupSearchInput()
        setupStoresList()
        setupRecentSearches()
    }

    private fun onBackClicked() {
        // Passes the back action to the host activity; nothing happens if the fragment is
        // detached.
        activity?.onBackPressed()
    }

    private fun setupLocationButton() {
        // This toolbar button opens location settings. It is separate from binding.actionButton,
        // which goes back.
        binding.defaultToolbar.actionButton.setOnClickListener {
            openLocationSettings()
        }
    }

    private fun hideKeyboard() {
        // Closes the keyboard opened for messageInput.
        KeyboardUtils.hideKeyboard(activity, binding.messageInput)
    }
}
