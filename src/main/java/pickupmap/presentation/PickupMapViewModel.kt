/*
 * Drives a pickup map screen. When the map goes idle, it checks whether the location needs new
 * data. It loads category filters once, then fetches nearby stores, maps them to UI items on the
 * IO dispatcher and adds them to a running list. A nullable filter state flow triggers every
 * recompute of the visible branches: each emission cancels the previous filtering job and filters
 * a snapshot of the stored items on the default dispatcher. Store requests start from location
 * updates only after filters exist. Analytics events are sent for card and pin taps, store loads
 * and clearing.
 */
package pickupmap.presentation

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.content.Context
import android.location.Location
import android.util.DisplayMetrics
import androidx.lifecycle.viewModelScope
import app.data.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.modifiers.PickupLocation
import app.pickup3.BranchWithStore
import app.pickup3.GetMapPickUpStoresUseCase
import app.pickup3.ShouldFetchNewMapDataUseCase
import app.pickup3.StoreListUseCase
import app.store.BranchMapper
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.StoreCategory.StoreCategoryType
import app.util2.EventFlow

class PickupMapViewModel(
    appGeneralEventsBus: EventFlow,
    private val getMapPickUpStoresUseCase: GetMapPickUpStoresUseCase,
    private val getMapFiltersUseCase: StoreListUseCase,
    private val shouldFetchNewMapDataUseCase: ShouldFetchNewMapDataUseCase,
    private val pickupMapUiMapper: PickupMapMapper,
    private val newToOldStoreMapper: BranchMapper,
    private val displayMetrics: DisplayMetrics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseViewModel<PickupMapUiState>(appGeneralEventsBus, PickupMapUiState.initial()) {

    /**
     * Set only after the fetch check passes. While it is null, requestNewStores does nothing.
     */
    private var lastLocation: Location? = null
    /**
     * Each successful fetch appends to this list, and the shown code never clears it, so stores
     * from earlier zones stay visible to filtering.
     */
    private val stores = mutableListOf<PickupMapBranchItemUiModel>()
    /**
     * Starts as the "all" filter. Null is used only as a transient reset value and is dropped by
     * filterNotNull.
     */
    private val filterState = MutableStateFlow<PickUpFilterUiModel?>(pickupMapUiMapper.createAllFilter())
    private var filterJob: Job? = null

    init {
        // Emissions are ignored while no stores have arrived. After each fetch, requestNewStores
        // re-emits the current filter to apply it to the new items.
        filterState
            .filterNotNull()
            .onEach { filter ->
                if (stores.isEmpty()) return@onEach

                // Cancelling first stops a slower, older filtering run from overwriting the
                // branches of a newer filter.
                filterJob?.cancel()
                filterJob = viewModelScope.launch {
                    updateState { copy(loading = true, failed = false) }
                    val filteredBranches = getFilteredBranches(filter)
                    updateState { copy(loading = false, failed = false, branches = filteredBranches) }
                }
            }.launchIn(viewModelScope)
    }

    private fun onLocationUpdated(location: Location) {
        lastLocation = location
        // Null filters mean they were never loaded. That path requests stores from its success
        // branch, so both paths end in requestNewStores.
        if (currentState.filters == null) loadMapFilters()
        else requestNewStores()
    }

    private fun loadMapFilters() {
        getMapFiltersUseCase.observeBranches()
            .onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        // The "all" filter is inserted at index 0 ahead of the category filters.
                        // If result.data is null, filters stay null, and the next location update
                        // loads them again.
                        updateState {
                            copy(
                                loading = false,
                                filters = result.data
                                    ?.map({ branch -> pickupMapUiMapper.createFilterItem(branch) })
                                    ?.toMutableList()
                                    ?.apply { add(index = 0, element = pickupMapUiMapper.createAllFilter()) },
                            )
                        }

                        requestNewStores()
                    }
                    is Resource.Loading -> {
                        // A Loading result resets the whole state to initial, which also drops any
                        // previously loaded filters and branches.
                        updateState { PickupMapUiState.initial() }
                    }
                    is Resource.Error -> {
                        updateState { PickupMapUiState.failed() }
                        sendErrorMessageEvent(result.exception.message)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each call starts a new collection in viewModelScope, and earlier collections keep running.
     */
    private fun requestNewStores() {
        lastLocation?.let { location ->
            getMapPickUpStoresUseCase.fetchMapStores(location)
                .onEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            viewModelScope.launch {
                                // Records the fetched zone for this location so later checks by
                                // shouldFetchNewMapDataUseCase can take it into account.
                                shouldFetchNewMapDataUseCase.addZone(location, result.data?.second!!)
                                mapStoresToUi(result.data?.first)?.let {
                                    stores.addAll(it)
                                    trackStoreList(it)
                                }

                                // Reset to null first so the same filter is emitted again
                                val previous = filterState.value?.copyFilter()
                                updateFilter(null)
                                updateFilter(previous)
                            }
                        }
                        is Resource.Loading -> {
                            updateState { copy(loading = true, failed = false) }
                        }
                        is Resource.Error -> {
                            updateState { copy(loading = false, failed = true) }
                            sendErrorMessageEvent(result.exception.message)
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun matchesFilter(filter: PickUpFilterUiModel?, store: PickupMapBranchItemUiModel): Boolean {
        // Any filter that is not an item filter, such as the "all" entry, keeps every store.
        if (filter !is PickUpFilterUiModel.ItemFilterItemUiModel) return true

        // Exhaustive over the category type, so a new type needs a branch here. For example, Cafes
        // keeps stores with isCoffeeStore true, and Restaurants keeps the rest.
        return when (filter.type) {
            StoreCategoryType.Restaurants -> !store.isCoffeeStore
            StoreCategoryType.Cafes -> store.isCoffeeStore
            StoreCategoryType.HasPromo -> store.promotionText != null
            StoreCategoryType.HasGift -> store.gift != null
        }
    }

    fun toMapMarker(model: PickupMapBranchItemUiModel): PickupLocation {
        // Looks up the domain store and branch by the item's storeId and id, then converts both
        // through the branch mapper.
        getMapPickUpStoresUseCase.findStore(model.storeId, model.id).let {
            return PickupLocation(
                store = newToOldStoreMapper.toStore(it.store),
                branch = newToOldStoreMapper.toBranch(it.branch),
            )
        }
    }

    fun onStoreViewed(item: PickupMapBranchItemUiModel, context: Context) {
        val coffeeOffer = item.promotionText != null
        val gift = item.gift != null

        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.tappedMapCardEvent(item.storeName.resolve(context), item.branchName.resolve(context), gift, coffeeOffer))
    }

    fun onMapIdle(location: Location) {
        // Idle events are dropped while a load is running after filters exist. During the first
        // filter load, filters are null, so events still pass.
        if (currentState.loading && currentState.filters != null) return

        viewModelScope.launch {
            // The check suspends inside viewModelScope, and onLocationUpdated runs only when it
            // returns true.
            if (shouldFetchNewMapDataUseCase(location)) {
                onLocationUpdated(location)
            }
        }
    }

    fun onStoreClicked(item: PickupMapBranchItemUiModel, context: Context) {
        val coffeeOffer = item.promotionText != null
        val gift = item.gift != null

        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.tappedMapPinEvent(item.storeName.resolve(context), item.branchName.resolve(context), gift, coffeeOffer))
    }

    fun updateFilter(filter: PickUpFilterUiModel?) {
        filterState.update { filter }
    }

    /**
     * The closed-screen event is sent after the base class cleanup has run.
     */
    override fun onCleared() {
        super.onCleared()
        trackScreenClosed()
    }

    private fun trackScreenClosed() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.closedMapViewEvent())
    }

    private fun trackStoreList(storesList: List<PickupMapBranchItemUiModel>) {
        // Titles are collected into a HashSet, so the count covers distinct titles. Three stores,
        // two of them sharing a title, give a size of 2.
        val allStoreNames: HashSet<String> = storesList.map { it.getTitle() }.toHashSet()
        // True as soon as any single store has promotion text.
        val hasMixedOffersOnly = storesList.any { it.promotionText != null }

        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.viewedMapViewEvent(allStoreNames, allStoreNames.size, hasMixedOffersOnly))
    }

    /**
     * The list is copied before switching dispatchers, so the background filter never iterates
     * stores while a fetch appends to it.
     */
    private suspend fun getFilteredBranches(filter: PickUpFilterUiModel?) = stores.toList().let { snapshot ->
        withContext(defaultDispatcher) { snapshot.filter { matchesFilter(filter, it) } }
    }

    /**
     * A null input gives null, which makes the caller skip both adding and tracking.
     */
    private suspend fun mapStoresToUi(stores: List<BranchWithStore>?) = withContext(ioDispatcher) {
        stores?.map { pickupMapUiMapper.createBranchItem(it.store, it.branch, displayMetrics) }
    }

    fun getLastLocation() = lastLocation
}
