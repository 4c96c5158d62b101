/*
 * Backs a stories screen: the store ID set through setStoreId drives a paged stories stream, and
 * other calls fetch explore stores, one store's details or one store's story, following, and snap
 * seen or clicked reports. The last known location loads once at start; with the address from
 * setUserAddress and the tab name, it is attached to each snap-seen report. userStories is one
 * shared list. getNextPageStores appends to it, getStoryOfStore replaces it, and markSnapViewed
 * edits the entry at the index last passed to setStoryIndex, so setStoryIndex must run before
 * markSnapViewed. Results reach the UI through state updates, one-off events and the exposed
 * flows.
 */
package app.stories.model

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.content.Context
import android.location.Address
import android.location.Location
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.PagingData
import androidx.paging.map
import app.config.FeatureSource
import app.data.Resource
import entrypoints.domain.GetPaginatedStoriesUseCase
import entrypoints.domain.GetSeenStatusUseCase
import entrypoints.domain.GetStoreUseCase
import entrypoints.domain.GetStoresByOrderTypeUseCase
import entrypoints.domain.SearchStoresUseCase
import entrypoints.domain.SnapClickedUseCase
import entrypoints.domain.SnapSeenUseCase
import app.entrypoints4.EntryPointsRepo
import follow.FollowRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.entrypoint.GetLastLocationUseCase
import app.entrypoints5.StoreMapper
import app.ordering.FlowRepository
import app.refresh.AutoRefreshHandler
import app.request.ExperimentTaggingRequest
import app.request.SnapClickedRequest
import app.request.SnapSeenRequest
import org.greenrobot.eventbus.EventBus
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.Store
import app.util2.EventFlow
import app.util2.putBoolean

class StoryViewModel(
    private val orderingRepository: FlowRepository,
    private val storiesRepository: FollowRepository,
    private val entryPointsRepository: EntryPointsRepo,
    private val getPaginatedStoriesUseCase: GetPaginatedStoriesUseCase,
    private val entryPointsEntitiesMapper: StoreMapper,
    private val getStoreDetailsUseCase: GetStoreUseCase,
    private val setSnapSeenUseCase: SnapSeenUseCase,
    private val setSnapClickedUseCase: SnapClickedUseCase,
    private val updateStoriesFeatureSeenConfigurationsUseCase: GetSeenStatusUseCase,
    private val searchStoresUseCase: SearchStoresUseCase,
    private val getStoryUseCase: GetStoresByOrderTypeUseCase,
    private val getLastUserLocationUseCase: GetLastLocationUseCase,
    private val sectionsViewModelsEventsHandler: AutoRefreshHandler,
    private val analyticsManager: Analytics,
    private val appRemoteConfig: FeatureSource,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<StoriesUiState>(
    appGeneralEventsBus,
    StoriesUiState.Loading
) {

    private var userAddress: Address? = null
    /**
     * Index into userStories, written only by setStoryIndex and read by markSnapViewed; it is
     * never range-checked against the list.
     */
    private var selectedIndex = 0
    /**
     * Passed as the screen name to the analytics event sent after each snap-seen report, until
     * setTabName changes it.
     */
    private var tabName = "OrderingTab"

    /**
     * Read once at construction, so a later remote config change does not alter the gate in init
     * or the value getExperimentVariant returns.
     */
    private val experimentVariant: String = appRemoteConfig.getStoriesExperimentVariant()
    /**
     * The same list instance is handed to StoriesUiState.Success, so later appends or clears
     * change the list that state holds.
     */
    private val userStories = arrayListOf<StoryUiModel>()
    private var stores: List<StoreUiModel> = emptyList()

    /**
     * Has no replay, so a start-over signal emitted while nothing collects getStartOverState is
     * dropped.
     */
    private val startOverFlow = MutableSharedFlow<Boolean>()
    private val startOverState: SharedFlow<Boolean> = startOverFlow.asSharedFlow()
    private val storeState: MutableStateFlow<Store?> = MutableStateFlow(null)

    /**
     * filterNotNull below means setting null pauses on the current stream and does not start a new
     * one.
     */
    private val storeIdState = MutableStateFlow<String?>("")
    private val countState: MutableStateFlow<Int> = MutableStateFlow(0)

    private val locationState = MutableStateFlow<Location?>(null)
    private val locationFlow = locationState.asStateFlow()

    // Use flatMapLatest to react to store ID changes
    private var storiesFlow = storeIdState.filterNotNull().flatMapLatest { storeId ->
        getPaginatedStoriesUseCase
            .getPaginatedStories(storeId)
            .map { it.map(entryPointsEntitiesMapper::mapStoreStories) }
    }.cachedIn(viewModelScope)

    init {
        // Registers the refresh callback that onCleared releases.
        observeSections()

        // Explore stores and experiment tagging run only for this exact variant string.
        if (experimentVariant == "stories_v1x2") {
            loadExploreStores()
            tagUserWithExperiment()
        }

        viewModelScope.launch {
            val location = getLastUserLocationUseCase.getLastLocation()
            // A null location leaves the state null, and snap-seen reports then send null
            // coordinates.
            location?.let { locationState.value = it }
        }
    }

    /**
     * Builds a new stream and replaces storiesFlow. Callers that already hold the result of
     * getStoriesFlow keep the old stream and must fetch it again to see the refresh. Nothing
     * happens when the store ID is null.
     */
    fun refreshSectionData() {
        viewModelScope.launch {
            getStoreId()?.let { id ->
                setStoriesFlow(getPaginatedStoriesUseCase.getPaginatedStories(id).map {
                    it.map(entryPointsEntitiesMapper::mapStoreStories) }.cachedIn(
                    viewModelScope))
            }
        }
    }

    private fun loadExploreStores() {
        viewModelScope.launch {
            // If searchStores returns null, nothing is collected and stores stays empty.
            searchStoresUseCase.searchStores()?.collectLatest { response ->
                when (response) {
                    is Resource.Loading -> Unit
                    is Resource.Error -> setStores(emptyList())
                    is Resource.Success -> {
                        // Keeps every store whose isFollowed is anything but 1. For example,
                        // values 0, 1 and 2 keep the first and third. Null data becomes an empty
                        // list.
                        val filteredStores = response.data?.filter { it.isFollowed != 1 }?.map {
                            entryPointsEntitiesMapper.mapStoreHeader(it)
                        }
                        filteredStores?.let { setStores(it) } ?: setStores(emptyList())
                    }
                }
            }
        }
    }

    private fun tagUserWithExperiment() {
        viewModelScope.launch {
            // The flow is collected only so the request runs; its emissions are ignored.
            orderingRepository.tagUserWithExperiment(ExperimentTaggingRequest("Stories_V1_2")).collect { }
        }
    }

    private fun trackStoreFollow(screenName: String, storeName: String) {
        analyticsManager.trackEvent(
            event = AnalyticsEvents.viewedStoryEvent(
                screenName,
                storeName,
            ),
        )
    }

    private fun startOverStory() {
        viewModelScope.launch {
            startOverFlow.emit(true)
        }
    }

    private fun observeSections() {
        sectionsViewModelsEventsHandler.setOnRefreshCallback {
            refreshSectionData()
        }
    }

    fun getUserAddress() = userAddress
    fun getLocationFlow() = locationFlow
    fun getStoreId() = storeIdState.value
    fun getStores() = stores
    fun getUserStories() = userStories
    fun getTabName() = tabName
    fun getStartOverState() = startOverState
    fun getStoreState() = storeState
    fun getStoriesFlow() = storiesFlow
    fun getExperimentVariant() = experimentVariant

    fun trackStoriesViewed() {
        analyticsManager.trackEvent(event = AnalyticsEvents.tappedStoryCtaEvent())
    }

    fun trackStoriesAction() {
        analyticsManager.trackEvent(event = AnalyticsEvents.viewedNextStoryEvent())
    }

    fun trackStoriesLast() {
        analyticsManager.trackEvent(event = AnalyticsEvents.viewedPreviousStoryEvent())
    }

    fun setUserAddress(address: Address?) {
        userAddress = address
    }

    fun setStoreId(storeId: String?) {
        storeIdState.value = storeId
    }

    fun followStore(storeId: String, hasFollowed: Boolean) {
        viewModelScope.launch {
            // Each emission becomes a UI state. On error the exception message is also sent as a
            // one-off event.
            storiesRepository.followStore(storeId, hasFollowed)
                .collectLatest {
                    when (it) {
                        is Resource.Loading -> setState(StoriesUiState.Loading)
                        is Resource.Error -> {
                            setState(StoriesUiState.Initial)
                            sendErrorMessageEvent(it.exception.message)
                        }
                        is Resource.Success -> {
                            setState(StoriesUiState.Failure)
                        }
                    }
                }
        }
    }

    fun getNextPageStores(page: Int) {
        // Returns without launching anything when no store ID is set.
        getStoreId()?.let { storeId ->
            viewModelScope.launch {
                entryPointsRepository.getPaginatedStoresAsStories(storeId, page)
                    .collectLatest {
                        when (it) {
                            is Resource.Loading -> return@collectLatest
                            is Resource.Error -> return@collectLatest
                            is Resource.Success -> {
                                // Loading, error and null data leave userStories untouched.
                                // Success appends, so calling this twice for the same page adds
                                // those stories twice.
                                val storyB = it.data?.map(entryPointsEntitiesMapper::mapStoreStories)
                                if (storyB != null) {
                                    userStories.addAll(storyB)
                                    setState(StoriesUiState.Success(userStories))
                                }
                            }
                        }
                    }
            }
        }
    }

    fun getStoreById(storeId: String) {
        viewModelScope.launch {
            // Only a success updates storeState; loading and errors leave the previous store in
            // place.
            getStoreDetailsUseCase.getStore(storeId).collectLatest { response ->
                when (response) {
                    is Resource.Loading -> Unit
                    is Resource.Error -> Unit
                    is Resource.Success -> storeState.value = response.data?.store
                }
            }
        }
    }

    fun getStoryOfStore(storeId: String, orderType: String) {
        viewModelScope.launch {
            getStoryUseCase.getStoresByOrderType(storeId, orderType).collectLatest { response ->
                when (response) {
                    is Resource.Loading -> Unit
                    is Resource.Error -> sendErrorMessageEvent(response.exception.message)
                    is Resource.Success -> response.data?.let { data ->
                        val storyUiModel =
                            entryPointsEntitiesMapper.mapStoreStories(data)
                        // Replaces the shared list with this single story before navigating. A
                        // selectedIndex above 0 then points past its end.
                        updateUserStories(listOf(storyUiModel))
                        onStoreOpened(storyUiModel)
                    }
                }
            }
        }
    }

    fun trackStoreClick(source: String, storeName: String, storeId: String) {
        analyticsManager.trackEvent(
            event = AnalyticsEvents.followedRestaurantEvent(
                source,
                storeName,
                storeId,
            ),
        )
    }

    fun updateUserStories(listOfUserStories: List<StoryUiModel>) {
        userStories.clear()
        userStories.addAll(listOfUserStories)
    }

    fun onStoreOpened(storeAsStoryUiModel: StoryUiModel) {
        sendSingleEvent(StoriesNavigation.NavigateToAllStoriesScreen(storeAsStoryUiModel))
    }

    /**
     * A null context stores nothing.
     */
    fun markFromStoryDisplay(context: Context?) {
        context?.let { putBoolean(it, "shared", "is_from_story_display", true) }
    }

    fun setStoriesFlow(flow: Flow<PagingData<StoryUiModel>>) {
        storiesFlow = flow
    }

    fun setStores(list: List<StoreUiModel>) {
        stores = list
    }

    fun setTabName(name: String) {
        tabName = name
    }

    fun setStoryIndex(index: Int) {
        selectedIndex = index
        // Each index change also emits a start-over signal, even when the index is unchanged.
        startOverStory()
    }

    fun setSnapClicked(snapId: String) {
        viewModelScope.launch {
            setSnapClickedUseCase.postSnapClicked(SnapClickedRequest(snapId)).collect { }
        }
    }

    fun setSnapSeen(snap: SnapUiModel, isStorySeen: Boolean) {
        // A snap already marked seen sends no report and no analytics.
        if (!snap.seen) {
            viewModelScope.launch {
                // First view of the stories feature: announce it and store the seen configuration
                if (!isStorySeen) {
                    EventBus.getDefault().post(StoriesNavigation.NavigationSingleton)
                    updateStoriesFeatureSeenConfigurationsUseCase.getSeenStatus().collect { }
                }

                // Takes whatever location has loaded by now. If the init lookup has not finished,
                // lat and lng are null.
                val location = locationFlow.value
                setSnapSeenUseCase.postSnapSeen(
                    SnapSeenRequest(
                        snap.id,
                        lat = location?.latitude,
                        lng = location?.longitude,
                        cityName = userAddress?.subAdminArea,
                        detailed = userAddress?.getAddressLine(0),
                    ),
                ).collect { }
                // Runs only after the seen-report flow completes.
                trackStoreFollow(tabName, snap.storeEnName)
            }
        }
    }

    fun markSnapViewed(index: Int) {
        // toList copies only the list, not its entries. The assignments below change the same
        // StoryUiModel objects held in userStories, and a concurrent append does not disturb the
        // indexing.
        val userStories = userStories.toList()

        // An out-of-range index is caught and printed. Steps that already ran stay applied: with 3
        // snaps and index 3, lastStoryPointIndex becomes 3 before snaps[3] throws, and the seen
        // flags stay unchanged.
        try {
            userStories[selectedIndex].lastStoryPointIndex = index
            userStories[selectedIndex].snaps[index].seen = true
            userStories[selectedIndex].snaps[index].sessionSeen = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the handler that observeSections set up in init, when the view model is
        // cleared.
        sectionsViewModelsEventsHandler.release()
    }
}
