/*
 * Runs the entry-points home screen: a header with the order-type switcher and location, a list of
 * sections, and, when a filters-with-pagination section is present, a paged store list. Header
 * state arrives through renderState, and section state through the uiStateFlow2 collector. That
 * collector picks a loading, error or content layout and, for content, joins order tracking,
 * sections, nearby stores and paged stores in one ConcatAdapter. Location fixes from onGetLocation
 * and from the picker result go to the view model and toggle includedLayout against a boundary. UI
 * events, EventBus story events and view clicks are forwarded to the view model or open other
 * screens. initViews attaches listeners before it starts the collectors.
 */
package entrypoints

import app.analytics3.EventValue
import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import app.util2.CommonUtils
import common.observeLoadState
import app.binding.MainActivityBinding
import filters.FiltersSectionAdapter
import map.geo.GeoJsonBoundary
import com.google.maps.android.data.geojson.GeoJsonPolygon as PointList
import app.ordering3.CustomerMainViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import locationrequest.RequestLocationEvent
import app.geo.toLatLng
import app.geo.toLocation
import locationutils.toPoint
import order.FulfillmentType
import ordertracking.OrderTrackingStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.entrypoints.EntryPointsPaginatedStoresViewModel
import app.entrypoints.StoreListAdapter
import app.entrypoints.ShimmerLoadStateAdapter
import pickup.map.nav.PickupMapNavigator
import app.entrypoints5.EntryPointsHeaderState
import app.entrypoints5.EntryPointsViewModel
import app.entrypoints5.PickupState
import app.entrypoints5.SectionUiModel
import presentation.SectionsLoadedEvent
import app.entrypoints5.EntryPointsSectionsUiState as SectionsState
import app.entrypoints5.TileItemUiModel
import app.referral2.ReferralFragment
import app.entrypoints2.EntryPointsAdapter
import explore.MainStoryFragment
import explore.StoreStoryHolder
import stories.StoryEvent
import app.stories.model.StoriesNavigation
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationFragment
import tech.renlerex.shopx.base.view.UiEvent
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.features.entryPoints.view.components.main.BannerContent
import tech.renlerex.shopx.features.entryPoints.view.components.main.BaseSwitchingOrderTypeView
import tech.renlerex.shopx.features.entryPoints.view.components.orderTracking.view.OrderTrackingAdapter
import tech.renlerex.shopx.features.entryPoints.view.seeAll.EntryPointsAllStoresActivity
import tech.renlerex.shopx.features.flixiblePickupLocation.view.ChangePickupLocationActivity
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import utils.AppBarStateChangeListener
import app.analytics.StorePickupNavigator
import app.analytics.setGone
import app.analytics.setVisible

/**
 * Binds MainActivityBinding views, renders EntryPointsHeaderState in renderState and drives
 * EntryPointsViewModel. The paged store list comes from a second view model that uses the first
 * one's view model store owner.
 */
class EntryPointsFragment :
    BaseLocationFragment<MainActivityBinding, EntryPointsHeaderState, EntryPointsViewModel>() {

    /**
     * Handles to the last fade-out and fade-in, kept so one can stop the other and
     * toggleLocationStick can check whether the fade-out is still running.
     */
    private var hideAnimation: YoYo.YoYoString? = null
    private var showAnimation: YoYo.YoYoString? = null
    /**
     * Event label of the closed store tapped last; storeCardAdapter sets it just before
     * openPickupBranches reads it.
     */
    var selectedFilter: String = ""

    /**
     * The current location is read on first access, and set again in renderContent once known.
     */
    private val orderTrackingSection by lazy { OrderTrackingAdapter(viewModel.currentState.currentLocation) }
    // Area checked against the current location to toggle includedLayout
    private var disposables: GeoJsonBoundary = GeoJsonBoundary()
    // What the last bindFiltersSection started, replaced by the next one
    private var storesJob: Job? = null
    /**
     * Collectors started by observeOnStoreRating and observeOnStoreDistance, cancelled before they
     * are replaced so repeated bindFiltersSection calls keep one of each.
     */
    private var ratingJob: Job? = null
    private var distanceJob: Job? = null
    /**
     * Kept so the next bindFiltersSection can remove it before it adds a new one.
     */
    private var storesLoadListener: ((CombinedLoadStates) -> Unit)? = null
    // Made once, as withLoadStateFooter adds a load-state listener each time it is called
    private val storesWithFooter by lazy { storeCardAdapter.withLoadStateFooter(ShimmerLoadStateAdapter()) }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created; the result is handled here and not in onActivityResult.
     */
    private val locationPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result with a LatLng under the "selected location" key changes
                // anything; any other result leaves the location as it was.
                val latLng = result.data?.getParcelableExtra<LatLng>("selected location")
                latLng?.toLocation()?.let { location ->
                    nearbyStoresAdapter.setCurrentLocation(location)
                    // The nearby adapter gets the location before the view model does, so its
                    // distances use the picked point.
                    viewModel.onLocationReady(location)
                }
            }
        }

    /**
     * Each PickupState case picks one of four layouts; only Success fills the header and the
     * switchers, through renderContent.
     */
    override fun renderState(vmState: EntryPointsHeaderState) {
        when (val state = vmState.pickupState) {
            is PickupState.Empty -> showEmptyState()
            is PickupState.Error -> showLocationError()
            is PickupState.Loading -> showGenericError()
            is PickupState.Success -> renderContent(state)
        }
    }

    /**
     * Read once from the hosting activity on first use, which comes from building sectionsAdapter,
     * so the fragment must be attached by then.
     */
    private val screenWidth by lazy {
        CommonUtils.getScreenWidth(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_entry_points
    }

    /**
     * Tile taps, see-all taps and refer-and-earn taps go back to this fragment through the three
     * function references.
     */
    private val sectionsAdapter by lazy {
        EntryPointsAdapter(
            screenWidth,
            ::handleTileItemClick,
            ::startSeeAllActivity,
            ::referEarnClickListener
        )
    }
    /**
     * The location is captured on first access; renderContent and the picker result update it
     * later through setCurrentLocation.
     */
    private val nearbyStoresAdapter by lazy {
        FiltersSectionAdapter(
            true,
            viewModel.currentState.currentLocation
        )
    }
    /**
     * The analytics label comes from the selected filter key: "fast_delivery_filter" gives
     * FAST_DELIVERY, "quick_pickup_filter" gives QUICK_PICKUP, and a null filter or any other key
     * gives FILTERS.
     */
    private val storeCardAdapter by lazy {
        StoreListAdapter { store ->
            val type = when (paginatedStoresViewModel.selectedFilter?.key) {
                "fast_delivery_filter" -> EventValue.FAST_DELIVERY.label
                "quick_pickup_filter" -> EventValue.QUICK_PICKUP.label
                else -> EventValue.FILTERS.label
            }
            // Open stores go to the store screen. Closed stores go to their branch list instead,
            // with the label kept in selectedFilter first, as openPickupBranches passes it on.
            if (store.open)
                openStoreMain(store.id, type)
            else {
                selectedFilter = type
                openPickupBranches(
                    store.getName().resolve(requireContext()),
                    storeId = store.id
                )
            }
        }
    }

    /**
     * Returned through eventCallback; event types outside these three are ignored.
     */
    private var uiEventHandler: (UiEvent) -> Unit = { event ->
        when (event) {
            is SectionsLoadedEvent -> {
                // Stores are refreshed only when the loaded sections include a
                // filters-with-pagination section, so a list of scroll and tile sections alone
                // triggers no store request.
                if (event.sections.filterIsInstance<SectionUiModel.FiltersWithPaginationSectionUiModel>()
                        .isNotEmpty()
                ) {
                    refreshStores()
                }
            }

            is RequestLocationEvent -> startLocationTracking()

            is StoriesNavigation.NavigateToAllStoriesScreen -> {
                // MainStoryFragment is added over the activity's content root through the parent
                // fragment manager, and the back stack entry lets Back remove it.
                parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<MainStoryFragment>(
                        android.R.id.content,
                        args = MainStoryFragment.newArguments(event.storeAsStoryUiModel.storeId)
                    )
                    addToBackStack(null)
                }
            }
        }
    }

    /**
     * The error view is hidden only when the section state is neither error nor empty, so a
     * sections banner already on screen stays when the header succeeds.
     */
    private fun showContent() {
        toggleLoadingIndicator(false)
        if (!viewModel.uiStateFlow2.value.isErrorOrEmpty()) {
            showErrorView(false)
        }
        setPageContentVisible(true)
        setHeaderVisible(true)
    }

    /**
     * Page and shimmer are shown with the header hidden, so skeleton rows stand in until pickup
     * data arrives.
     */
    private fun showEmptyState() {
        showErrorView(false)
        setPageContentVisible(true)
        setHeaderVisible(false)
        toggleLoadingIndicator(true)
    }

    /**
     * The whole page is hidden behind a location banner whose button calls viewModel.retry, and
     * the view is reported with false.
     */
    private fun showLocationError() {
        toggleLoadingIndicator(false)
        setPageContentVisible(false)
        showErrorView(
            true,
            BannerContent(
                title = getString(R.string.entry_location_error_title),
                body = getString(R.string.entry_location_error_body),
                btnText = getString(R.string.enable_location),
                btnIconRes = R.drawable.ic_entry_error_location_btn,
                imgRes = R.drawable.ic_entry_points_issue,
                onBtnClick = { viewModel.retry() }
            )
        )
        viewModel.trackEntryPointsView(false)
    }

    /**
     * Same layout as the location error, but with the general banner; its button reloads the
     * header data for the location.
     */
    private fun showGenericError() {
        toggleLoadingIndicator(false)
        setPageContentVisible(false)
        showErrorView(
            true,
            BannerContent(
                title = getString(R.string.entry_overall_error_title),
                body = getString(R.string.entry_overall_error_body),
                btnText = getString(R.string.try_again),
                imgRes = R.drawable.ic_generated_global_error,
                onBtnClick = { viewModel.loadHeaderDataForLocation() }
            )
        )
        viewModel.trackEntryPointsView(false)
    }

    /**
     * The error view is hidden so that the progress bar shows on its own.
     */
    private fun showSectionsLoading() {
        setSectionsLoadingVisible(true)
        showErrorView(false)
    }

    /**
     * Sections are cleared and the adapter detached so no stale rows remain under the banner; the
     * button calls reloadSections.
     */
    private fun showRetryError() {
        setRefreshing(false)
        setSectionsLoadingVisible(false)
        clearSections()
        setRecyclerVisible(false)
        showErrorView(
            true,
            BannerContent(
                title = getString(R.string.entry_overall_error_title),
                body = getString(R.string.entry_overall_error_body),
                btnText = getString(R.string.try_again),
                imgRes = R.drawable.ic_generated_global_error,
                onBtnClick = { viewModel.reloadSections() }
            )
        )
        viewModel.trackEntryPointsView(false)
    }

    /**
     * Same clearing as showRetryError, with the no-results banner; its button leads to the explore
     * tab through navToExploreTab.
     */
    private fun showNoRestsError() {
        setRefreshing(false)
        setSectionsLoadingVisible(false)
        clearSections()
        setRecyclerVisible(false)
        showErrorView(
            true,
            BannerContent(
                title = getString(R.string.entry_no_rests_error_title),
                body = getString(R.string.entry_no_rests_error_body),
                btnText = getString(R.string.explore_other_areas),
                imgRes = R.drawable.ic_generated_no_results,
                onBtnClick = ::navToExploreTab
            )
        )
        viewModel.trackEntryPointsView(false)
    }

    /**
     * Nothing starts when the fragment has no context. The follow flag is true only for the key
     * "restaurants_you_follow_section", and the key itself is passed as well.
     */
    private fun startSeeAllActivity(section: SectionUiModel.ScrollListSectionUiModel) {
        context?.let {
            it.startActivity(
                EntryPointsAllStoresActivity.forStorePaging(
                    it,
                    section.header.title?.resolve(it),
                    viewModel.currentState.currentLocation,
                    viewModel.currentState.deliverySubDistrict,
                    section.dataUrl,
                    section.key == "restaurants_you_follow_section",
                    section.key
                )
            )
        }
    }

    /**
     * nestedScrollView holds the error banner. Showing it updates the banner only when one is
     * given, expands the app bar and resets the tile selection. Hiding it leaves the banner data
     * as it was.
     */
    private fun showErrorView(visible: Boolean, banner: BannerContent? = null) {
        binding.nestedScrollView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            banner?.let { binding.entryErrorView.setData(it) }
            binding.appBar.setExpanded(true)
            viewModel.resetTileSelection()
        }
    }

    private fun toggleLocationStick(visible: Boolean) {
        // No new animation starts while the fade-out is still running
        if (visible) {
            // Acts only when the visibility actually changes: a collapse while the bar is already
            // visible does nothing.
            if (!binding.locationStickView.isVisible) {
                if (hideAnimation?.isRunning == true) return
                showLocationStick()
            }
        } else {
            if (binding.locationStickView.isVisible) {
                if (hideAnimation?.isRunning == true) return
                hideLocationStick()
            }
        }
    }

    /**
     * The view is made visible before the fade-in so the animation plays on a shown view, and any
     * earlier fade-out is stopped first.
     */
    private fun showLocationStick() {
        binding.locationStickView.visibility = View.VISIBLE
        hideAnimation?.stop()
        showAnimation = YoYo.with(Techniques.FadeInDown)
            .duration(400)
            .interpolate(
                EasingInterpolator(Ease.ELASTIC_IN_OUT)
            ).playOn(binding.locationStickView)
    }

    /**
     * The bar stays visible during the fade-out and becomes GONE only in onAnimationEnd; the other
     * callbacks do nothing.
     */
    private fun hideLocationStick() {
        showAnimation?.stop()
        hideAnimation = YoYo.with(Techniques.FadeOutUp)
            .duration(400)
            .interpolate(EasingInterpolator(Ease.ELASTIC_IN_OUT))
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.locationStickView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            }).playOn(binding.locationStickView)
    }

    /**
     * coordinatorLayout wraps the header and the list, so hiding it leaves only the error banner
     * in view.
     */
    private fun setPageContentVisible(visible: Boolean) {
        binding.coordinatorLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setRecyclerVisible(visible: Boolean) {
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSectionsLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        // One selector object serves both the header switcher and the sticky bar, so a choice made
        // in either goes to the same view model calls.
        val orderTypeSelector = object : BaseSwitchingOrderTypeView.OrderingTypeSelector {
            override fun onOrderTypeSelected(fulfillment: FulfillmentType) {
                viewModel.changeOrderType(fulfillment)
            }

            override fun onDeliverySubDistrictSelected(region: DeliverySubDistrict) {
                viewModel.selectDeliveryAddress(region)
            }
        }
        binding.contentSection.switchOrderType.setOrderingTypeSelectorInterface(
            orderTypeSelector
        )
        binding.locationStickView.setOrderingTypeSelectorInterface(orderTypeSelector)
        setupAppBar()
        binding.locationStickView.setOnClickListener { scrollToTop() }
        binding.contentSection.switchOrderType.setSearchClickListener(::navToExploreTab)
        // Opens the location picker with the actual location, the current location and the
        // resolved pickup address; the answer comes back in locationPickerLauncher.
        binding.contentSection.switchOrderType.setLocationClickListener {
            context?.let {
                locationPickerLauncher.launch(
                    ChangePickupLocationActivity.createIntent(
                        it,
                        viewModel.currentState.currentActualLocation,
                        viewModel.currentState.currentLocation,
                        context?.let { ctx -> viewModel.currentState.pickUpAddress?.resolve(ctx) }
                    )
                )
            }
        }
        binding.locationStickView.setSearchClickListener(::navToExploreTab)
        // Any change of scroll state hides includedLayout. Each scroll reports the first visible
        // position as the selected tile; a failed cast to LinearLayoutManager is caught and
        // printed.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                binding.includedLayout.root.setGone()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    val manager = binding.recyclerView.layoutManager as LinearLayoutManager
                    viewModel.onTileSelected(manager.findFirstVisibleItemPosition())
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        })
        // Tapping the included layout hides it.
        binding.includedLayout.root.setOnClickListener { it.setGone() }
        setupRefresh()
    }

    /**
     * Scrolls the list to its first row and expands the app bar, so the header is fully visible
     * again.
     */
    private fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
        binding.appBar.setExpanded(true)
    }

    /**
     * The sticky location bar shows only when the app bar is collapsed. Swipe-to-refresh follows
     * the expanded state, but only while the sections are in Success.
     */
    private fun setupAppBar() {
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarStateChangeListener.State
            ) {
                viewModel.setAppBarState(state)
                val visible = state == AppBarStateChangeListener.State.COLLAPSED
                toggleLocationStick(visible)
                if (viewModel.uiStateFlow2.value.toUiState() is SectionsState.Success) {
                    setSectionsEnabled(state == AppBarStateChangeListener.State.EXPANDED)
                }
            }
        })
    }

    /**
     * A pull reloads the sections through the view model; the spinner stops when a later state
     * sets isRefreshing to false or an error clears it.
     */
    private fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshSections()
        }
    }

    private fun setSectionsEnabled(enabled: Boolean) {
        binding.swipeRefreshLayout.isEnabled = enabled
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun setSectionsList(sections: List<SectionUiModel>) {
        sectionsAdapter.setItems(sections)
    }

    /**
     * Detaching the adapter empties the list; showRecyclerAdapter or bindFiltersSection attaches
     * one again.
     */
    private fun clearSections() {
        sectionsAdapter.clearItems()
        binding.recyclerView.adapter = null
    }

    private fun setHeaderVisible(visible: Boolean) {
        binding.contentSection.root.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The shimmer is started when shown and stopped when hidden, so it does not keep animating
     * while gone.
     */
    private fun toggleLoadingIndicator(visible: Boolean) {
        if (visible) {
            binding.shimmerLayout.setVisible()
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.setGone()
            binding.shimmerLayout.stopShimmer()
        }
    }

    /**
     * Used when there is no filters section, so the list holds the sections adapter alone.
     */
    private fun showRecyclerAdapter() {
        binding.recyclerView.adapter = sectionsAdapter
    }

    /**
     * Every event from getEvents opens ReferralFragment, whatever its value; collection runs while
     * the fragment is at least STARTED.
     */
    private fun initObservers() {
        observerSectionsData()
        viewModel.getEvents()
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                (context as? FragmentActivity)?.supportFragmentManager?.commit {
                    setReorderingAllowed(true)
                    add<ReferralFragment>(android.R.id.content)
                    addToBackStack(null)
                }
            }.launchIn(lifecycleScope)
    }

    /**
     * Each emitted map, keyed by store id, is written into the duration field of the matching
     * loaded items; ids missing from the map keep their value. With 20 items and 5 keys this is
     * 100 comparisons, and then every row is redrawn.
     */
    private fun observeOnStoreDistance() {
        distanceJob?.cancel()
        distanceJob = paginatedStoresViewModel.ratings
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { durations ->
                val list = storeCardAdapter.snapshot().items
                list.forEach {
                    durations.keys.forEach { _id ->
                        if (it.id == _id)
                            it.duration = durations[_id]
                    }
                }
                storeCardAdapter.notifyDataSetChanged()
            }.launchIn(lifecycleScope)
    }

    /**
     * Same matching as observeOnStoreDistance, writing each map value into the rating field of the
     * item with that store id before all rows are redrawn.
     */
    private fun observeOnStoreRating() {
        ratingJob?.cancel()
        ratingJob = paginatedStoresViewModel.durations
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { rating ->
                val list = storeCardAdapter.snapshot().items
                list.forEach {
                    rating.keys.forEach { _id ->
                        if (it.id == _id)
                            it.rating = rating[_id]
                    }
                }
                storeCardAdapter.notifyDataSetChanged()
            }.launchIn(lifecycleScope)
    }

    private fun observePaginatedStores() {
        // These collectors are tied to the view lifecycle, so they stop with the view.
        // collectLatest drops an unfinished submitData when newer paging data arrives. The
        // collectors an earlier call started are cancelled, so one set runs.
        storesJob?.cancel()
        storesJob = viewLifecycleOwner.lifecycleScope.launch {
            launch {
                paginatedStoresViewModel.storesCachedFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collectLatest {
                        storeCardAdapter.submitData(it)
                    }
            }
            // Each refreshFlow emission reloads the filters through refreshStores, using the
            // current order type and location.
            launch {
                paginatedStoresViewModel.refreshFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collectLatest {
                        refreshStores()
                    }
            }
        }
    }

    /**
     * Swipe-to-refresh is set from the state before it is dispatched; Idle leaves the views as
     * they are.
     */
    private fun observerSectionsData() {
        viewModel.uiStateFlow2
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                val sections = state.toUiState()
                setSectionsEnabled(state.isAppBarExpandedWithContent)
                when (sections) {
                    SectionsState.Loading -> showSectionsLoading()
                    SectionsState.Error -> showRetryError()
                    SectionsState.Empty -> showNoRestsError()
                    is SectionsState.Success -> renderSections(sections)
                    SectionsState.Idle -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Orders with status "got_picked_up" are dropped both for the tracking section and for
        // OrderTrackingStore, which gets a mutable copy. This collector runs on the fragment's
        // lifecycleScope rather than the view's.
        viewModel.sectionsStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { orders ->
                orderTrackingSection.orders = orders.filter {
                    !it.status.equals("got_picked_up")
                }
                OrderTrackingStore.setActiveOrders(
                    orders.filter { !it.status.equals("got_picked_up") }.toMutableList()
                )
            }.launchIn(lifecycleScope)
    }

    /**
     * Both switchers get the same order type, district, location flag and pickup address, and the
     * flag is true only when a current location exists.
     */
    private fun renderContent(state: PickupState.Success) {
        showContent()
        binding.titleText.text = context?.let { state.welcomeText.resolve(it) }
        binding.contentSection.switchOrderType.configure(
            state.selectedOrderType,
            state.deliveryDistrict,
            viewModel.currentState.currentLocation != null,
            state.pickUpAddress
        )
        binding.locationStickView.configure(
            state.selectedOrderType,
            state.deliveryDistrict,
            viewModel.currentState.currentLocation != null,
            state.pickUpAddress
        )
        sectionsAdapter.location = state.currentLocation
        // Without a current location the adapters and includedLayout are left untouched.
        viewModel.currentState.currentLocation?.let { loc ->
            nearbyStoresAdapter.setCurrentLocation(loc)
            orderTrackingSection.currentLocation = loc
            // includedLayout is shown when the location lies outside the boundary and hidden when
            // it lies inside.
            val boundary = loc.toLatLng().let { disposables.contains(it) }
            if (!boundary) {
                binding.includedLayout.root.setVisible()
            } else binding.includedLayout.root.setGone()
        }
    }

    private fun renderSections(state: SectionsState.Success) {
        showErrorView(false)
        setSectionsLoadingVisible(false)
        setRecyclerVisible(true)
        setRefreshing(state.isRefreshing)
        // first holds every section that is not a filters-with-pagination one, second holds those
        // that are: [Tiles, Filters, Scroll] gives [Tiles, Scroll] and [Filters].
        val sections = state.sections.partition {
            it !is SectionUiModel.FiltersWithPaginationSectionUiModel
        }
        // The list is replaced only when it differs by equals, so an unchanged state does not
        // rebind the adapter.
        if (sectionsAdapter.items != sections.first) {
            setSectionsList(sections.first)
        }
        if (sections.second.isEmpty()) {
            showRecyclerAdapter()
        } else {
            // Only the first filters section is bound; any later ones are not shown.
            bindFiltersSection(
                sections.second[0] as SectionUiModel.FiltersWithPaginationSectionUiModel
            )
        }
        // After every Success render the list jumps to the index kept by the view model.
        binding.recyclerView.scrollToPosition(viewModel.getCurrentIndex())
    }

    /**
     * Each call builds a new ConcatAdapter whose order sets the screen order: tracking, sections,
     * nearby stores, then the paged stores with their shimmer footer. The paging collectors and
     * the load-state listener are then restarted.
     */
    private fun bindFiltersSection(section: SectionUiModel.FiltersWithPaginationSectionUiModel) {
        // The orders already held are filtered again before the adapter is rebuilt; null stays
        // null.
        orderTrackingSection.orders = orderTrackingSection.orders?.filter {
            !it.status.equals("got_picked_up")
        }
        binding.recyclerView.adapter = ConcatAdapter(
            orderTrackingSection,
            sectionsAdapter,
            nearbyStoresAdapter,
            storesWithFooter
        )
        // Update filters in VM
        paginatedStoresViewModel.setStarted(section.hasAutoRefresh)
        observePaginatedStores()
        observeOnStoreRating()
        observeOnStoreDistance()
        // On each load-state change the loaded items are reported together with the actual
        // location, by one listener: the one an earlier call added is removed.
        storesLoadListener?.let { storeCardAdapter.removeLoadStateListener(it) }
        storesLoadListener = storeCardAdapter.observeLoadState {
            paginatedStoresViewModel.onStoresLoaded(
                storeCardAdapter.snapshot().items,
                viewModel.currentState.currentActualLocation
            )
        }
    }

    /**
     * Does nothing until an order type is chosen; otherwise the filters request takes its label,
     * the current location and the sub-district id, if any.
     */
    private fun refreshStores() {
        viewModel.currentState.selectedOrderType?.let { type ->
            paginatedStoresViewModel.getFilters(
                type.label,
                viewModel.currentState.currentLocation,
                viewModel.currentState.deliverySubDistrict?.id
            )
        }
    }

    // Shares the store owned by the entry points view model
    private val paginatedStoresViewModel: EntryPointsPaginatedStoresViewModel
        get() = getViewModel(ownerProducer = { viewModel.getViewModelStoreOwner() })

    /**
     * The section itself is not used; every refer-and-earn tap reports the same click.
     */
    private fun referEarnClickListener(section: SectionUiModel.ReferAndEarnSectionUiModel) {
        viewModel.onReferralClick()
    }

    /**
     * "map_view_tile" opens the pickup map at the current location. Any other key opens the
     * all-stores screen filtered by that tile key, and is skipped when no order type is set.
     */
    private fun handleTileItemClick(item: TileItemUiModel) {
        when (item.key) {
            "map_view_tile" -> {
                PickupMapNavigator().showPickupMap(viewModel.currentState.currentLocation)
            }

            else -> {
                val type =
                    viewModel.currentState.selectedOrderType ?: return
                val intent = EntryPointsAllStoresActivity.forTileFilters(
                    requireContext(),
                    viewModel.currentState.currentLocation,
                    viewModel.currentState.deliverySubDistrict,
                    item.key,
                    type.label
                )
                requireContext().startActivity(intent)
            }
        }
    }

    /**
     * The base setup runs first, then the listeners are attached, then the state collectors start.
     */
    override fun initViews() {
        super.initViews()
        initListeners()
        initObservers()
    }

    /**
     * Resolved through Koin with this fragment as owner.
     */
    override fun createViewModel(): EntryPointsViewModel {
        return getViewModel()
    }

    override val eventCallback: ((UiEvent) -> Unit)?
        get() = uiEventHandler

    /**
     * Returns when there is no context or coarse location is not granted, since null never equals
     * PERMISSION_GRANTED. Location tracking restarts only for a result that carries no data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (context?.let {
                checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } != PackageManager.PERMISSION_GRANTED
        )
            return
        if (data == null) {
            startLocationTracking()
        }
    }

    /**
     * Sets the status bar colour of the host activity when the fragment is created; onPause sets
     * it to another colour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.statusBarColor =
            getColor(requireActivity(), R.color.primary_a_soft)
    }

    /**
     * EventBus delivers StoryEvent here, and its label is used as the selected tile.
     */
    @Subscribe
    fun onEventFired(event: StoryEvent) {
        viewModel.onTileSelected(event.label)
    }

    /**
     * A tapped story holder's model goes to the view model, which decides what to open.
     */
    @Subscribe
    fun onEventFired(event: StoreStoryHolder) {
        viewModel.onStoryClicked(event.getStoryUiModel())
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.statusBarColor =
            getColor(requireActivity(), R.color.grey_w)
    }

    /**
     * Guarded by isRegistered because EventBus throws when one subscriber registers twice;
     * unregistering waits until onDestroy, so stop and start keep one registration.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The view model gets the fix first; the boundary test then uses the view model's current
     * location, not this fix itself.
     */
    override fun onGetLocation(location: Location) {
        viewModel.onLocationUpdated(location)
        // The boundary is replaced with the area 500 m around this fix (toPoint) before the
        // current location is tested against it.
        disposables.setSinglePolygon(PointList(listOf(location.toLatLng().toPoint())))
        viewModel.currentState.currentLocation?.let {
            it.toLatLng()?.let { geo ->
                if (!disposables.contains(geo)) {
                    binding.includedLayout.root.setVisible()
                } else binding.includedLayout.root.setGone()
            }
        }
    }

    /**
     * When permission is refused, the view model fetches a location only if it has none.
     */
    override fun onPermissionDenied(requestCode: Int) {
        viewModel.fetchLocationIfMissing()
    }

    /**
     * Only PICKUP builds the intent with the current location; delivery or no order type passes
     * the delivery sub-district. StorePickupNavigator then starts it for storeId.
     */
    fun openStoreMain(storeId: String?, sourceOfOpen: String) {
        // On Pickup the store opens without a branch, and its screen finds the nearest one.
        val intent = if (viewModel.currentState.selectedOrderType == FulfillmentType.PICKUP)
            StoreMainActivity.newIntent(requireContext(), sourceOfOpen, viewModel.currentState.currentLocation, null, null)
        else StoreMainActivity.newIntent(
            requireContext(),
            sourceOfOpen,
            viewModel.currentState.deliverySubDistrict
        )
        StorePickupNavigator(storeId, requireActivity(), intent).start()
    }

    /**
     * Nothing opens when storeId is null; the branch list also receives the label stored in
     * selectedFilter.
     */
    fun openPickupBranches(name: String?, storeId: String?) {
        storeId?.let {
            startActivity(
                PickupBranchesActivity.newIntent(
                    requireContext(),
                    it,
                    name,
                    selectedFilter
                )
            )
        }
    }

    /**
     * Scrolls the list down by 220 dp converted with the system display metrics; at density 2.0
     * that is 440 pixels.
     */
    fun scrollToTopWithOffset() {
        binding.recyclerView.smoothScrollBy(
            0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                220.0f, Resources.getSystem().displayMetrics
            ).toInt()
        )
    }

    /**
     * The type goes to the activity's CustomerMainViewModel, which opens the explore tab. Only the
     * type "search" is also tracked as a click.
     */
    private fun navToExploreTab(type: String) {
        val mainViewModel = activity?.getViewModel<CustomerMainViewModel>()
        mainViewModel?.onExploreShouldBeOpenedClick(type)
        if (type == "search") {
            viewModel.trackClick()
        }
    }

    companion object {

    }
}
