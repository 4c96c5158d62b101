/*
 * Shows a paged list of stores for a "see all" screen in one of two modes, chosen from intent
 * extras: a default mode driven by a data URL, or a tile-filters mode with a filters section above
 * the list. The intent extras are copied into the screen's view model first. render() then builds
 * one ConcatAdapter from an optional filters section, the paged store list with a shimmer footer,
 * and an optional explore button, and observeData() streams paging data into it. Events received
 * by eventListener open store details, pickup branches or the main screen's explore tab. A second
 * view model holds the paging and filter state used by both the list and the footer toggling.
 */
package tech.renlerex.shopx.features.entryPoints.view.seeAll

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.paging.LoadState
import app.binding.ToolbarListBinding
import app.entrypoints3.EntryPointsAllStoresViewModel
import app.entrypoints3.EntryPointsUiState
import app.entrypoints3.ExploreAllStoresEvent
import app.entrypoints3.ExploreButtonAdapter
import app.entrypoints3.OpenPickupStoreDetails
import app.entrypoints3.OpenDeliveryStoreDetails
import extensions.addInitialLoadStateListeners
import filters.FiltersSectionAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.analytics.MainTabs
import app.analytics.StorePickupNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.entrypoints.EntryPointsPaginatedStoresViewModel
import stores.EntryPointsStoresPagedAdapter
import app.entrypoints.ShimmerLoadStateAdapter
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseActivity
import tech.renlerex.shopx.base.view.UiEvent
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

class EntryPointsAllStoresActivity :
    BaseActivity<
        ToolbarListBinding,
        EntryPointsUiState,
        EntryPointsAllStoresViewModel,
        >() {

    companion object {
        private val TAG = EntryPointsAllStoresActivity::class.simpleName

        /**
         * Stores every argument under fixed string keys that loadFromIntent reads back, so the key
         * strings must match in both places; null titles fall back to a default in readTitle.
         */
        private fun newIntent(
            context: Context,
            title: String?,
            currentLocation: Location?,
            deliverySubDistrict: DeliverySubDistrict?,
            dataUrl: String? = null,
            tileKey: String? = null,
            orderType: String? = null,
            showFollowedStoresUi: Boolean = false,
        ): Intent = Intent(context, EntryPointsAllStoresActivity::class.java).apply {
            putExtra("EXTRA_TITLE", title)
            putExtra("EXTRA_CURRENT_LOCATION", currentLocation)
            putExtra("EXTRA_DELIVERY_DISTRICT", deliverySubDistrict)
            putExtra("EXTRA_DATA_URL", dataUrl)
            putExtra("EXTRA_TILE_KEY", tileKey)
            putExtra("EXTRA_ORDER_TYPE", orderType)
            putExtra("EXTRA_SHOW_FOLLOWED_STORES_UI", showFollowedStoresUi)
        }

        /**
         * The section key travels under the tile key extra, and orderType is left null.
         */
        fun forStorePaging(
            context: Context,
            title: String?,
            currentLocation: Location?,
            deliverySubDistrict: DeliverySubDistrict?,
            dataUrl: String,
            showFollowedStoresUi: Boolean,
            sectionKey: String,
        ): Intent = newIntent(
            context = context,
            title = title,
            currentLocation = currentLocation,
            deliverySubDistrict = deliverySubDistrict,
            dataUrl = dataUrl,
            tileKey = sectionKey,
            showFollowedStoresUi = showFollowedStoresUi,
        )

        /**
         * Sets a fixed title from resources and no data URL; showFollowedStoresUi keeps its false
         * default.
         */
        fun forTileFilters(
            context: Context,
            currentLocation: Location?,
            deliverySubDistrict: DeliverySubDistrict?,
            tileKey: String,
            orderType: String,
        ): Intent = newIntent(
            context = context,
            title = context.getString(R.string.entry_points_see_all_title_open_from_tiles),
            currentLocation = currentLocation,
            deliverySubDistrict = deliverySubDistrict,
            tileKey = tileKey,
            orderType = orderType,
        )
    }

    /**
     * The filters section adapter, added to concatAdapter only in tile-filters mode and before the
     * store list, so it renders above it.
     */
    private val uiStateHolder by lazy {
        FiltersSectionAdapter()
    }

    /**
     * Lazy because it refers to viewModel; store clicks are forwarded to
     * viewModel.onStoreSelected.
     */
    private val storesListAdapter: EntryPointsStoresPagedAdapter by lazy {
        EntryPointsStoresPagedAdapter(
            storeClickFunction = viewModel::onStoreSelected,
        )
    }

    /**
     * The explore button shown below the list; it is added and removed at runtime depending on the
     * mode, the selected filter and empty results.
     */
    private val footerAdapter by lazy {
        ExploreButtonAdapter(
            onExploreButtonClick = viewModel::onExploreAll,
        )
    }

    /**
     * ConcatAdapter appends in addAdapter order, so rows appear as filters, then stores with the
     * shimmer footer, then the explore button.
     */
    private val concatAdapter by lazy {
        ConcatAdapter()
    }

    override fun getToolbarTitle(): String = readTitle()

    override fun getLayoutId() = R.layout.activity_entry_points_all_stores

    /**
     * Pickup store names are resolved against this activity's context; unrecognised events are
     * only logged as warnings.
     */
    private var eventListener: (UiEvent) -> Unit = { uiEvent ->
        when (uiEvent) {
            is OpenDeliveryStoreDetails -> openStoreMain(uiEvent.storeId)
            is OpenPickupStoreDetails -> openPickupBranches(
                uiEvent.storeId,
                uiEvent.storeName.resolve(this),
            )

            is ExploreAllStoresEvent -> navigateToExplore()

            else -> Log.w(TAG, "Unknown event: $uiEvent")
        }
    }

    override fun getEventListener(): (UiEvent) -> Unit = eventListener

    /**
     * Only logs; the visible UI is driven by the launch arguments and storesListViewModel rather
     * than by this state.
     */
    override fun renderState(uiState: EntryPointsUiState) {
        Log.d(TAG, "uiState = $uiState")
    }

    /**
     * A separate Koin view model that owns the paging flow and the filter selection.
     */
    private val storesListViewModel: EntryPointsPaginatedStoresViewModel by viewModel()

    override fun onSetup() {
        // Arguments must be loaded first, because render() and observeData() both branch on
        // viewModel.getArgsData().
        loadFromIntent()
        // Attaches the adapters before observeData starts submitting paging data into them.
        render()
        observeData()
    }

    override fun createViewModel(): EntryPointsAllStoresViewModel {
        return getViewModel()
    }

    private fun render() {

        // Default mode hands the data URL to setSelectedStoreId. Tile-filters mode adds the
        // filters section first and requests filters using the order type, location, sub-district
        // id (as countryCode) and tile key (as dataURL).
        when (val state = viewModel.getArgsData()) {
            is EntryPointsAllStoresViewModel.ArgsData.DefaultSeeAllArgsData -> {
                storesListViewModel.setSelectedStoreId(
                    value = state.dataUrl,
                )
            }

            is EntryPointsAllStoresViewModel.ArgsData.TilesFiltersArgsData -> {
                concatAdapter.addAdapter(uiStateHolder)
                storesListViewModel.getFilters(
                    orderType = state.orderType,
                    location = state.currentLocation,
                    countryCode = state.deliverySubDistrict?.id,
                    dataURL = state.tileKey,
                )
            }
        }

        // withLoadStateFooter wraps the store list so the shimmer footer reflects the append load
        // state.
        concatAdapter.addAdapter(storesListAdapter.withLoadStateFooter(ShimmerLoadStateAdapter()))

        // Runs after the store list is attached, because bindState may append footerAdapter and it
        // must come after the list.
        bindState(state = viewModel.getArgsData())

        binding.listView.also { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = concatAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // Two child coroutines so both flows are collected at the same time.
        lifecycleScope.launch {
            launch {
                // flowWithLifecycle pauses collection below STARTED; collectLatest cancels a
                // pending submitData when newer PagingData arrives.
                storesListViewModel.storesFlow.flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.STARTED,
                ).collectLatest { pagingData ->
                    storesListAdapter.submitData(
                        pagingData = pagingData,
                    )
                }
            }

            launch {
                val argsData = viewModel.getArgsData()
                // Only tile-filters mode reacts to filter changes; in default mode this coroutine
                // ends at once.
                if (argsData is EntryPointsAllStoresViewModel.ArgsData.TilesFiltersArgsData) {

                    // filterNotNull waits until a filter is selected. The "following_filter" key
                    // adds the explore footer, and any other key removes it.
                    storesListViewModel.selectedFilterFlow.filterNotNull().flowWithLifecycle(
                        lifecycle = lifecycle,
                        minActiveState = Lifecycle.State.STARTED,
                    ).collectLatest { storeFilterModel ->
                        when (storeFilterModel.key) {
                            "following_filter" -> concatAdapter.addAdapter(footerAdapter)
                            else -> concatAdapter.removeAdapter(footerAdapter)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the main screen on the explore tab and finishes this one, so Back does not return
     * here.
     */
    private fun navigateToExplore() {
        startActivity(
            CustomerMainActivity.newIntent(
                context = this,
                defaultTab = MainTabs.MainTab.EXPLORE.name,
            ),
        )

        finish()
    }

    private fun openStoreMain(storeId: String) {
        // Default mode sends an empty section key, and tile-filters mode sends its tile key.
        val sectionKey = when (val argsData = viewModel.getArgsData()) {
            is EntryPointsAllStoresViewModel.ArgsData.DefaultSeeAllArgsData -> ""
            is EntryPointsAllStoresViewModel.ArgsData.TilesFiltersArgsData -> argsData.tileKey
        }

        // The store-main intent is built here with the section key and sub-district, and
        // StorePickupNavigator.start() performs the navigation.
        StorePickupNavigator(
            storeId = storeId,
            activity = this,
            intent = StoreMainActivity.FACTORY.newIntent(
                context = this,
                sectionKey = sectionKey,
                deliverySubDistrict = viewModel.getArgsData().deliverySubDistrict,
            ),
        ).start()
    }

    private fun openPickupBranches(storeId: String, storeName: String) {
        val sectionKey = when (val argsData = viewModel.getArgsData()) {
            is EntryPointsAllStoresViewModel.ArgsData.DefaultSeeAllArgsData -> ""
            is EntryPointsAllStoresViewModel.ArgsData.TilesFiltersArgsData -> argsData.tileKey
        }


        // Unlike openStoreMain, no sub-district is passed; the section key is sent as
        // sourceOfOpen.
        startActivity(
            PickupBranchesActivity.newIntent(
                context = this,
                storeId = storeId,
                storeName = storeName,
                sourceOfOpen = sectionKey,
            ),
        )
    }

    private fun loadFromIntent() {
        // Missing extras arrive as null, and the followed-stores flag defaults to false.
        viewModel.setArgsData(
            title = readTitle(),
            location = intent.getParcelableExtra("EXTRA_CURRENT_LOCATION"),
            deliverySubDistrict = intent.getParcelableExtra("EXTRA_DELIVERY_DISTRICT"),
            dataUrl = intent.getStringExtra("EXTRA_DATA_URL"),
            tileKey = intent.getStringExtra("EXTRA_TILE_KEY"),
            orderType = intent.getStringExtra("EXTRA_ORDER_TYPE"),
            showFollowedStoresUi = intent.getBooleanExtra(
                "EXTRA_SHOW_FOLLOWED_STORES_UI",
                false,
            ),
        )
    }

    /**
     * Used for both the toolbar and the view-model args; a null title, possible from
     * forStorePaging, falls back to the restaurants string.
     */
    private fun readTitle(): String = intent.getStringExtra("EXTRA_TITLE")
        ?: getString(R.string.restaurants)

    private fun bindEmptyListAction() {
        // The empty-state button makes the same view-model call as the footer explore button.
        binding.emptyState.emptyStateExploreButton.setOnClickListener {
            viewModel.onExploreAll()
        }
    }

    private fun bindState(
        state: EntryPointsAllStoresViewModel.ArgsData
    ) {
        // Worked cases: default mode with showFollowedStoresUi false gives false, so no empty
        // action, listeners or scroll-to-top are set up; default mode with it true gives true;
        // tile-filters mode gives true whatever the flag.
        val isEmptyListUiActionEnabled =
            (state is EntryPointsAllStoresViewModel.ArgsData.DefaultSeeAllArgsData &&
                    state.showFollowedStoresUi) ||
                    state is EntryPointsAllStoresViewModel.ArgsData.TilesFiltersArgsData

        if (isEmptyListUiActionEnabled) {
            bindEmptyListAction()

            when {
                state is EntryPointsAllStoresViewModel.ArgsData.DefaultSeeAllArgsData &&
                        state.showFollowedStoresUi -> {
                    // In followed-stores mode the footer is added immediately. If the first load
                    // returns nothing, the empty state is shown and the footer is removed.
                    storesListAdapter.addInitialLoadStateListeners(
                        onInitialEmpty = {
                            Log.d(TAG, "storesPagedAdapter - onInitialEmpty")

                            binding.emptyState.root.visibility = View.VISIBLE

                            concatAdapter.removeAdapter(footerAdapter)
                        },
                    )

                    concatAdapter.addAdapter(footerAdapter)
                }

                state is EntryPointsAllStoresViewModel.ArgsData.TilesFiltersArgsData -> {
                    // Hides the empty state at each initial load, so switching filters clears an
                    // earlier empty view. The empty view is shown only for the following filter,
                    // while observeData handles the footer for other filters.
                    storesListAdapter.addInitialLoadStateListeners(
                        onInitialLoading = {
                            Log.d(TAG, "storesPagedAdapter - onInitialLoading")

                            binding.emptyState.root.visibility = View.GONE
                        },
                        onInitialEmpty = {
                            Log.d(TAG, "storesPagedAdapter - onInitialEmpty")

                            // Check if the selected filter is the followed stores filter
                            val selectedFilter = storesListViewModel.selectedFilter

                            if (selectedFilter?.key == "following_filter") {

                                binding.emptyState.root.visibility = View.VISIBLE

                                concatAdapter.removeAdapter(footerAdapter)
                            }
                        },
                    )
                }
            }

            // Set up only when the empty-list action is enabled, which excludes default mode
            // without followed stores.
            scrollToTopAfterInitialLoad()
        }
    }

    private fun scrollToTopAfterInitialLoad() {
        lifecycleScope.launch {
            // repeatOnLifecycle(CREATED) keeps this collection running until the activity is
            // destroyed.
            repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                // distinctUntilChangedBy on refresh plus the NotLoading filter scroll once per
                // completed refresh: a refresh going Loading to NotLoading scrolls, while later
                // emissions from appends with refresh unchanged do not.
                storesListAdapter.loadStateFlow
                    .distinctUntilChangedBy { loadStates -> loadStates.refresh }
                    .filter { loadStates -> loadStates.refresh is LoadState.NotLoading }
                    .collect {
                        binding.listView.scrollToPosition(0)
                    }
            }
        }
    }
}
