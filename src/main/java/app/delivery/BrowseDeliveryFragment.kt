/*
 * Shows the delivery stores for one selected delivery zone in a RecyclerView. The list is a
 * ConcatAdapter of an optional announcements carousel, an optional mission adapter and the stores
 * adapter, fed by LiveData from StoreSearchViewModel. The zone comes from the view model, saved
 * preferences, a GPS lookup through LocationHelper, the zone picker activity or DeliveryZoneSheet.
 * Each zone change calls refresh, which loads favourite and explore store lists. Both lists must
 * arrive before they are merged into sectioned rows. The parent container fragment hears about
 * zone changes through DeliveryZoneListener and receives search data when it asks for it.
 */
package app.delivery

import adapters.StoresAdapter
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.announcements.ui.AnnouncementViewModel
import app.binding.ShimmerRefreshBinding
import announcement.AnnouncementsCarouselAdapter
import com.google.android.gms.location.LocationRequest
import app.config.FeatureFlags
import app.decor.BottomMarginDecoration
import app.errors.ErrorDispatcher
import error.handling.HttpErrorHandler
import error.handling.NetworkErrorHandler
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.push.StoreFollowEvent
import listeners.ExploreListener
import app.callbacks.ItemClickListener
import app.callbacks.MessageListener
import app.callbacks.ResponseListener
import app.missions.MissionAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import data.resource.Resource
import app.section.Section
import dialogs.DeliveryZoneSheet
import app.delivery2.DeliveryRepository
import app.delivery2.DeliveryZonePrefs
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Announcement
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.delivery_models.DeliveryStoreList
import tech.renlerex.shopx.ui.activities.ChooseDeliveryZoneActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import app.analytics3.EventValue
import app.analytics.LoadingDialog
import app.analytics.LocationHelper
import app.analytics.ShimmerRefresher
import app.analytics.SpanAnimator
import app.analytics.StorePickupNavigator
import app.ordering3.StoreSearchViewModel

/**
 * The fragment passes itself as the callback to LocationHelper and DeliveryZoneSheet, so location
 * results and zone choices come back through the override methods below.
 */
class BrowseDeliveryFragment : BaseViewModelFragment<StoreSearchViewModel>(),
    ResponseListener, MessageListener {

    // ── Views ────────────────────────────────────────────────────────────

    private val binding: ShimmerRefreshBinding get() = _binding!!
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window, so code that can run without a view checks _binding first, as updateStoresListLayout
     * and openDeliveryZonePicker do.
     */
    private var _binding: ShimmerRefreshBinding? = null

    /**
     * Created in setupRecyclerView and null before it, which is why listener setup has to run
     * after the recycler view is built.
     */
    private var storesAdapter: StoresAdapter? = null
    /**
     * Only created when the view model's isFeatureEnabled is true. Otherwise it stays null and
     * adds no rows.
     */
    private var loadingAdapter: MissionAdapter? = null
    private var announcementsAdapter: AnnouncementsCarouselAdapter? = null

    // Shared with the activity; only created when the ordering tab is enabled.
    private val exploreViewModel: AnnouncementViewModel? by lazy {
        // requireViewModel throws until initViewModel has run, so the first read of this lazy
        // value must come after it. The flag is read only once, and the result is kept for the
        // fragment's lifetime.
        if (requireViewModel().isOrderingTabEnabled) {
            sharedViewModel<AnnouncementViewModel>().value
        } else null
    }

    // ── Launchers ────────────────────────────────────────────────────────

    private var zonePickerLauncher: ActivityResultLauncher<Intent>? = null

    // ── State ────────────────────────────────────────────────────────────

    private var viewModel: StoreSearchViewModel? = null
    /**
     * Set by requestLocationData when search items or store tags are not loaded yet. It is cleared
     * by showSearchResultsIfPending once both exist and the data has been pushed to the parent.
     */
    private var awaitingData = false
    /**
     * Set true by the first non-null favourite stores emission. Nothing here sets it back to
     * false.
     */
    private var storesReady = false
    /**
     * Set true by the first non-null explore stores emission. Like storesReady, it is never reset
     * here.
     */
    private var cuisinesReady = false
    /**
     * Read from the arguments on each view creation. Visit analytics are sent only while it is
     * true, and sending clears it.
     */
    private var firstFire = true

    /**
     * These two flags make setHeaderText animate only when the title switches between empty and
     * present, not on every scroll tick.
     */
    private var emptyHeaderPending = false
    private var filledHeaderPending = false

    /**
     * Taken from the parent fragment in onAttach. Every !! use below requires the parent to
     * implement DeliveryZoneListener.
     */
    private var parentCallback: DeliveryZoneListener? = null

    // ── Companion ────────────────────────────────────────────────────────

    companion object {
        /**
         * This lives in the companion, so it is shared by every instance in the process. After a
         * denial, later instances also skip GPS requests until permission is granted again.
         */
        private var locationAllowed = true

        /**
         * Starts with the first-fired flag set to true, so the first view created sends the visit
         * analytics event.
         */
        fun newInstance() = BrowseDeliveryFragment().apply {
            arguments = Bundle().apply { putBoolean("bundle_key_is_first_fired", true) }
        }
    }

    // ── Contract ─────────────────────────────────────────────────────────

    interface DeliveryZoneListener {
        /**
         * Called whenever the view model holds a non-null zone, including zones this fragment set
         * itself.
         */
        fun onDeliveryLocationSelected(location: DeliverySubDistrict?)
        /**
         * Called when a GPS lookup resolves to a zone whose id differs from the one already
         * selected.
         */
        fun onFarAwayLocationShown()
    }

    // ────────────────────────────────────────────────────────────────────
    //  LOCATION CALLBACK
    // ────────────────────────────────────────────────────────────────────

    private fun onLocationDataChanged(resource: Resource<*>) {
        // A successful store tags load is handed to the stores adapter. The pending search check
        // runs on every emission, because store tags are one of its two prerequisites.
        if (resource.isSuccess && viewModel != null && context != null) {
            updateLocationSuggestions()
        }
        showSearchResultsIfPending()
    }

    // ────────────────────────────────────────────────────────────────────
    //  DELIVERY ZONE
    // ────────────────────────────────────────────────────────────────────

    private fun onDeliveryZoneResult(dataResource: Resource<*>) {
        // Success with data comes from the nearby lookup started in onFailure.
        if (dataResource.isSuccess && dataResource.peekData() != null) {
            applyGpsDeliveryZone(dataResource.peekData() as DeliverySubDistrict)
        } else if (dataResource.isError) {
            // Both HTTP and network failures open the zone picker only when no zone is selected
            // yet. A user who already has a zone keeps it silently.
            ErrorDispatcher.Builder()
                .setApiErrorHandler(object : HttpErrorHandler() {
                    override fun handleError(activity: Activity, error: HttpErrorResult) {
                        if (viewModel?.getSelectedLocation() == null) openDeliveryZonePicker("gps_failed")
                    }
                })
                .setThrowableErrorHandler(object : NetworkErrorHandler() {
                    override fun handleError(activity: Activity, error: ThrowableResult) {
                        if (viewModel?.getSelectedLocation() == null) openDeliveryZonePicker("gps_failed")
                    }
                })
                .build()
                .handleError(activity, dataResource.error)
        }
    }

    // ────────────────────────────────────────────────────────────────────
    //  STORES / CUISINES CALLBACKS
    // ────────────────────────────────────────────────────────────────────

    private fun onStoresChanged(list: List<*>?) {
        // A null list is ignored. Any non-null list, even an empty one, counts as loaded.
        if (list != null) { storesReady = true; tryRenderStores() }
    }

    private fun onCuisinesChanged(list: List<*>?) {
        // Same gate as onStoresChanged, but it is fed by the explore stores observer.
        if (list != null) { cuisinesReady = true; tryRenderStores() }
    }

    /**
     * Serializes calls on the fragment's monitor. Rows render only after both readiness flags are
     * true.
     */
    @Synchronized
    private fun tryRenderStores() {
        if (viewModel == null) return
        if (hasStoresAndCuisines()) updateStoresListLayout()
    }

    private fun updateStoresListLayout() {
        // Both LiveData values must be present and the view must exist. Otherwise it returns
        // without touching the UI.
        if (viewModel?.getFavoriteStoresData()?.value == null) return
        if (viewModel?.getExploreStoresData()?.value == null || _binding == null) return

        ShimmerRefresher.hideLoading(binding.shimmerLayout, binding.refreshLayout)

        // This runs on every render, but only the first render after firstFire is set sends
        // anything.
        sendScreenAnalytics()

        val items = buildStoreItems()
        // A store render also retries pending search results, since search items may have arrived
        // along with the stores.
        showSearchResultsIfPending()

        // With rows, the empty layout is hidden. With none, only the empty layout is shown and the
        // recycler view's visibility is left unchanged.
        if (items.isNotEmpty()) {
            binding.includedLayout.rootLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            storesAdapter?.setItems(items)
        } else {
            storesAdapter?.notifyItemChanged(0)
            binding.includedLayout.rootLayout.visibility = View.VISIBLE
        }
    }

    // ────────────────────────────────────────────────────────────────────
    //  EXPLORE LOCATION RESULT
    // ────────────────────────────────────────────────────────────────────

    private fun onExploreLocationsResult(
        exploreLocationDataResource: Resource<*>,
        errorHandler: ErrorDispatcher
    ) {
        // A null context means the fragment is detached, so emissions are dropped.
        if (context == null) return
        // A success already marked consumed falls through to the last branch, which only stops the
        // refresh spinner.
        if (exploreLocationDataResource.isSuccess && !exploreLocationDataResource.isConsumed) {
            applyExploreLocations(exploreLocationDataResource.data as DeliveryStoreList?)
        } else if (exploreLocationDataResource.isError && !exploreLocationDataResource.error!!.isHandled) {
            viewModel?.setExploreStores(ArrayList())
            errorHandler.handleError(activity, exploreLocationDataResource.error)
        } else {
            binding.refreshLayout.isRefreshing = false
        }
    }

    // ────────────────────────────────────────────────────────────────────
    //  FAVOURITE LOCATION RESULT
    // ────────────────────────────────────────────────────────────────────

    private fun onFavoriteLocationsResult(favoriteLocationDataResource: Resource<*>) {
        if (context == null) return
        // Same consumed check as the explore result. Errors here only clear favourites and show
        // nothing to the user.
        if (favoriteLocationDataResource.isSuccess && !favoriteLocationDataResource.isConsumed) {
            applyFavoriteLocations(favoriteLocationDataResource.data as DeliveryStoreList?)
        } else if (favoriteLocationDataResource.isError && !favoriteLocationDataResource.error!!.isHandled) {
            viewModel?.setFavoriteStores(ArrayList())
        }
    }

    // ────────────────────────────────────────────────────────────────────
    //  ZONE LIST RESULT
    // ────────────────────────────────────────────────────────────────────

    private fun onZoneListResult(dataResource: Resource<*>) {
        if (context == null) return
        // Success passes the list through even when it is null or empty. applyDeliveryZoneList
        // handles those cases.
        if (dataResource.isSuccess) {
            applyDeliveryZoneList(dataResource.peekData() as List<DeliverySubDistrict>?)
        } else if (dataResource.isError) {
            // A failed zone list load only hides the loading shimmer and leaves the zone unset.
            ShimmerRefresher.hideLoading(binding.shimmerLayout, binding.refreshLayout)
        }
    }

    // ────────────────────────────────────────────────────────────────────
    //  LISTENERS SETUP
    // ────────────────────────────────────────────────────────────────────

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested() }
        binding.includedLayout.itemSubtitle.setOnClickListener { v -> onChangeLocationClicked(v) }
        storesAdapter?.setOnExploreRequestedListener(object : ExploreListener {
            override fun onExploreRequested() {
                // The explore request does nothing unless the follow-store feature is on.
                if (FeatureFlags.isFollowStoreEnabled()) openExploreTab()
            }
        })
        storesAdapter?.setItemClickListener(object : ItemClickListener<DeliveryLocation> {
            override fun onItemClick(item: DeliveryLocation, i: Int) {
                // Clicks that arrive after detach, or before the view model exists, are ignored.
                if (context == null || viewModel == null) return
                if (FeatureFlags.isFollowStoreEnabled()) trackFollowedSectionView()
                // The intent carries the selected zone, so the store screen opens for the same
                // delivery zone.
                val intent = StoreMainActivity.FACTORY.createDeliveryIntent(
                    requireContext(),
                    "ordering_tab",
                    viewModel?.getSelectedLocation()
                )
                // Navigation is started through StorePickupNavigator with the clicked store's id
                // and the prepared intent.
                StorePickupNavigator(
                    item.store.id,
                    requireActivity(),
                    intent
                ).start()
            }
        })
    }

    // ────────────────────────────────────────────────────────────────────
    //  PULL-TO-REFRESH
    // ────────────────────────────────────────────────────────────────────

    private fun onRefreshRequested() {
        // Pull-to-refresh first resets the parent's selection views.
        if (viewModel == null || context == null) return
        notifyParentNoZone()
        // Without a zone, the saved one from preferences is used. If none is saved, the zone list
        // is loaded instead, and its result arrives in onZoneListResult, which picks the first
        // entry.
        if (viewModel?.getSelectedLocation() == null) {
            val saved = DeliveryZonePrefs.getSelectedZone(requireContext())
            if (saved == null) {
                ShimmerRefresher
                    .showLoadingIfNotRefreshing(binding.shimmerLayout, binding.refreshLayout)
                viewModel?.loadDeliveryLocationsResource()
                return
            }
            viewModel?.setSelectedLocation(saved)
        }
        // With a zone in place, the store lists are reloaded for its id.
        viewModel?.refresh(viewModel?.getSelectedLocation()?.id)
    }

    // ────────────────────────────────────────────────────────────────────
    //  CHANGE LOCATION CLICK
    // ────────────────────────────────────────────────────────────────────

    private fun onChangeLocationClicked(view: View) {
        // Tracks the tap with the current zone name, then asks the container to refresh delivery.
        // Nothing happens when the parent is another type.
        if (context == null) return
        trackDeliveryZoneTap()
        (parentFragment as? BrowseOrderingContainerFragment)?.refreshDelivery()
    }

    // ────────────────────────────────────────────────────────────────────
    //  STORE LIST BUILDER
    // ────────────────────────────────────────────────────────────────────

    private fun buildStoreItems(): ArrayList<Any> {
        // Stores are split into buckets and then appended in a fixed order: followed or favourite,
        // then available, then closed.
        val favouriteList = ArrayList<Any>()
        val availableList = ArrayList<Any>()
        val closedList    = ArrayList<Any>()
        val followedList  = ArrayList<Any>()
        val orderedList   = ArrayList<Any>()

        // Favourites with closedState "opened": when follow-store is on, they go to followed if
        // followed and to available if not. When it is off, they go to favourite. Any other
        // closedState, including null, goes to closed.
        viewModel?.getFavoriteStores()?.forEach { store ->
            when {
                store.branch.closedState != null
                        && store.branch.closedState == "opened"
                        && FeatureFlags.isFollowStoreEnabled() ->
                    if (store.store.isFollowed) followedList.add(store) else availableList.add(store)

                store.branch.closedState != null
                        && store.branch.closedState == "opened" ->
                    favouriteList.add(store)

                else -> closedList.add(store)
            }
        }

        // Explore stores go to followed only if they are opened, follow-store is on and the store
        // is followed. Other opened stores go to available, and the rest go to closed.
        viewModel?.getExploreStores()?.forEach { store ->
            when {
                store.branch.closedState != null
                        && store.branch.closedState == "opened"
                        && FeatureFlags.isFollowStoreEnabled()
                        && store.store.isFollowed ->
                    followedList.add(store)

                store.branch.closedState != null
                        && store.branch.closedState == "opened" ->
                    availableList.add(store)

                else -> closedList.add(store)
            }
        }

        // Follow-store on fills only the followed bucket, and off fills only the favourite bucket,
        // so exactly one of the two can get a header. Example: flag on, favourites A (opened,
        // followed) and B (closed), explore C (opened, not followed) gives follow header, A,
        // Explore header, C, B.
        if (FeatureFlags.isFollowStoreEnabled()) {
            if (followedList.size > 0) {
                orderedList.add(Section(
                    "Restaurants you follow",
                    "المطاعم التي تتابعها",
                    "favourite"
                ))
                orderedList.addAll(followedList)
            }
        } else {
            if (favouriteList.size > 0) {
                orderedList.add(Section(
                    "Your favourite restaurants",
                    "مطاعمك المفضلة",
                    "favourite"
                ))
                orderedList.addAll(favouriteList)
            }
        }

        // One Explore header covers available and closed stores together, with open ones first. No
        // header is added when both are empty.
        if ((availableList.size + closedList.size) > 0) {
            orderedList.add(Section(
                "Explore",
                "استكشف",
                "nearby"
            ))
            orderedList.addAll(availableList)
            orderedList.addAll(closedList)
        }

        return orderedList
    }

    // ────────────────────────────────────────────────────────────────────
    //  PENDING SEARCH RESULTS
    // ────────────────────────────────────────────────────────────────────

    private fun showSearchResultsIfPending() {
        // Pushes to the parent only after requestLocationData asked for it and both search items
        // and store tags are loaded. Clearing the flag first keeps it a one-shot push.
        if (!awaitingData) return
        if (viewModel?.getSearchItems() == null) return
        if (viewModel?.getStoreTagsResource()?.value == null) return
        awaitingData = false
        pushLocationsToParent()
    }

    // ────────────────────────────────────────────────────────────────────
    //  UTILITIES
    // ────────────────────────────────────────────────────────────────────

    private fun openDeliveryZonePicker(source: String) {
        // The shimmer is hidden only when a view exists. The launcher is registered in onCreate,
        // so the !! holds after that point.
        if (_binding != null) {
            ShimmerRefresher.hideLoading(binding.shimmerLayout, binding.refreshLayout)
        }
        val intent = Intent(context, ChooseDeliveryZoneActivity::class.java)
        // The source string goes to the picker as an extra. Every call here passes "gps_failed".
        intent.putExtra("choose_delivery_zone_open_source", source)
        zonePickerLauncher!!.launch(intent)
    }

    /**
     * Resets the container's selection views. Nothing happens when the parent is another type.
     */
    private fun notifyParentNoZone() {
        (parentFragment as? BrowseOrderingContainerFragment)?.resetSelectionViews()
    }

    private fun buildLocationRequest(): LocationRequest {
        // A single high-accuracy request with a zero interval, passed to
        // LocationHelper.requestSingleLocation.
        return LocationRequest.create().apply {
            interval = 0L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Returns false only when neither the view model nor preferences have a zone. In that case it
     * starts the zone list load. The shimmer is shown whenever the view model had no zone, even if
     * a saved zone is then found.
     */
    private fun ensureSelectedLocation(): Boolean {
        if (viewModel?.getSelectedLocation() == null) {
            ShimmerRefresher
                .showLoadingIfNotRefreshing(binding.shimmerLayout, binding.refreshLayout)
            val saved = DeliveryZonePrefs.getSelectedZone(requireContext())
            if (saved == null) {
                viewModel?.loadDeliveryLocationsResource()
                return false
            }
            viewModel?.setSelectedLocation(saved)
            // A restored zone also triggers a GPS check when location is allowed, so a far-away
            // position can be reported.
            if (locationAllowed) requestLocationUpdates()
        }
        return true
    }

    /**
     * Runs during onCreateView.
     */
    private fun refreshDeliveryZoneUi() {
        if (context == null) return
        val hasZone = ensureSelectedLocation()
        // Both store lists are already in the view model (it is scoped to this fragment), so a
        // recreated view does not reload them.
        if (viewModel?.getFavoriteStores() != null && viewModel?.getExploreStores() != null) return
        if (!hasZone) return
        // Requires the parent listener. The parent is told about the zone before the reload
        // starts.
        parentCallback!!.onDeliveryLocationSelected(viewModel?.getSelectedLocation())
        selectDeliveryZone(viewModel?.getSelectedLocation())
    }

    private fun openExploreTab() {
        val activity = getActivity()
        // Opens the explore screen only when hosted by CustomerMainActivity. Other hosts ignore
        // the request.
        if (activity is CustomerMainActivity) {
            activity.openStoreDetails("explore", "", "", EventValue.HOME.label, "")
        }
    }

    /**
     * Adapter order is carousel, missions, then stores. storesStartIndex is the item count of the
     * earlier adapters at this moment, and it converts global positions to stores adapter
     * positions.
     */
    private fun setupRecyclerView() {
        val adapters = ConcatAdapter()

        if (requireViewModel().isOrderingTabEnabled && exploreViewModel != null) {
            announcementsAdapter = AnnouncementsCarouselAdapter(
                this::onAnnouncementsCarouselPageSelected,
                exploreViewModel!!.getCurrentIndex(),
                this
            ).apply { adapters.addAdapter(this) }
        }

        if (requireViewModel().isFeatureEnabled) {
            loadingAdapter = MissionAdapter().apply { adapters.addAdapter(this) }
        }

        val storesStartIndex = adapters.itemCount
        storesAdapter = StoresAdapter().apply { adapters.addAdapter(this) }

        // The dimension is converted to pixels and truncated to an int for the bottom margin
        // decoration.
        val bottomMargin = resources.getDimension(R.dimen._8px).toInt()
        binding.recyclerView.addItemDecoration(
            BottomMarginDecoration(bottomMargin, storesAdapter!!, storesStartIndex)
        )

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a container parent shows the floating header. Example: with
                // storesStartIndex 1, first visible position 5 maps to stores item 4, and position
                // 0 gives -1.
                if (parentFragment is BrowseOrderingContainerFragment) {
                    val index = layoutManager.findFirstVisibleItemPosition() - storesStartIndex
                    setHeaderText(storesAdapter!!.getItemAt(index))
                }
            }
        })
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapters
    }

    private fun trackFollowedSectionView() {
        // Sent before opening a store when follow-store is on.
        val params = AnalyticsEvents.viewedOrderingMenuFromSourceEvent(
            EventValue.FOLLOWED_RESTAURANTS_SECTION.label
        )
        Analytics.getInstance().trackEvent(params)
    }

    private fun trackDeliveryZoneTap() {
        // The zone name may be null when no zone is selected. It is passed as is.
        val s = viewModel?.getSelectedLocation()?.enName
        val params = AnalyticsEvents.changeLocationEvent(s)
        Analytics.getInstance().trackEvent(params)
    }

    /**
     * With no zone yet, the GPS zone is adopted: it is set, refreshed, its branch is requested
     * from the repository and it is saved to preferences. A different zone already selected only
     * triggers the far-away callback, and the same id does nothing.
     */
    private fun applyGpsDeliveryZone(zone: DeliverySubDistrict?) {
        if (context == null || viewModel == null) return
        if (viewModel?.getSelectedLocation() == null) {
            viewModel?.setSelectedLocation(zone)
            viewModel?.refresh(zone?.id)
            DeliveryRepository.getInstance().getBranchBySubDistrict(zone?.id)
            DeliveryZonePrefs.saveSelectedZone(requireContext(), zone)
        } else if (viewModel?.getSelectedLocation()!!.id != zone?.id) {
            notifyFarAwayLocation()
        }
        // A zone can still be null here only if the GPS zone itself was null. Then the picker is
        // opened.
        if (viewModel?.getSelectedLocation() == null) {
            openDeliveryZonePicker("gps_failed")
        }
    }

    private fun applyDeliveryZoneList(candidate: List<DeliverySubDistrict>?) {
        if (context == null || viewModel == null) return
        // The first entry of the list becomes the selected zone. Example: list [X, Y] selects X
        // and refreshes X's id.
        if (candidate != null && candidate.isNotEmpty()) {
            val subDistrict = candidate[0]
            viewModel?.setSelectedLocation(subDistrict)
            if (locationAllowed) requestLocationUpdates()
            viewModel?.refresh(subDistrict.id)
        } else {
            // An empty or null list clears the zone and requests GPS even when locationAllowed is
            // false.
            viewModel?.setSelectedLocation(null)
            requestLocationUpdates()
        }
    }

    private fun applyExploreLocations(storeList: DeliveryStoreList?) {
        if (viewModel == null) return
        // A null store list becomes empty stores and empty categories. Categories are set before
        // stores.
        val exploreStores: List<DeliveryLocation>? = if (storeList != null) storeList.stores else ArrayList()
        val cuisinesIds: List<SelectableItem>? = if (storeList != null) storeList.storesCategories else ArrayList()
        viewModel?.setExploreStoreItems(cuisinesIds)
        viewModel?.setExploreStores(exploreStores)
    }

    private fun applyFavoriteLocations(storeList: DeliveryStoreList?) {
        if (viewModel == null) return
        // Categories are taken only when stores are present. Otherwise both are empty lists.
        val favourites: List<DeliveryLocation> = if (storeList?.stores != null) storeList.stores!! else ArrayList()
        val cuisinesIds: List<SelectableItem>? = if (storeList?.stores != null) storeList.storesCategories else ArrayList()
        // Favourites are marked with type 1 before being passed to the view model.
        markStoresAsType(favourites)
        viewModel?.setFavoriteStoreItems(cuisinesIds)
        viewModel?.setFavoriteStores(favourites)
    }

    private fun pushLocationsToParent() {
        // The loading dialog is dismissed even when the parent is not the container.
        LoadingDialog.dismissLoading()
        val storeSearch = (parentFragment as? BrowseOrderingContainerFragment) ?: return
        storeSearch.resetSelectionViews()
        // Both callers check that search items and store tags are non-null before calling this, so
        // the !! holds for them.
        storeSearch.setSearchResults(
            viewModel?.getSearchItems()!!,
            viewModel?.getStoreTagsResource()?.value?.peekData(),
            viewModel?.getSelectedLocation(),
            viewModel?.uniqueStores
        )
    }

    fun showLocationPicker() {
        if (getActivity() == null) return
        // The sheet opens with the current zone pre-selected, and it gets this fragment as its
        // callback.
        DeliveryZoneSheet
            .newInstanceForSelection(viewModel?.getSelectedLocation(), this)
            .show(requireActivity().supportFragmentManager, DeliveryZoneSheet.tag)
    }

    private fun readFirstFireFlag() {
        val args = arguments
        if (args != null) {
            // A missing key keeps the current value. Writing false back means later view
            // recreations send no analytics until setFirstFireArgument sets it to true again.
            firstFire = args.getBoolean("bundle_key_is_first_fired", firstFire)
            args.putBoolean("bundle_key_is_first_fired", false)
        }
    }

    private fun registerZonePicker() {
        // ActivityResult launchers must be registered before the fragment is started, which is why
        // this is called from onCreate.
        zonePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onZonePickerResult(result) }
    }

    private fun onZonePickerResult(result: ActivityResult) {
        // Any other result code, or a result without data, leaves the state unchanged.
        if (result.resultCode != 105 || result.data == null) return
        val zone: DeliverySubDistrict? = result.data
            ?.getParcelableExtra("delivery_sub_district")
        // A picked zone is set and reloaded. Unlike onItemChanged, it is not saved to preferences
        // here.
        if (viewModel != null && zone != null) {
            viewModel?.setSelectedLocation(zone)
            selectDeliveryZone(zone)
        }
    }

    private fun selectDeliveryZone(location: DeliverySubDistrict?) {
        // The old rows are cleared and the list is shown with the loading shimmer (unless a
        // pull-to-refresh is already running) while the new zone's stores load.
        storesAdapter?.clear()
        binding.recyclerView.visibility = View.VISIBLE
        binding.includedLayout.rootLayout.visibility = View.GONE
        ShimmerRefresher
            .showLoadingIfNotRefreshing(binding.shimmerLayout, binding.refreshLayout)
        viewModel?.refresh(location?.id)
    }

    /**
     * Delegates to the adapter's resetStores.
     */
    fun resetStoresAdapter() { storesAdapter?.resetStores() }

    // ────────────────────────────────────────────────────────────────────
    //  ERROR CALLBACKS
    // ────────────────────────────────────────────────────────────────────

    override fun onSuccess(vararg response: Any?) {
        // LocationHelper reports its errors through onSuccess and the fix through onFailure.
        // Only the single-location callback is handled. Permission requests use code 110, which
        // onRequestPermissionsResult checks.
        if (response.size <= 1 || response[0] != "single_current_location_type") return
        // Responses that arrive after detach are ignored.
        if (context == null) return
        if (response[1] == "current_location_ungranted_location_error") {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                110
            )
        }
        if (response[1] == "current_location_unknown_error") {
            Toast.makeText(context, getString(R.string.error_occurred_try_again),
                Toast.LENGTH_LONG).show()
        }
    }

    private fun sendScreenAnalytics() {
        // Any exception, such as a null combinedStores or a host that is not CustomerMainActivity,
        // is swallowed. firstFire is cleared either way, so the event is tried only once.
        if (firstFire) {
            try {
                Analytics.getInstance().trackEvent(
                    AnalyticsEvents.visitedOrderingTabEvent(
                        viewModel?.combinedStores!!,
                        viewModel?.getSelectedLocation()?.district?.enName,
                        viewModel?.getSelectedLocation()?.enName,
                        (requireActivity() as CustomerMainActivity).orderingTabLayout,
                        FeatureFlags.isPointsBackEnabled()
                    )
                )
            } catch (e: Exception) {
            }
            firstFire = false
        }
    }

    fun setHeaderText(title: String?) {
        // The text is always set. Only the visibility handling depends on the flags.
        binding.titleText.text = title
        // Example: null, null, "A" first animates a hide, then sets GONE directly, then animates a
        // show.
        if (title == null && !emptyHeaderPending) {
            emptyHeaderPending = true
            filledHeaderPending = false
            SpanAnimator.animateVisibility(binding.titleText, 100L, 8)
        } else if (title != null && !filledHeaderPending) {
            filledHeaderPending = true
            emptyHeaderPending = false
            SpanAnimator.animateVisibility(binding.titleText, 100L, 0)
        } else if (title == null) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
        }
    }

    private fun markStoresAsType(list: List<DeliveryLocation>) {
        // Changes each favourite object in place.
        for (i in list.indices) list[i].type = 1
    }

    fun setFirstFireArgument() {
        // requireArguments throws if the fragment has no arguments. newInstance always supplies
        // them.
        requireArguments().putBoolean("bundle_key_is_first_fired", true)
    }

    private fun updateLocationSuggestions() {
        // Passes the store tags data to the stores adapter only when both the resource and its
        // data exist.
        if (viewModel?.getStoreTagsResource()?.value != null) {
            val res = viewModel?.getStoreTagsResource()?.value
            if (res?.peekData() != null) storesAdapter?.setLocations(res.peekData() as List<*>)
        }
    }

    // ────────────────────────────────────────────────────────────────────
    //  OBSERVERS
    // ────────────────────────────────────────────────────────────────────

    private fun observeViewModel() {
        // Favourite stores set storesReady.
        viewModel?.getFavoriteStoresData()?.observe(viewLifecycleOwner) { list ->
            onStoresChanged(list)
        }

        // Explore stores set cuisinesReady. Stores render only after both observers have fired
        // with non-null lists.
        viewModel?.getExploreStoresData()?.observe(viewLifecycleOwner) { list ->
            onCuisinesChanged(list)
        }

        // Every non-null zone, whatever set it, is forwarded to the parent listener.
        viewModel?.getSelectedLocationData()?.observe(viewLifecycleOwner) { location ->
            onDeliveryZoneChanged(location)
        }

        // A single dispatcher is shared by all explore result emissions.
        val errorHandler = ErrorDispatcher.Builder()
            .setThrowableErrorHandler(object : NetworkErrorHandler() {
                override fun showNoInternetError(activity: Activity, error: ThrowableResult) {
                    viewModel?.errors?.postValue(error.throwable)
                    error.markHandled()
                }
            })
            .build()

        viewModel?.getExploreLocationResource()?.observe(viewLifecycleOwner) { result ->
            onExploreLocationsResult(result, errorHandler)
        }

        viewModel?.getFavoriteLocationResource()?.observe(viewLifecycleOwner) { result ->
            onFavoriteLocationsResult(result)
        }

        viewModel?.getDeliveryLocationResource()?.observe(viewLifecycleOwner) { result ->
            onZoneListResult(result)
        }

        viewModel?.getStoreTagsResource()?.observe(viewLifecycleOwner) { result ->
            onLocationDataChanged(result)
        }

        viewModel?.getNearbyLocationResource()?.observe(viewLifecycleOwner) { result ->
            onDeliveryZoneResult(result)
        }

        // Announcement observers exist only when the ordering tab created exploreViewModel.
        exploreViewModel?.let { vm ->
            vm.announcements.observe(viewLifecycleOwner) { list ->
                onFeedChanged(list)
            }
            vm.currentIndexLiveData.observe(viewLifecycleOwner) { currentItem ->
                onCurrentItemChanged(currentItem)
            }
        }
    }

    private fun onDeliveryZoneChanged(location: DeliverySubDistrict?) {
        if (context == null) return
        // Requires the parent listener, but only for non-null zones.
        if (location != null) parentCallback!!.onDeliveryLocationSelected(location)
    }

    private fun onFeedChanged(list: List<Announcement>?) {
        if (list != null) {
            // Null announcement lists are ignored.
            announcementsAdapter?.setAnnouncements(list)
        }
    }

    private fun onCurrentItemChanged(currentItem: Int?) {
        // The carousel sits at adapter position 0 when present. The type check skips mission or
        // store holders that sit there otherwise.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
        if (holder != null && holder is AnnouncementsCarouselAdapter.CarouselViewHolder) {
            holder.setCurrentPage(currentItem!!)
        }
    }

    // ────────────────────────────────────────────────────────────────────
    //  PUBLIC IMPLEMENTATION
    // ────────────────────────────────────────────────────────────────────

    fun setCuisineFilter(cuisinesIds: ArrayList<SelectableItem>) {
        // Filtering is left entirely to the stores adapter.
        storesAdapter?.setCuisineFilter(cuisinesIds)
    }

    fun requestLocationData() {
        // Data already loaded is pushed at once. Otherwise the loading dialog is shown and the
        // push waits for showSearchResultsIfPending, which runs on store tags updates and store
        // renders.
        if (viewModel?.getSearchItems() != null && viewModel?.getStoreTagsResource()?.value != null) {
            pushLocationsToParent()
            return
        }
        awaitingData = true
        LoadingDialog.showLoading(requireActivity())
    }

    override fun onStartLoading() {
        super.onStartLoading()
        // When a zone is available, the stores are reloaded and the parent listener is told.
        if (ensureSelectedLocation()) {
            selectDeliveryZone(viewModel?.getSelectedLocation())
            parentCallback!!.onDeliveryLocationSelected(viewModel?.getSelectedLocation())
        }
    }

    override fun onFailure(vararg response: Any?) {
        if (response.size > 1 && response[0] == "single_current_location_type"
            && response[1] != null && context != null
        ) {
            // The location fix is sent to a nearby lookup, whose result comes back through
            // onDeliveryZoneResult.
            val location = response[1] as Location
            viewModel?.loadNearbyLocations(location)
        }
    }

    private fun onAnnouncementsCarouselPageSelected(index: Int) {
        // Keeps the carousel page in the shared view model, so it survives view recreation.
        exploreViewModel?.setCurrentIndex(index)
    }

    override fun onItemChanged(obj: Any, i: Int) {
        // A chosen zone is set, saved to preferences and reloaded. A GPS check follows when
        // allowed, and it may report a far-away position.
        if (obj is DeliverySubDistrict && context != null && viewModel != null) {
            viewModel?.setSelectedLocation(obj)
            DeliveryZonePrefs.saveSelectedZone(requireContext(), obj)
            selectDeliveryZone(obj)
            if (locationAllowed) requestLocationUpdates()
        }
    }

    /**
     * Not used by this fragment.
     */
    override fun onTitleChanged(bottomSheetClassName: String) {}
    override fun onTextSubmitted(choice: String) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val sheetFragment = if (activity != null) {
            requireActivity().supportFragmentManager
                .findFragmentByTag(DeliveryZoneSheet.tag)
        } else null
        // An open DeliveryZoneSheet receives every result. Only when none is found is request code
        // 111 handled here, and other codes are ignored.
        if (sheetFragment != null) {
            sheetFragment.onActivityResult(requestCode, resultCode, data)
        } else {
            if (requestCode == 111) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Allowing location starts a GPS request straight away.
                        locationAllowed = true
                        requestLocationUpdates()
                    }
                    Activity.RESULT_CANCELED -> {
                        // A cancel turns location off for all instances and opens the picker only
                        // when no zone exists.
                        locationAllowed = false
                        if (viewModel != null && viewModel?.getSelectedLocation() == null) {
                            openDeliveryZonePicker("gps_failed")
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-null parent that does not implement DeliveryZoneListener throws ClassCastException
        // here.
        parentCallback = parentFragment as DeliveryZoneListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the launcher so it exists before any picker launch.
        registerZonePicker()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_browse_delivery_branches, container, false
        )
        // Order matters: the first-fire flag is read before any render, the recycler view creates
        // storesAdapter before listeners use it, and observers come last.
        readFirstFireFlag()
        setupRecyclerView()
        refreshDeliveryZoneUi()
        setupListeners()
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the RecyclerView releases the adapters while the
        // binding still exists.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * EventBus delivers this only between onStart and onStop. Each follow event reloads the stores
     * like a pull-to-refresh but leaves the parent's selection views alone.
     */
    @Subscribe
    fun onEventFired(event: StoreFollowEvent) {
        if (viewModel == null || context == null) return
        if (viewModel?.getSelectedLocation() == null) {
            val saved = DeliveryZonePrefs.getSelectedZone(requireContext())
            // With no zone in the view model or preferences, the zone list is loaded and the
            // reload waits for its result.
            if (saved == null) {
                ShimmerRefresher
                    .showLoadingIfNotRefreshing(binding.shimmerLayout, binding.refreshLayout)
                viewModel?.loadDeliveryLocationsResource()
                return
            }
            viewModel?.setSelectedLocation(saved)
        }
        var fallback: String? = null
        // The zone id is null only if setSelectedLocation did not keep the saved zone.
        if (viewModel != null) fallback = viewModel?.getSelectedLocation()?.id
        viewModel?.refresh(fallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // An empty grantResults array is a cancelled request (one was already open), not a grant.
        var allGranted = grantResults.isNotEmpty()
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                allGranted = false
                break
            }
        }
        // Only request code 110 is handled. Granting sets the shared flag and starts a GPS
        // request, and denying opens the picker when no zone exists.
        if (requestCode == 110 && activity != null) {
            if (allGranted) {
                locationAllowed = true
                requestLocationUpdates()
            } else {
                locationAllowed = false
                if (viewModel?.getSelectedLocation() == null) {
                    openDeliveryZonePicker("gps_failed")
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Announcements are fetched again on each resume.
        exploreViewModel?.fetchAnnouncements()
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second registration if onStart runs while the fragment is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun requireViewModel(): StoreSearchViewModel {
        // Throws until initViewModel has set the view model.
        return viewModel!!
    }

    override fun initViewModel() {
        if (viewModel == null) {
            // Scoped to this fragment, so it outlives view recreation but is not shared with the
            // parent.
            viewModel = ViewModelProvider(this)[StoreSearchViewModel::class.java]
        }
    }

    private fun notifyFarAwayLocation() {
        // Requires the parent listener.
        parentCallback!!.onFarAwayLocationShown()
    }

    private fun requestLocationUpdates() {
        // Results come back to this fragment through onSuccess (errors) and onFailure (the fix).
        LocationHelper.requestSingleLocation(
            activity, buildLocationRequest(), this
        )
    }

    private fun hasStoresAndCuisines(): Boolean {
        // Both lists must have been delivered at least once.
        return storesReady && cuisinesReady
    }
}
