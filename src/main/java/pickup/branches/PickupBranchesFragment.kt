/*
 * Shows a paged list of pickup stores in a ConcatAdapter, optionally preceded by an announcements
 * carousel and a promo adapter and always followed by a load-state footer. Paging load states are
 * sent to the view model, which emits a PickupTabState that renderState maps to shimmer, refresh,
 * error or empty views. Locations from the base class flow through onGetLocation into the adapter,
 * the view model and the parent fragment. initViews must build the adapters before observeData
 * runs, because pagedAdapter is lateinit and is only assigned in createAdapter.
 */
package pickup.branches

import android.content.Context
import android.location.Address
import android.location.Location
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import announcement.AnnouncementsCarouselAdapter
import app.analytics.ShimmerRefresher
import app.analytics.SpanAnimator
import app.analytics.SpanAnimator.animateVisibility
import app.analytics.gone
import app.analytics.visible
import app.analytics3.EventValue
import app.announcements.ui.AnnouncementViewModel
import app.binding.StatefulListBinding
import app.pickup.HomeListUiModel
import app.pickup.HomeListUiModel.FarawaySectionUiModel
import app.pickup.HomeListUiModel.FavSectionUiModel
import app.pickup.HomeListUiModel.FollowedSectionUiModel
import app.pickup.HomeListUiModel.ItemUiModel
import app.pickup.HomeListUiModel.NearbySectionUiModel
import app.pickup.PickupStoresViewModel
import app.pickup.PickupTabState
import app.util2.bind
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import pickup.map.nav.PickupMapNavigator
import promo.PromoAdapter
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationFragment
import tech.renlerex.shopx.base.view.LoadStateAdapter
import tech.renlerex.shopx.data.database.models.Announcement
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

class PickupBranchesFragment : BaseLocationFragment<StatefulListBinding, PickupTabState, PickupStoresViewModel>() {
    private lateinit var pagedAdapter: PickupListAdapter
    /**
     * The lambda reads pagedAdapter only when the footer's retry is used, so this field can be
     * built before pagedAdapter is assigned.
     */
    private val pagedRefresher = LoadStateAdapter { pagedAdapter.refresh() }

    override fun getLayoutId(): Int =
        R.layout.fragment_browse_pickup_branches

    override fun createViewModel(): PickupStoresViewModel {
        // If there is no activity yet, the metrics object keeps its default values and is still
        // passed to the view model.
        return getViewModel(
            parameters = {
                val metrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
                parametersOf(metrics)
            }
        )
    }

    override fun renderState(uiState: PickupTabState) {
        // Each render starts from the same baseline: shimmer hidden, list visible and header
        // layout gone.
        resetUi()

        // The first true condition wins, so a state with both success and initialPageEmpty set
        // changes nothing beyond the reset.
        when {
            uiState.initialPageLoading -> showShimmer()

            uiState.success -> { }

            uiState.isRefreshing -> {
                binding.refreshLayout.isRefreshing = true
                // Refreshing also restarts location tracking, so a new location comes back through
                // onGetLocation.
                startLocationTracking()
            }

            uiState.initialPageError != null -> {
                when (uiState.initialPageError) {
                    is PickupTabState.PageError.Unspecified -> showEmptyState()
                    is PickupTabState.PageError.Api -> {
                        showError(binding.statefulLayout, uiState.initialPageError.message) {
                            pagedAdapter.refresh()
                        }
                    }
                    // The outer condition already excludes null, but this branch keeps the when
                    // exhaustive over the nullable type.
                    null -> {}
                }
            }
            // onBackPressed is called on every render that reaches this check, and the empty view
            // shows only when it returns false.
            uiState.initialPageEmpty && !viewModel.onBackPressed() -> {
                binding.statefulLayout.showEmpty()
            }
        }
    }

    private fun resetUi() {
        hideShimmer()
        showContent()
        // The one-argument overload is the inherited one and acts on the stateful layout, not on
        // the recycler.
        showContent(binding.statefulLayout)
    }

    private fun showShimmer() {
        showContent(binding.statefulLayout)
        ShimmerRefresher.showLoadingIfNotRefreshing(binding.shimmerLayout, binding.refreshLayout)
    }

    private fun hideShimmer() {
        ShimmerRefresher.hideLoading(binding.shimmerLayout, binding.refreshLayout)
    }

    private fun showEmptyState() {
        binding.includedHeader.contentLayout.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding.listRecycler.visibility = View.VISIBLE
        binding.includedHeader.contentLayout.visibility = View.GONE
    }

    override fun initViews() {
        super.initViews()
        setupListeners()
        observeData()
        // Tracking starts after the observers exist, so the first location can reach both the
        // adapter and the view model.
        startLocationTracking()
    }

    override fun onActive() {
        super.onActive()
        // carouselViewModel is null when the ordering tab is inactive, so no fetch happens then.
        carouselViewModel?.fetchAnnouncements()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer paging data arrives, and
            // distinctUntilChanged skips values equal to the last one.
            viewModel.storesState.distinctUntilChanged().collectLatest { pagedAdapter.submitData(it) }
        }

        pagedAdapter.bind(
            activateLoadState = true,
            onLoading = { viewModel.showLoadingState() },
            onEmpty = { viewModel.showEmptyState() },
            onError = { viewModel.showError(it) }
        ) { isNotEmpty ->
            if (isNotEmpty) {
                // The snapshot also holds section models, so only store rows are kept; for
                // example, [Nearby section, store A, store B] gives [A, B].
                val items = pagedAdapter.snapshot().items.filterIsInstance<ItemUiModel>()
                viewModel.onStoreListSelected(requireContext(), items, getSelectedLocation())
            }

            viewModel.showContent()
        }

        carouselViewModel?.apply {
            announcements.observe(viewLifecycleOwner) { onCarouselListChanged(it) }
            currentIndexLiveData.observe(viewLifecycleOwner) { onCurrentItemChanged(it) }
        }
    }

    override fun onPermissionGranted(granted: Boolean) {
        Log.d(TAG, "onPermissionGranted $granted")
        // A denied permission moves the view model to its loading-more state; a granted one only
        // logs.
        if (!granted) viewModel.showLoadingMore()
    }

    override fun onLocationFailed(error: Int) {
        Log.e(TAG, "onLocationFailed $error")
        // Only error code 2 triggers onPickupConfirmed; every other code is just logged.
        if (error == 2) {
            viewModel.onPickupConfirmed(requireContext(), getSelectedLocation())
        }
    }

    private var parentListener: LocationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing parent gives null, but a parent that does not implement LocationListener makes
        // this cast throw ClassCastException.
        parentListener = parentFragment as LocationListener?

    }

    override fun onGetLocation(location: Location) {
        pagedAdapter.lastLocation = location
        viewModel.setLocation(location)
        // The parent is told last, after the adapter and view model already hold the new location.
        parentListener?.onLocationChanged(location)
    }

    private fun setupListeners() {
        val adapter = createAdapter()

        binding.listRecycler.adapter = adapter
        binding.includedHeader.actionButton.setOnClickListener(::onRetryClick)
        binding.includedEmpty.itemSubtitle.setOnClickListener(::onMapClick)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun createAdapter(): ConcatAdapter {
        val adapter = ConcatAdapter()
        // A local copy lets the compiler smart-cast the lazily delegated property after the null
        // check.
        val carouselViewModel = carouselViewModel

        if (viewModel.isOrderingTabActive && carouselViewModel != null) {
            // The carousel is added first so that it sits at adapter position 0, which
            // onCurrentItemChanged depends on.
            carouselAdapter = AnnouncementsCarouselAdapter(::onAnnouncementsCarouselPageSelected, carouselViewModel.getCurrentIndex(), this)
            carouselAdapter?.let(adapter::addAdapter)
        }

        if (viewModel.isPromoEnabled) {
            footerAdapter = PromoAdapter()
            footerAdapter?.let(adapter::addAdapter)
        }

        // The list adapter is told how many items the adapters above it already hold
        pagedAdapter = PickupListAdapter(
                viewModel.isFeatureEnabled,
                adapter.itemCount,
                ::updateHeader,
                { PickupMapNavigator().showPickupMap(viewModel.location) },
                ::navigateToHome
        )
        // Final order inside the ConcatAdapter: carousel, promo, stores, then the load-state
        // footer.
        pagedAdapter.withLoadStateFooter(pagedRefresher).let(adapter::addAdapter)
        return adapter
    }

    private fun onAnnouncementsCarouselPageSelected(page: Int) {
        carouselViewModel?.setCurrentIndex(page)
    }

    // adapter to render announcements section
    private var carouselAdapter: AnnouncementsCarouselAdapter? = null

    private var footerAdapter: PromoAdapter? = null

    // Keeps flag to check whether the  header has been shown or hidden
    private var headerHidden: Boolean = false
    /**
     * Both flags start false, so the first header update always animates.
     */
    private var headerShown: Boolean = false

    private fun updateHeader(item: HomeListUiModel?) {
        // A store row is resolved to its section, so the title shows the section of the item
        // passed in by the list adapter.
        if (item is ItemUiModel) {
            updateHeader(item.section)
            return
        } else {
            binding.titleText.text = when (item) {
                is FollowedSectionUiModel -> SpannableStringBuilder(getString(R.string.pickup_list_followed_section_header_title))
                is FavSectionUiModel -> SpannableStringBuilder(getString(R.string.your_favorite_restaurants))
                is FarawaySectionUiModel -> SpannableStringBuilder(getString(R.string.faraway))
                is NearbySectionUiModel -> SpanAnimator.buildBoldSpan(getString(R.string.nearby_in), " ${item.addressName}", "")
                else -> null
            }
        }
        // The animation runs only on a change between hidden and shown; a repeat of the same kind
        // just sets visibility. For Nearby, Nearby, null: the first animates in, the second calls
        // visible(), the third animates out.
        if (item == null && !headerHidden) {
            headerHidden = true
            headerShown = false
            animateVisibility(binding.titleText, 100, View.GONE)
        } else if (item != null && !headerShown) {
            headerShown = true
            headerHidden = false
            animateVisibility(binding.titleText, 100, View.VISIBLE)
        } else if (item == null) {
            binding.titleText.gone()
        } else {
            binding.titleText.visible()
        }
    }

    interface LocationListener {
        fun onLocationChanged(location: Location)
    }

    fun onAddressSelected(address: Address?) {
        viewModel.setAddress(address)
    }

    private fun getSelectedLocation(): String {
        // This requires the host activity to be CustomerMainActivity; any other host makes the
        // cast throw.
        return (requireActivity() as CustomerMainActivity).orderingTabLayout
    }

    fun refresh() {
        viewModel.clearFilters()
    }

    fun filterCuisines(cuisinesIds: ArrayList<SelectableItem>) {
        viewModel.setCuisineFilter(cuisinesIds)
    }

    companion object {
        private val TAG = PickupBranchesFragment::class.simpleName
    }

    private val carouselViewModel: AnnouncementViewModel? by lazy {
        // The ordering-tab check runs once, on first access; the activity scope means the same
        // AnnouncementViewModel instance is shared with others that request it from this activity.
        if (viewModel.isOrderingTabActive) getViewModel<AnnouncementViewModel>(ownerProducer = { requireActivity() }) else null
    }

    private fun onRefresh() {
        // The pull-to-refresh spinner is turned off at once, and the view model moves to its retry
        // state.
        binding.refreshLayout.isRefreshing = false
        viewModel.showRetry()
    }

    private fun onMapClick(view: View) {
        if (activity != null) {
            (activity as CustomerMainActivity).selectExploreTab()
        }
    }

    private fun onRetryClick(view: View) {
        // Retrying restarts location tracking; the list reloads once a location comes back through
        // onGetLocation.
        startLocationTracking()
    }

    private fun navigateToHome() {
        val activity = activity
        if (activity is CustomerMainActivity) {
            // Does nothing when the host is not CustomerMainActivity.
            activity.openStoreDetails("explore", "", "", EventValue.HOME.label, "")
        }
    }

    /**
     * When no carousel was added, position 0 holds another view holder, so the safe cast yields
     * null and nothing changes.
     */
    private fun onCurrentItemChanged(currentItem: Int?) {
        (binding.listRecycler.findViewHolderForAdapterPosition(0) as? AnnouncementsCarouselAdapter.CarouselViewHolder)
                ?.setCurrentPage(currentItem!!)
    }

    private fun onCarouselListChanged(announcements: List<Announcement>?) {
        // Null emissions are ignored, so the carousel keeps its last announcements.
        if (announcements != null) {
            carouselAdapter?.setAnnouncements(announcements)
        }
    }
}
