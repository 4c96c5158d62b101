package app.explore3

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.hideSystemBars
import app.analytics.showSystemBars
import app.analytics.StorePickupNavigator
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.ShimmerSearchBinding
import app.callbacks.CartListener
import app.push.StoreFollowEvent
import app.explore.ExploreExperimentViewModel
import app.explore.RecentSearchAction
import app.explore.SearchState
import app.explore4.FollowUiModel
import app.explore4.StoreActionListener
import app.explore5.SkeletonAdapter
import app.explore5.StoreSearchAdapter
import app.explore5.VisibilityFrameAdapter
import app.ordering3.CustomerMainViewModel
import app.ui.search.RecentSearchesView
import app.ui.search.VisibilityFrameLayout
import app.util2.bindPagedAdapter
import app.util2.getLocationAddress
import app.util2.putString2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationFragment
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

class ExploreExperimentFragment : BaseLocationFragment<ShimmerSearchBinding, SearchState, ExploreExperimentViewModel>(), StoreActionListener {
    private lateinit var recentSearchesAdapter: SkeletonAdapter
    private lateinit var exploreRestaurantTitleAdapter: VisibilityFrameAdapter
    private lateinit var storePagedAdapter: StoreSearchAdapter
    var source: String? = null
        private set
    private var isScrolling = false
    private var searchJob: Job? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override fun getLayoutId(): Int =
        R.layout.fragment_explore_experiment

    override fun createViewModel(): ExploreExperimentViewModel {
        return viewModel<ExploreExperimentViewModel>().value
    }

    override fun initViews() {
        super.initViews()
        // This must run before setupRecycler, which registers layoutListener on the RecyclerView's
        // tree observer; otherwise the listener is still null at that point.
        initLayoutListener()
        // The source must be read before focusSearchIfNeeded, because that method checks it.
        readSourceArgument()
        focusSearchIfNeeded()
        observeSearchTextEmpty()
        // setupRecycler creates the lateinit adapters, so it must run before
        // observePaginatedStores and observeSingleEvents, which use storePagedAdapter right away.
        setupRecycler()
        setupListeners()
        setupBrandFollowListener()
        observePaginatedStores()
        observeSingleEvents()
        viewModel.updateCurrentLocation()
        viewModel.logAnalyticsEvent(source)
    }

    private fun readSourceArgument() {
        // A missing "source" key gives an empty string. Without arguments, source stays null, and
        // that null is also what gets logged in initViews.
        arguments?.let { source = it.getString("source", "") }
    }

    /**
     * Initializes the layout listener of the RecyclerView, which calls [updateEmptyState]
     * on every global layout change.
     *
     * @see ViewTreeObserver.OnGlobalLayoutListener
     */
    private fun initLayoutListener() {
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateEmptyState()
        }
    }

    /**
     * Sets the "searchEmpty" flag of the RecentSearchesView at position 0 to whether the
     * search input is empty. Nothing happens if that view is not shown.
     */
    private fun updateEmptyState() {
        (binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView as? RecentSearchesView)
            ?.searchEmpty?.value = binding.searchInput.text?.isEmpty() ?: false
    }

    /**
     * When the screen was opened from search, shows the clear button, requests focus for the
     * search input and passes it to [SystemBarsHelper.hideSystemBars].
     */
    private fun focusSearchIfNeeded() {
        if (source == "search") {
            setVisible(binding.titleText)
            binding.searchInput.requestFocus()
            hideSystemBars(requireActivity().window, binding.searchInput)

        }
    }

    private fun openStoreFromSearch(storeId: String, storeName: String) {
        // This marks the next store open as coming from search. trackSourceOfOpen resets the value
        // to an empty string in every onStart.
        context?.let{ putString2(it, "shared", "amplitude_source_of_open", "search")}
        launchStoreActivity(storeId)
    }

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The scroll listener uses this flag to skip the first scroll-state change after a
            // text change. That change only clears the flag and keeps the focus and bars as they
            // are. Later scroll-state changes show the system bars and clear focus from the search
            // input.
            isScrolling = true
            if (sequence != null) {
                // Text of 2 or more characters sends its trimmed query after 300 ms, and each such
                // change replaces the pending delayed call. Shorter text clears the query at once. For
                // example, "pi" is sent after 300 ms, and " p" is sent as "p".
                searchJob?.cancel()
                if (sequence.length >= 2) {
                    // Query the view model 300 ms after the text changed
                    searchJob = lifecycleScope.launch {
                        delay(300L)
                        viewModel.setSearchQuery(sequence.trim().toString())
                    }
                } else {
                    viewModel.setSearchQuery(null)
                }
                // Position 0 is the row from recentSearchesAdapter, the first adapter in the
                // ConcatAdapter. The casts do nothing when that row is not bound.
                if (binding.searchInput.text?.isEmpty() == true) {
                    (binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView as? RecentSearchesView)
                        ?.searchEmpty?.value = true
                    // Recent searches are re-shown on an empty input except while the screen is in
                    // the failed state.
                    if (viewModel.currentState !is SearchState.Failed) {
                        (binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView as? RecentSearchesView)
                            ?.showRecentSearches { onRecentSearchClicked(it) }
                    }
                } else {
                    (binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView as? RecentSearchesView)
                        ?.searchEmpty?.value = false
                }
            }
        }

        override fun afterTextChanged(text: Editable?) = Unit
    }

    @Subscribe
    fun onEventFired(event: Any) {
        when (event) {
            is StoreFollowEvent -> "explore" == event.source
            is RecentSearchAction.Reset -> {
                // Re-shows the recent searches in the row at position 0, if that row is bound.
                binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
                    ?.let { (it as? RecentSearchesView) }
                    ?.showRecentSearches { onRecentSearchClicked(it) }
            }
        }
    }

    private fun observeSearchTextEmpty() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            /**
             * Hides the clear icon when the search text is empty and shows it otherwise.
             */
            override fun afterTextChanged(text: Editable?) {
                // A null Editable leaves the clear icon as it is.
                text?.let {
                    if (it.isEmpty()) {
                        setGone(binding.icon)
                    } else {
                        setVisible(binding.icon)
                    }
                }
            }
        })
    }

    private fun observePaginatedStores() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The store data is collected only while the view is at least STARTED. collectLatest
            // cancels a submitData still in progress when newer paging data arrives.
            viewModel.storesPagingDataFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collectLatest { storePagedAdapter.submitData(it) }
        }


        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            storePagedAdapter.loadStateFlow.collectLatest {
                // The progress bar follows only the refresh load state, not append or prepend
                // loads.
                val isLoading = it.refresh is LoadState.Loading
                binding.progressBar.isVisible = isLoading
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeCurrentLocation().collect { location ->
                location?.let {
                    context?.let { context ->
                        viewModel.setLocationQuery(getLocationAddress(context, it)?.countryCode)
                    }
                }
            }
        }


        bindPagedAdapter(
            adapter = storePagedAdapter,
            submitLoadState = false,
            onRetry = viewModel::resetState,
            onEmptyCheck = { viewModel.setLoadingState(binding.searchInput.text.isNullOrEmpty()) },
            onError = viewModel::emitError,
            onRefresh = { _ -> viewModel.setNoStoresState() }
        )
    }

    private fun launchStoreActivity(storeId: String) {
        StorePickupNavigator(
            storeId, requireActivity(), StoreMainActivity.FACTORY.createIntent(requireContext()),
            true, "search", false
        ).start()
    }

    override fun renderState(uiState: SearchState) {
        // The mapping is: Idle (a load with stores) shows the list, Loading shows the shimmer,
        // Loaded (no stores for an empty search) the no-restaurants message, and Empty the
        // no-match message.
        when (uiState) {
            is SearchState.Idle -> showResultsState()
            is SearchState.Failed -> showErrorState(uiState)
            is SearchState.Loading -> showLoadingState()
            is SearchState.Empty -> showNoMatchState()
            is SearchState.Loaded -> showNoResultsState()
        }
        // Every state that carries a result posts a StoreFollowEvent with source "explore",
        // whatever its type.
        uiState.result?.let { EventBus.getDefault().post(StoreFollowEvent("explore")) }
    }

    private fun setupRecycler() {
        recentSearchesAdapter = SkeletonAdapter()
        exploreRestaurantTitleAdapter = VisibilityFrameAdapter()
        storePagedAdapter = StoreSearchAdapter(storeHandler = this)

        val concatAdapter = ConcatAdapter(
                recentSearchesAdapter,
                exploreRestaurantTitleAdapter,
                storePagedAdapter
        )

        // The grid has two columns; getSpanSize below decides which rows span both.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val recentSearchCount = recentSearchesAdapter.itemCount
                val titleCount = exploreRestaurantTitleAdapter.itemCount
                // Rows before the first store take both spans (full width), and each store takes
                // one span, so stores sit two per row. For example, with 1 recent-searches row and
                // 1 title row, positions 0 and 1 are full width and stores start at position 2.
                return if (position < recentSearchCount + titleCount) {
                    2
                } else {
                    1
                }
            }
        }

        binding.recyclerView.apply {
            adapter = concatAdapter
            layoutManager = gridLayoutManager
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }


    }

    /** Puts the given recent search into the search input and moves the cursor to its end */
    fun onRecentSearchClicked(search: String) {
        binding.searchInput.setText(search)
        binding.searchInput.requestFocus()
        // This puts the cursor after the last character of the inserted search.
        binding.searchInput.setSelection(search.length)
    }

    private fun setupBrandFollowListener() {
        (activity as CustomerMainActivity).setSelectedBundle(
            object : CartListener {
                override fun onStoreFollowChanged(response: FollowStoreResponse) {
                    onStoreFollowed(response)
                }

                override fun onQuantityChanged(qty: Int) {
                    resetStoreListState()
                }
            }
        )
    }

    private fun onStoreFollowed(response: FollowStoreResponse) {
        viewModel.handleFollowStoreResponse(response)
        // The adapter stays in loading mode after a follow response until a quantity change calls
        // resetStoreListState.
        storePagedAdapter.setLoading(true)
    }

    /**
     * Clears the loading flag of the store adapter and resets its selected position to -1.
     */
    private fun resetStoreListState() {
        storePagedAdapter.setLoading(false)
        storePagedAdapter.setSelectedPosition(-1)
    }

    /**
     * Called when the user chose a store: saves the current search text, if any, and opens the store.
     * @param storeId the store's identifier
     * @param storeName the store's name
     */
    override fun onStoreChosen(storeId: String, storeName: String) {
        // Save the latest searches for later retrieval
        if (binding.searchInput.text != null && binding.searchInput.text?.isNotEmpty() == true) {
            viewModel.saveRecentSearch(binding.searchInput.text.toString())
        }
        openStoreFromSearch(storeId, storeName)
    }

    /**
     * Called when the follow state of a store in the list is used: a followed store is opened
     * in the main activity, otherwise the view model handles the follow click.
     * @param followUiModel the store's follow model
     * @param position the store's position in the list
     */
    override fun onFollowChanged(followUiModel: FollowUiModel, position: Int) {
        if (followUiModel.isFollowed) {
            (activity as CustomerMainActivity).openExploreStoreFragment(
                followUiModel.storeId,
                followUiModel.storeEnName,
                followUiModel.storeArName,
                position
            )
        } else {
            // Stores that are not followed are handed to the view model as a follow click.
            viewModel.onFollowStoreClicked(storeExploreItemUiModel = followUiModel)
        }
    }

    /**
     * Called when the location could not be obtained.
     * @param returnCode the failure type
     */
    override fun onLocationFailed(returnCode: Int) {
        Log.e(TAG2, "Location failed (type $returnCode)")
        viewModel.onLocationFailure()
    }

    private fun observeSingleEvents() {
        viewModel.singleEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                when (it) {
                    is RecentSearchAction.UpdateRecentSearch -> {
                        // New recent searches are pushed straight into the bound row at position
                        // 0. If that row is off screen, this update is dropped.
                        binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
                            ?.let { (it as? RecentSearchesView) }
                            ?.updateRecentSearches(it.recentSearchList)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Clears the text of the search input, removes the global layout listener of the RecyclerView
     * and calls [CustomerMainViewModel.openWhatsNextBrands] on the activity's view model.
     */
    fun clearSearchState() {
        binding.searchInput.text?.clear()
        // The listener is also removed in onPause. Removing one that is no longer registered has
        // no effect.
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        activity?.let {
            it.viewModel<CustomerMainViewModel>().value.openWhatsNextBrands()
        }
    }

    /**
     * Displays an error state in the UI.
     *
     * Shows the error icon, message and button, hides the shimmer loading layout, the list and
     * the progress bar, shows a toast with the failure message and resets the search query.
     *
     * @param result The [SearchState.Failed] instance whose failure message is shown to the user.
     */
    private fun showErrorState(result: SearchState.Failed) {
        setVisible(binding.container)
        setGone(binding.shimmerLayout)
        (binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView as? VisibilityFrameLayout)?.setRootVisible(
            false
        )
        (binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView as? RecentSearchesView)?.setContentVisible(
            false
        )
        setGone(binding.recyclerView)
        binding.imageView.setImageResource(R.drawable.ic_error)
        binding.emptyText.setText(R.string.something_went_wrong)
        setVisible(binding.subtitleText)
        binding.subtitleText.setText(R.string.sorry_we_cannot_process_request)
        setVisible(binding.button)
        setGone(binding.progressBar)
        Toast.makeText(context, result.failureMessage, Toast.LENGTH_SHORT).show()
        // After a failure the query is cleared, so the paging flow no longer works with the failed
        // search text.
        viewModel.setSearchQuery(null)
    }

    /**
     * Displays a loading state in the UI.
     *
     * Shows the shimmer loading layout and hides the container, the RecyclerView and the progress bar.
     */
    private fun showLoadingState() {
        setGone(binding.container)
        setVisible(binding.shimmerLayout)
        setGone(binding.recyclerView)
        setGone(binding.progressBar)
    }

    /**
     * Displays a state in the UI when no restaurants are available in the location.
     *
     * Shows the matching icon and message and hides the shimmer loading layout, RecyclerView,
     * progress bar, subtitle and button.
     */
    private fun showNoResultsState() {
        setVisible(binding.container)
        setGone(binding.shimmerLayout)
        (binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView as? VisibilityFrameLayout)?.setRootVisible(
            false
        )
        setGone(binding.recyclerView)
        setGone(binding.progressBar)
        binding.imageView.setImageResource(R.drawable.ic_search_circle)
        binding.emptyText.setText(R.string.no_restaurants_available_in_location)
        setGone(binding.subtitleText)
        setGone(binding.button)
    }

    /**
     * Displays a state in the UI when no search matches are found.
     *
     * This method updates the UI to show a message indicating that no matches were found based on the search query,
     * along with an appropriate icon and message. It also hides other UI elements such as the shimmer loading layout,
     * RecyclerView, and progress bar.
     */
    private fun showNoMatchState() {
        setVisible(binding.container)
        setGone(binding.shimmerLayout)
        (binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView as? VisibilityFrameLayout)?.setRootVisible(
            false
        )
        setGone(binding.recyclerView)
        setGone(binding.progressBar)
        binding.imageView.setImageResource(R.drawable.ic_search_circle)
        binding.emptyText.setText(R.string.we_didn_t_find_a_match)
        setVisible(binding.subtitleText)
        binding.subtitleText.setText(R.string.try_searching_for_something_else_instead)
        setGone(binding.button)
    }

    /**
     * Displays the results state in the UI, hiding other elements and showing the list of results.
     *
     * This method updates the UI to show the search results in a RecyclerView and hides the
     * shimmer loading effect, progress bar, and container used for the previous state.
     */
    private fun showResultsState() {
        setGone(binding.shimmerLayout)
        (binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView as? VisibilityFrameLayout)?.setRootVisible(
            true
        )
        setVisible(binding.recyclerView)
        setGone(binding.container)
        setGone(binding.progressBar)
    }

    override fun onStart() {
        super.onStart()
        registerEventBus()
        trackSourceOfOpen()
        startLocationTracking()
    }

    override fun onPause() {
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Sets up the listeners for user interactions in the search screen:
     * - clicks on the button: [onSearchClick]
     * - text changes of the search input: [searchWatcher]
     * - focus changes of the search input: [onSearchFocusChange]
     * - clicks on the clear button: [onCancelClick]
     * - editor actions of the search input: [onEditorAction]
     * - clicks on the root view: [onRootClick]
     * - scroll state changes of the list: [RecyclerView.OnScrollListener]
     * - clicks on the clear icon: [onClearClick]
     */
    private fun setupListeners() {
        binding.run {
            button.setOnClickListener(::onSearchClick)
            searchInput.addTextChangedListener(searchWatcher)
            searchInput.setOnFocusChangeListener(::onSearchFocusChange)
            titleText.setOnClickListener(::onCancelClick)
            searchInput.setOnEditorActionListener(::onEditorAction)
            root.setOnClickListener(::onRootClick)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when {
                        !isScrolling -> {
                            showSystemBars(
                                requireActivity().window,
                                binding.searchInput
                            )
                            binding.searchInput.clearFocus()
                        }

                        else -> {
                            isScrolling = false
                            return
                        }
                    }
                }
            })
            icon.setOnClickListener { onClearClick(it) }
        }
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (binding.searchInput.text?.isNotEmpty() == true) {
                    // Save the latest searches for later retrieval
                    viewModel.saveRecentSearch(binding.searchInput.text.toString())
                    showSystemBars(
                        requireActivity().window,
                        binding.searchInput
                    )
                }
                // The search action is always consumed, even with empty text. Any other action
                // returns false so the default handling runs.
                return true
            }
        }
        return false
    }

    private fun onRootClick(view: View?) {
        showSystemBars(requireActivity().window, binding.searchInput)
        binding.searchInput.clearFocus()
    }


    private fun onClearClick(view: View?){
        binding.searchInput.text?.clear();
    }

    private fun onSearchClick(view: View?) {
        viewModel.setFilterVisible(true)
    }

    private fun onSearchFocusChange(view: View?, focus: Boolean) {
        if (focus) {
            setVisible(binding.titleText)
        } else {
            setGone(binding.titleText)
        }
    }

    private fun onCancelClick(view: View?) {
        showSystemBars(requireActivity().window, binding.searchInput)
        binding.searchInput.clearFocus()
        // When opened from search, cancelling also clears the text and asks the activity's view
        // model to open the what's-next brands. Otherwise only the input and its clear button are
        // reset.
        if (source == "search") {
            clearSearchState()
        } else {
            setGone(binding.titleText)
            binding.searchInput.text?.clear()
        }
    }

    private fun registerEventBus() {
        // onStart runs each time the fragment starts, and EventBus throws if the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun trackSourceOfOpen() {
        context?.let{putString2(it, "shared", "amplitude_source_of_open", "")}
    }

    companion object {
        private val TAG2 = ExploreExperimentFragment::class.simpleName
    }
}
