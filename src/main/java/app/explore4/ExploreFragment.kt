/*
 * Shows the explore screen: a two-column grid of stores fed by the activity-shared
 * ExploreViewModel, with a search box, a location filter and follow actions. initViews may first
 * open store details, then wires the grid, the listeners, analytics and the follow callbacks.
 * Typing and IME search actions call viewModel.search or applyFilters, and renderState turns the
 * state flags into shimmer, list or empty views. Follow results arrive through
 * CustomerMainActivity and are announced on EventBus. The follow and store-opening paths cast the
 * host to CustomerMainActivity, so they expect to run inside it.
 */
package app.explore4

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.KeyboardUtils
import app.analytics.StorePickupNavigator
import app.analytics.setGone
import app.analytics.setVisible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames
import app.analytics3.EventValue
import app.binding.ListScreenBinding
import app.callbacks.CartListener
import app.explore2.ExploreUiState
import app.explore2.ExploreViewModel
import app.push.StoreFollowEvent
import app.util2.getBoolean2
import app.util2.getString2
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

class ExploreFragment : BaseFragment<ListScreenBinding, ExploreUiState, ExploreViewModel>(), StoreActionListener {

    /**
     * Assigned in setupRecyclerView, which must run before renderState reaches its success branch.
     */
    private lateinit var storeExploreAdapter: StoreExploreAdapter
    /**
     * True from showSearch until resetSearch; the grid's data observer reads it to decide whether
     * to scroll to the top.
     */
    private var searchActive: Boolean = false

    override fun initViews() {
        super.initViews()
        binding.setViewModel(viewModel)
        // Reads the user id from the "shared" preferences, then a boolean keyed by that id. When
        // the boolean is false or absent and the host is CustomerMainActivity, store details open
        // with the "explore" source.
        val userId = requireContext().getString2("shared", "userid", "")
        if (requireContext().getBoolean2("shared", userId, false).not()) {
            if (activity is CustomerMainActivity) {
                (activity as CustomerMainActivity).openStoreDetails("explore", "", "", EventValue.EXPLORE.label, "")
            }
        }
        // The grid is set up before anything else so the adapter exists before any search or state
        // update can reach it.
        setupRecyclerView()
        setupListeners()
        trackScreenView()
        trackHomeView()
        setupFollowCallbacks()
    }

    private fun setupListeners() {
        binding.searchInput.setOnEditorActionListener {
            view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Non-blank text is searched. The tracked result flag is read from currentState
                // right after search returns.
                if (!binding.searchInput.text.isNullOrBlank()) {
                    viewModel.search(binding.searchInput.text.toString())
                    setSearchTracking(!viewModel.currentState.noDataForSearch)
                    KeyboardUtils.hide(activity)
                } else {
                    clearSearch()
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            false
        }

        binding.errorLayout.setOnClickListener {
            showSearch()
        }

        // resetSearch empties the text, which fires the watcher and so calls clearSearch. The
        // explicit clearSearch then makes applyFilters run twice per tap.
        binding.labelFour.setOnClickListener {
            KeyboardUtils.hide(activity)
            resetSearch()
            clearSearch()
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit triggers a search with trimmed text, so input of only spaces searches
                // an empty string. Text that becomes empty falls back to applyFilters instead.
                if (s != null && s.isNotEmpty()) {
                    viewModel.search(s.trim().toString())
                } else {
                    clearSearch()
                }
            }
        })

        binding.filterLayout.setOnClickListener {
            openLocationPicker()
        }
    }

    /**
     * Every path that empties the search ends here, returning to the filtered list.
     */
    fun clearSearch() {
        viewModel.applyFilters()
    }

    @SuppressLint("MissingPermission")
    private fun trackScreenView() {
        activity?.run {
            // Skipped when the fragment is detached, because activity is then null.
            FirebaseAnalytics.getInstance(this)
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.customerNearbyTabScreen)
                })
        }
    }

    /**
     * b is true when the search had results; onStoreChosen always passes true.
     */
    private fun setSearchTracking(b: Boolean) {
        Analytics.getInstance().trackEvent(AnalyticsEvents.searchForFoodEvent(b))
    }

    override fun createViewModel(): ExploreViewModel {
        // Koin's sharedViewModel scopes the model to the activity, so other fragments in that
        // activity share this instance and its state.
        return sharedViewModel<ExploreViewModel>().value
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun renderState(uiState: ExploreUiState) {
        // Only the first true flag wins, in the order failed, loading, success, no location
        // results, no search results. For example, failed plus loading shows the error. If no flag
        // is set, the views stay as they were.
        when {
            uiState.failed -> showError(binding.statefulLayout, uiState.failureMessage) { viewModel.retry() }
            uiState.loading -> {
                showLoading(binding.statefulLayout)
                binding.emptyLayout.setGone()
                binding.shimmerLayout.setVisible()
                binding.categoryRecyclerView.setGone()
            }
            uiState.success -> {
                showContent(binding.statefulLayout)
                binding.shimmerLayout.setGone()
                binding.categoryRecyclerView.setVisible()
                binding.emptyLayout.setGone()
                storeExploreAdapter.submitList(uiState.stores)
                // Forces every visible row to rebind after the new list is handed over.
                storeExploreAdapter.notifyDataSetChanged()
            }
            uiState.noDataForLocationFilter -> {
                binding.emptyLayout.setVisible()
                binding.shimmerLayout.setGone()
                binding.categoryRecyclerView.setGone()
                binding.labelFive.setText(R.string.no_restaurants_found_in_location)
                binding.labelSix.setGone()
            }
            uiState.noDataForSearch -> {
                binding.emptyLayout.setVisible()
                binding.shimmerLayout.setGone()
                binding.categoryRecyclerView.setGone()
                binding.labelFive.setText(R.string.no_results_found_for)
                binding.labelSix.setText(uiState.searchQuery)
                binding.labelSix.setVisible()
            }
        }
        // Runs regardless of which branch above was taken: imageThree shows whenever a location
        // filter is selected.
        if (uiState.noLocationFilterSelected){
            binding.imageThree.setGone()
        }else{
            binding.imageThree.setVisible()

        }
        // Each state carrying a followUiModel posts the event again. onEventFired ignores the
        // "explore" source, so only other subscribers react.
        if (uiState.followUiModel != null)
            EventBus.getDefault().post(
                StoreFollowEvent(
                    "explore"
                )
            )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_explore
    }

    override fun onStoreChosen(storeId: String, storeName: String) {
        // Counts a successful search only when the search box is showing and holds text.
        if (binding.searchInputLayout.isVisible) {
            if (!binding.searchInput.text.isNullOrBlank()) setSearchTracking(true)
        }
        openStoreSearch(storeId)
    }

    /**
     * Swaps the content for the search area, focuses the input and opens the keyboard.
     */
    private fun showSearch() {
        binding.contentLayout.setGone()
        binding.loadingLayout.setVisible()
        binding.searchInput.requestFocus()
        KeyboardUtils.show(activity, binding.searchInput)
        searchActive = true
    }

    /**
     * Reverses showSearch. Clearing the text also fires the watcher, which calls clearSearch.
     */
    fun resetSearch() {
        binding.loadingLayout.setGone()
        binding.contentLayout.setVisible()
        binding.searchInput.setText("")
        searchActive = false
    }

    override fun onFollowChanged(
        followUiModel: FollowUiModel,
        position: Int
    ) {
        // An already followed store opens in the activity's store fragment with its names and grid
        // position. Otherwise the view model handles the follow request for that position.
        if (followUiModel.isFollowed) {
            (activity as CustomerMainActivity).openExploreStoreFragment(
                followUiModel.storeId,
                followUiModel.storeEnName,
                followUiModel.storeArName,
                position
            )
        } else {
            viewModel.onFollowStoreClicked(followUiModel, position)
        }
    }


    private fun trackHomeView() {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.visitedExploreTabEvent(
                null
            )
        )
    }

    private fun setupRecyclerView() {
        binding.categoryRecyclerView.run {
            storeExploreAdapter = StoreExploreAdapter(this@ExploreFragment)
            adapter = storeExploreAdapter
            // Two stores per row.
            layoutManager = GridLayoutManager(this.context, 2)
            // While search is active, any insertion scrolls back to the first item so new results
            // are seen from the top.
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    if (isSearchActive()) binding.categoryRecyclerView.scrollToPosition(0)
                }
            })
        }
    }

    private fun setupFollowCallbacks() {
        (activity as CustomerMainActivity).setSelectedBundle(object : CartListener {
            override fun onStoreFollowChanged(followStoreResponse: FollowStoreResponse) {
                viewModel.applyFollowResult(followStoreResponse.position, followStoreResponse)
            }

            override fun onQuantityChanged(position: Int) {
                binding.categoryRecyclerView.adapter?.notifyItemChanged(position)
            }
        })
    }

    private fun openStoreSearch(storeId: String) {
        StorePickupNavigator(
            storeId,
            requireActivity(),
            StoreMainActivity.FACTORY.createIntentWithDefaults(requireContext()),
            true,
            "search"
        ).start()
    }

    private fun openLocationPicker() {
        // With no activity the transaction is null and nothing happens. Otherwise the picker
        // replaces the container's contents and goes on the back stack, so Back returns here.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction
            ?.replace(R.id.fl_countryCityPicker_container, LocationFilterFragment())
            ?.addToBackStack("locationFilter")
        transaction?.commit()
    }

    @Subscribe
    fun onEventFired(event: StoreFollowEvent) {
        // Follow changes made elsewhere reload this screen through retry.
        if(event.source != "explore"){
            viewModel.retry()
        }
    }

    override fun onStart() {
        super.onStart()
        // The check prevents EventBus from rejecting a second registration when onStart runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering in onDestroy rather than onStop keeps the fragment subscribed while it is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Read by the grid's data observer on every insertion.
     */
    fun isSearchActive(): Boolean {
        return searchActive
    }
}
