/*
 * Drives a home screen in two stages: first it gets a device location and loads header data (order
 * type, delivery sub-district, pickup address, greeting), then it loads the sections for that
 * order type and location. Header fields live in the base class state changed through updateState,
 * while section loading, error, empty and scroll state live in headerStateFlow, exposed as
 * uiStateFlow2. Header loading must succeed before sections can load, because loadSections quits
 * while the order type or location is missing. A lazily created ViewModelStore is handed out to
 * callers and cleared on address change, on a refresh that succeeds, and in onCleared. Current
 * order items from OrderingItemsProvider are mirrored into sectionsStateFlow.
 */
package app.entrypoints5

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.location.Location
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.util2.EventFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config.FeatureSource
import org.greenrobot.eventbus.EventBus
import explore.ExploreEvent
import order.FulfillmentType
import org.json.JSONObject as JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import presentation.SectionsLoadedEvent
import analytics.NavigationState
import app.ordering2.OrderingItemsProvider
import app.modifiers.PickupOrder
import app.data.Resource
import app.dto.EntryPointsDynamicDataResponse
import app.dto.EntryPointSectionItemDto as EntryPointsSectionItemDto
import locationrequest.RequestLocationEvent
import app.stories.model.StoriesNavigation
import app.stories.model.StoryUiModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.data.NoContentException
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import analytics.AnalyticsClient
import app.analytics3.EventName
import app.analytics3.EventParam
import utils.AppBarStateChangeListener
import app.analytics.UiText
import app.entrypoint.GetEntryPointLayoutDataUseCase
import app.entrypoint.GetHeaderSectionDataUseCase
import app.entrypoint.GetLastLocationUseCase
import app.entrypoint.ShouldFetchNewDataUseCase
import app.entrypoint.TimeOfDayGreeting
import app.entrypoint.TopSectionDataResult

class EntryPointsViewModel(
    private val getCurrentOrderUseCase: OrderingItemsProvider,
    private val getHeaderSectionDataUseCase: GetHeaderSectionDataUseCase,
    private val getSectionsUseCase: GetEntryPointLayoutDataUseCase,
    private val getDayGreetingTextUseCase: TimeOfDayGreeting,
    private val getLastUserLocationUseCase: GetLastLocationUseCase,
    private val shouldFetchNewDataUseCase: ShouldFetchNewDataUseCase,
    private val mapper: EntryPointsSectionMapper,
    private val analyticsManager: Analytics,
    appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<EntryPointsHeaderState>(
    appGeneralEventsBus,
    defaultUiState = EntryPointsHeaderState()
) {
    /**
     * Remote config values are read once when the ViewModel is built, so later config changes do
     * not reach this instance.
     */
    private val variant = appRemoteConfig.getVariantConfig()
    private val storiesEnabled = appRemoteConfig.storiesEnabled()
    private val referralEnabled = appRemoteConfig.referralEnabled()
    /**
     * Reset to zero and refilled on every trackEntryPointsView(true) call, so counts from earlier
     * calls never add up.
     */
    private var tileCount: Int = 0
    private val tileNames: MutableList<String> = mutableListOf()

    /**
     * Holds the section list state; applySections, showEmptyState, showError, showLoading and
     * showRefreshing each replace it with a copy.
     */
    private val headerStateFlow =
        MutableStateFlow(EntryPointsSectionsViewModelState())

    private val _headerState2 = MutableStateFlow(
        CouldUsePromoCode(false)
    )

    private val _sections = MutableStateFlow<List<PickupOrder>>(emptyList())

    /**
     * uiStateFlow2 is a read-only view of headerStateFlow, so outside code can observe but not set
     * section state.
     */
    private val _uiStateFlow2 = headerStateFlow.asStateFlow()

    val uiStateFlow2 = _uiStateFlow2

    /**
     * Each flag turns true the first time trackOrderSelection reports that order type, so each
     * type is reported at most once per ViewModel.
     */
    private var pickupNoticeShown = false
    private var deliveryNoticeShown = false

    /**
     * Kept so a new load can cancel the previous collection; without this, an older flow could
     * still write stale results after a newer one starts.
     */
    private var headerJob: Job? = null
    private var sectionsJob: Job? = null

    private val _sectionsStateFlow = _sections.asStateFlow()
    val sectionsStateFlow = _sectionsStateFlow

    /**
     * The channel has default (rendezvous) capacity, so a send suspends until a collector of
     * getEvents receives the value.
     */
    private val eventChannel = Channel<Any?>()
    private val nullableFlow = eventChannel.receiveAsFlow()

    /**
     * On start the screen is asked for a location, and order items begin to be observed before any
     * location is known.
     */
    init {

        sendSingleEvent(RequestLocationEvent)
        observeCurrentOrder()
        NavigationState.showOrdersTab()
    }

    /**
     * Every read goes through the same lazy holder, so the owner and clearViewModelStore always
     * use one store instance.
     */
    private val modelStore: ViewModelStore
        get() = modelStoreRepository.value

    private val modelStoreRepository =
        lazy { ViewModelStore() }

    private val modelStoreOwner =
        lazy {
            ViewModelStoreOwnerImpl(this)
        }

    /**
     * Returns the saved scroll or tile index for the current order type; when no order type is
     * selected yet it returns 0.
     */
    fun getCurrentIndex(): Int {
        return when (currentState.selectedOrderType) {
            FulfillmentType.PICKUP -> headerStateFlow.value
                .lastScrolledPositionPickup

            FulfillmentType.DELIVERY -> headerStateFlow.value
                .lastScrolledPositionDelivery

            else -> 0
        }
    }

    fun setAppBarState(appBarState: AppBarStateChangeListener.State) {
        // Sets a field on the current state object in place; this does not emit a new value, so
        // collectors only see it when they next read the state.
        headerStateFlow.value.appBarState = appBarState
    }

    fun selectDeliveryAddress(
        zone: DeliverySubDistrict?
    ) {
        // Clearing the store first drops child ViewModels that were tied to the previous address.
        clearViewModelStore()

        updateState {
            copy(
                deliverySubDistrict = zone
            )
        }
    }

    fun onTileSelected(index: Int) {
        setSelectedIndex(index)
    }

    fun resetTileSelection() {
        setSelectedIndex(0)
    }

    /**
     * Runs only while no location is known; if the last known location is also null, the header
     * shows the location error state instead of loading.
     */
    fun fetchLocationIfMissing() {
        if (currentState.currentLocation == null) {
            viewModelScope.launch {
                val location = getLastUserLocationUseCase.getLastLocation()
                if (location != null) {
                    currentState.currentLocation = location
                    loadHeaderData()
                } else {
                    showNoInternet()
                }
            }
        }
    }

    fun isReferralEnabled(): Boolean {
        return referralEnabled
    }

    /**
     * Asks for a location again and puts the header back into its initial loading state with both
     * error flags cleared.
     */
    fun retry() {
        sendSingleEvent(
            RequestLocationEvent
        )
        showInitialState()
    }

    /**
     * The first location always loads header data; a later one loads only when shouldFetchNewData
     * judges the move from the old location large enough.
     */
    fun onLocationReady(location: Location) {
        val oldLocation = currentState.currentLocation

        currentState.currentLocation = location

        if (oldLocation != null) {
            viewModelScope.launch {
                if (shouldFetchNewDataUseCase.shouldFetchNewData(oldLocation, location)) {
                    loadHeaderData()
                }
            }
        } else {
            loadHeaderData()
        }
    }

    fun changeOrderType(orderType: FulfillmentType) {
        updateState { copy(selectedOrderType = orderType) }
        trackSwitchedInOrderingTab()
        trackOrderSelection()
        loadSections(isRefreshing = false.let { false })
    }

    fun refreshSections() {
        resetTileSelection()
        loadSections(isRefreshing = true)
    }

    fun onStoryClicked(storeAsStoryUiModel: StoryUiModel) {
        sendSingleEvent(
            StoriesNavigation.NavigateToAllStoriesScreen(storeAsStoryUiModel)
        )
    }

    /**
     * currentActualLocation always follows the latest fix, while currentLocation is set only once
     * here, through onLocationReady, when it was still null.
     */
    fun onLocationUpdated(location: Location) {
        if (currentState.currentLocation == null) {
            onLocationReady(location)
        }
        currentState.currentActualLocation = location
    }

    /**
     * Sends user properties for the screen; with trackSection false every count is zero and every
     * list empty, whatever sections are loaded.
     */
    fun trackEntryPointsView(trackSection: Boolean) {
        val affairs = JsonObject()
        affairs.put("Variant", variant)
        if (trackSection) {
            // Divider sections are excluded from both the names and the count; a list of keys [a,
            // divider_section, b] gives 2 names and a count of 2.
            affairs.put(
                "section names",
                uiStateFlow2.value.sectionNames.filter { tx -> tx != "divider_section" }
            ).put(
                "number of sections",
                uiStateFlow2.value.sections?.count { s -> s.key != "divider_section" } ?: 0
            ).put(
                "Order Type",
                currentState.selectedOrderType?.label.orEmpty()
            )
            tileCount = 0
            tileNames.clear()
            // Only tile sections count; two tile sections with 3 and 2 tiles give a tile count of
            // 5 and five tile keys in order.
            headerStateFlow.value.sections?.filterIsInstance<SectionUiModel.TilesSectionUiModel>()
                ?.forEach { section ->
                    tileCount += section.tiles.size
                    section.tiles.forEach { tile ->
                        tileNames.add(tile.key)
                    }
                }
            affairs.put("number of tiles", tileCount)
            affairs.put("tile names", tileNames)
        } else {
            affairs.put("section names", emptyList<String>())
                .put("number of sections", 0)
            affairs.put("number of tiles", 0)
            affairs.put("tile names", emptyList<String>())
        }
        AnalyticsClient.instance().trackUserProperties(affairs)
    }

    /**
     * Nothing happens without a location. Loading resets the header to its initial state, success
     * applies the data and starts section loading, and an error sets loadError.
     */
    private fun loadHeaderData() {
        currentState.currentLocation?.let { location ->
            headerJob?.cancel()

            headerJob = getHeaderSectionDataUseCase.getHeaderSectionData(
                location
            ).onEach { headerData ->
                when (headerData) {
                    is Resource.Loading ->
                        showInitialState()

                    is Resource.Success ->
                        headerData.data?.let { applyHeaderData(it) }

                    is Resource.Error ->
                        handleHeaderError(headerData.exception)
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * isRefreshing only chooses which loading state to show on Resource.Loading; a refresh also
     * clears the ViewModel store later in applySections.
     */
    private fun loadSections(isRefreshing: Boolean) {

        val orderType = currentState.selectedOrderType
        val location = currentState.currentLocation
        if (orderType == null || location == null) return

        // Cancelling first means that when the order type changes quickly, only the latest
        // request's results are applied.
        sectionsJob?.cancel()
        sectionsJob = getSectionsUseCase.getLayoutData(
            variant = variant,
            orderType = orderType,
            zoneId = if (orderType == FulfillmentType.PICKUP) null
            else currentState.deliverySubDistrict?.id,
            location = location
        ).onEach { state ->
            when (state) {

                is Resource.Loading ->
                    updateLoading(isRefreshing)

                is Resource.Error ->
                    handleSectionsError(state.exception)

                is Resource.Success -> {
                    // A null or empty list is treated like a NoContentException: the empty state
                    // is shown with sections set to null.
                    if (state.data.isNullOrEmpty()) {
                        showEmptyState()
                        return@onEach
                    }

                    // Story sections are dropped when stories are disabled
                    val filteredSections =
                        state.data!!.let { stateStatus ->
                            if (storiesEnabled) stateStatus
                            else stateStatus.filterNot {
                                it.type == EntryPointsSectionItemDto.SectionType.STORIES_SCROLL_LIST
                            }
                        }

                    applySections(
                        EntryPointsDynamicDataResponse(filteredSections)
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Creates the store on first access if needed; ViewModels obtained through this owner are
     * cleared whenever clearViewModelStore runs.
     */
    fun getViewModelStoreOwner(): ViewModelStoreOwner = modelStoreOwner.value

    fun getEvents() = nullableFlow

    private fun applySections(response: EntryPointsDynamicDataResponse) {

        // The refreshing flag is read before the update below resets it, so the store is cleared
        // and ExploreEvent posted only for loads started by refreshSections.
        if (headerStateFlow.value.isRefreshing) {
            clearViewModelStore()
            EventBus.getDefault().post(ExploreEvent())
        }


        headerStateFlow.update { state ->

            val orderType = currentState.selectedOrderType!!

            val sections = mapper.mapSections(
                orderType = orderType,
                list = response.sections.toMutableList()
            )

            // Names are taken from the filtered response, so dropped story sections are left out,
            // while divider keys are kept.
            val sectionNames = response.sections.map(fun(tx): String = tx.key)

            state.copy(
                isInitialLoading = false,
                isRefreshing = false,
                error = false,
                empty = false,
                sections = sections,
                sectionNames = sectionNames
            )
        }

        val headerState = headerStateFlow.value.sections
        // The sections were just set from the mapper result, so this event carries the newly
        // mapped list.
        sendSingleEvent(SectionsLoadedEvent(headerState!!))
        trackEntryPointsView(true)
    }

    private fun showEmptyState() {
        headerStateFlow.update {
            it.copy(
                isInitialLoading = false,
                isRefreshing = false,
                error = false,
                empty = true,
                sections = null
            )
        }
    }

    /**
     * Works on the header state, not on headerStateFlow, so section flags stay as they were.
     */
    private fun showInitialState() {
        updateState {
            copy(
                initialLoading = true,
                loadError = false,
                locationError = false
            )
        }
    }

    private fun showRefreshing() {
        headerStateFlow.update {
            it.copy(
                isInitialLoading = false,
                isRefreshing = true,
                error = false,
                empty = false
            )
        }
    }

    private fun showLoading() {
        headerStateFlow.update {
            it.copy(
                isInitialLoading = true,
                isRefreshing = false,
                error = false,
                empty = false
            )
        }
    }

    /**
     * Despite the name, this sets locationError; it is used when no last known location can be
     * found.
     */
    private fun showNoInternet() {
        updateState {
            copy(
                initialLoading = false,
                loadError = false,
                locationError = true
            )
        }
    }

    private fun showError() {
        headerStateFlow.update {
            it.copy(
                isInitialLoading = false,
                isRefreshing = false,
                error = true,
                empty = false,
                sections = null
            )
        }
    }

    private fun updateLoading(isRefreshing: Boolean) {
        if (isRefreshing) {
            showRefreshing()
        } else {
            showLoading()
        }
    }

    /**
     * Saves the header result, with an unknown-pickup-address resource when the address is null,
     * then reports the order type and loads sections for it.
     */
    private fun applyHeaderData(headerData: TopSectionDataResult) {
        updateState {
            copy(
                initialLoading = false,
                selectedOrderType = headerData.selectedOrderType,
                deliverySubDistrict = headerData.deliverySubDistrict,
                pickUpAddress = headerData.pickUpAddress?.let {
                    UiText.DynamicText(it)
                } ?: UiText.ResourceText(
                    R.string.unknown_pickup_address
                ),
                welcomeText = buildGreeting(headerData.userName)
            )
        }
        trackOrderSelection()
        loadSections(isRefreshing = false)
    }

    private fun handleHeaderError(error: Throwable) {
        // The exception is sent to Crashlytics before the header is moved to the load error state.
        FirebaseCrashlytics.getInstance().recordException(error)
        updateState {
            copy(
                initialLoading = false,
                loadError = true,
                locationError = false
            )
        }
    }

    private fun handleSectionsError(error: Throwable) {
        // NoContentException means there is no layout rather than a failure, so it shows the empty
        // state instead of the error state.
        if (error is NoContentException) {
            showEmptyState()
            return
        } else {
            showError()
        }
    }

    /**
     * A null user name becomes an empty argument, so the greeting resource is still formatted.
     */
    private fun buildGreeting(userName: String?): UiText {
        return UiText.ResourceText(
            resId = getDayGreetingTextUseCase.getGreetingResource(),
            args = listOf(userName ?: "")
        )
    }

    private fun clearViewModelStore() {
        modelStore.clear()
    }

    override fun onCleared() {
        // The child ViewModels are cleared before this ViewModel's own teardown.
        clearViewModelStore()
        super.onCleared()
    }

    private fun observeCurrentOrder() {
        viewModelScope.launch {
            // Only successful emissions with data replace the list; toList stores a separate copy,
            // so later changes to the source list do not leak into the state.
            getCurrentOrderUseCase.getOrderingItems().asFlow().collect {
                if (it.isSuccess) {
                    it.data?.let { orderItems -> _sections.update { orderItems.toList() } }
                }
            }
        }
    }

    private fun trackSwitchedInOrderingTab() {
        AnalyticsClient.instance().trackEvent(
            EventName.SWITCHED_IN_ORDERING_TAB.value, JsonObject().put(
                EventParam.TYPE.label,
                    "to ${currentState.selectedOrderType?.label}"
            )
        )
    }

    /**
     * Stores the index in place on the current state, per order type; with no order type selected
     * it is ignored.
     */
    private fun setSelectedIndex(index: Int) {
        when (currentState.selectedOrderType) {
            FulfillmentType.PICKUP -> headerStateFlow.value
                .lastScrolledPositionPickup = index

            FulfillmentType.DELIVERY -> headerStateFlow.value
                .lastScrolledPositionDelivery = index

            else -> {
            }
        }
    }

    fun trackClick() {
        analyticsManager.trackEvent(AnalyticsEvents.clickedSearchButtonEvent())
    }

    fun reloadSections() {
        loadSections(isRefreshing = false)
    }

    fun loadHeaderDataForLocation() {
        loadHeaderData()
    }

    /**
     * Sends null as a bare signal, so collectors of getEvents react to the emission itself rather
     * than to a payload.
     */
    fun onReferralClick() {
        viewModelScope.launch {
            eventChannel.send(null)
        }
    }

    /**
     * Reports a visit to the ordering tab with the current tab and zone names, then resets
     * NavigationState, only the first time each of pickup or delivery is selected.
     */
    private fun trackOrderSelection() {
        if (
            (currentState.selectedOrderType == FulfillmentType.DELIVERY && !deliveryNoticeShown) ||
            (currentState.selectedOrderType == FulfillmentType.PICKUP && !pickupNoticeShown)
        ) {
            Analytics.getInstance().trackEvent(
                AnalyticsEvents.visitedOrderingTabFromZoneEvent(
                    NavigationState.tab.value,
                    currentState.deliverySubDistrict?.district?.enName.orEmpty(),
                    currentState.deliverySubDistrict?.enName.orEmpty(),
                    currentState.selectedOrderType?.label.orEmpty()
                )
            )

            NavigationState.reset()
            // Only PICKUP or DELIVERY can reach here, so the else branch marks delivery.
            if (currentState.selectedOrderType == FulfillmentType.PICKUP) {
                pickupNoticeShown = true
            } else {
                deliveryNoticeShown = true
            }
        }
    }

    /**
     * Reads modelStore when built, which forces the lazy store into being; the owner and the
     * ViewModel then share one store.
     */
    class ViewModelStoreOwnerImpl(viewModel: EntryPointsViewModel) : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = viewModel.modelStore
    }
}
