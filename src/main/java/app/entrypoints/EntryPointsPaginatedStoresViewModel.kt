/*
 * Loads a filter list, turns the selected filter's data URL into a paged stream of store models,
 * and fetches per-store rating and average-duration data for the stores the UI reports. getFilters
 * fills the UI state and pushes the first selected filter's URL into the selected-id flow, which
 * storesFlow follows. selectFilter changes the selection and the URL in the same way.
 * onStoresLoaded gathers the ids that still lack a rating and starts two lookups whose results
 * rebuild the durations and ratings maps keyed by store id. A refresh callback, registered at
 * construction, emits on refreshFlow only while the started flag is set.
 */
package app.entrypoints

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.config.FeatureSource
import app.data.Resource
import app.entrypoint.EntryPointsPager
import app.entrypoint.GetEntryPointsFiltersUseCase
import app.entrypoints5.StoreMapper
import app.model.StoreUiModel
import app.modifiers.AverageDuration
import app.modifiers.AverageRatingResponse
import app.rating.RatingUiState
import app.refresh.AutoRefreshHandler
import app.stores.StoreSearch
import app.viewstate.ViewState
import store.fetch.FetchStoresUseCase
import tech.renlerex.shopx.KoinzApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class EntryPointsPaginatedStoresViewModel(
    private val getEntryPointsPaginatedStoresUseCase: EntryPointsPager,
    private val getEntryPointsFiltersUseCase: GetEntryPointsFiltersUseCase,
    private val storeMapper: StoreMapper,
    private val sectionsViewModelsEventsHandler: AutoRefreshHandler,
    private val ratingUseCase: FetchStoresUseCase,
    private val avgDurationUseCase: StoreSearch,
    private val appRemoteConfig: FeatureSource
) : ViewModel() {

    /**
     * Set from a filter's dataUrl and passed to the pager as the taxonomy; it stays null until a
     * filter is chosen.
     */
    private val _selectedStoreId = MutableStateFlow<String?>(null)

    /**
     * flatMapLatest cancels the previous pager stream when a new non-null value arrives. A null
     * value is dropped by filterNotNull, so the current stream keeps running.
     */
    val storesFlow: Flow<PagingData<StoreUiModel>> = _selectedStoreId.filterNotNull().flatMapLatest { taxonomy ->
        getEntryPointsPaginatedStoresUseCase.getEntryPoints(taxonomy).map { pagingData ->
            pagingData.map { ep ->
                storeMapper.mapEntryPointWithTime(ep)
            }
        }
    }

    /**
     * Keeps loaded pages in viewModelScope, so a later collector reuses them instead of restarting
     * the pager; collectors of storesFlow itself share nothing.
     */
    val storesCachedFlow = storesFlow.cachedIn(viewModelScope)


    /**
     * Has no replay or buffer, so a refresh emitted while nothing collects refreshFlow is lost.
     */
    private val _refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow = _refreshEvents.asSharedFlow()

    fun setSelectedStoreId(value: String?) {
        _selectedStoreId.value = value
    }

    /**
     * The refresh callback reads this when it fires, and it ignores refreshes while the value is
     * false, which is the initial value.
     */
    private var isStarted = false
    fun isStarted(): Boolean = isStarted
    fun setStarted(value: Boolean) {
        isStarted = value
    }

    /**
     * Ordered, duplicate-free ids that every state map is rebuilt from.
     */
    private val storeIds = mutableListOf<String>()

    /**
     * Read from config on first access and kept for the life of the ViewModel.
     */
    private val featureEnabled: Boolean by lazy { appRemoteConfig.isStoreStatsEnabled() }
    val isFeatureEnabled: Boolean get() = featureEnabled

    // store id -> rating ui state
    private val _durations = MutableStateFlow<Map<String, RatingUiState>>(emptyMap())
    /**
     * Filled from fetchStores results by handleDurationsResult; each update replaces the whole
     * map.
     */
    val durations = _durations.asStateFlow()

    // store id -> average duration view state
    private val _ratings = MutableStateFlow<Map<String, ViewState>>(emptyMap())
    /**
     * Filled from searchNearby results by handleRatingsResult, which runs only after
     * onStoresLoaded has received a location.
     */
    val ratings = _ratings.asStateFlow()

    /**
     * An empty list keeps the previous ids, so the earlier stores are requested again. Otherwise
     * the list is replaced in first-seen order, so [a, b, a] gives [a, b].
     */
    private fun collectStoreIds(list: List<StoreUiModel>) {
        if (list.isNotEmpty()) {
            storeIds.clear()
            list.forEach { store ->
                if (!storeIds.contains(store.id)) storeIds.add(store.id)
            }
        }
    }

    private fun handleDurationsResult(result: Resource<AverageRatingResponse>) {
        when (result) {
            is Resource.Error -> setDurationsError(result)
            is Resource.Loading -> setDurationsLoading()
            is Resource.Success -> setDurationsSuccess(result)
        }
    }

    private fun handleRatingsResult(result: Resource<List<AverageDuration>>) {
        when (result) {
            is Resource.Error -> setRatingsError(result)
            is Resource.Loading -> setRatingsLoading()
            is Resource.Success -> setRatingsSuccess(result)
        }
    }

    /**
     * Every tracked store gets the same message, and replacing the map drops entries for ids that
     * are no longer tracked.
     */
    private fun setRatingsError(result: Resource.Error<*>) {
        val map = LinkedHashMap<String, ViewState>()
        storeIds.forEach {
            map[it] = ViewState.Error(result.exception.message)
        }
        _ratings.value = map
    }

    private fun setDurationsError(result: Resource.Error<*>) {
        val map = LinkedHashMap<String, RatingUiState>()
        storeIds.forEach {
            map[it] = RatingUiState.Failed(result.exception.message)
        }
        _durations.value = map
    }

    /**
     * Loading appears as ViewState.Empty for each tracked store.
     */
    private fun setRatingsLoading() {
        val map = LinkedHashMap<String, ViewState>()
        storeIds.forEach {
            map[it] = ViewState.Empty
        }
        _ratings.value = map
    }

    private fun setDurationsLoading() {
        val map = LinkedHashMap<String, RatingUiState>()
        storeIds.forEach {
            map[it] = RatingUiState.Submitting
        }
        _durations.value = map
    }

    private fun setRatingsSuccess(result: Resource.Success<List<AverageDuration>>) {
        val map = LinkedHashMap<String, ViewState>()
        fillRatings(result, map)
        _ratings.value = map
    }

    private fun setDurationsSuccess(result: Resource.Success<AverageRatingResponse>) {
        val map = LinkedHashMap<String, RatingUiState>()
        fillDurations(result, map)
        _durations.value = map
    }

    /**
     * Each id gets the first entry with a matching storeId, or Content(null). For example, ids [a,
     * b] with data only for b give a→Content(null) and b→Content(entry).
     */
    private fun fillRatings(
        result: Resource.Success<List<AverageDuration>>,
        map: MutableMap<String, ViewState>
    ) {
        storeIds.forEach {
            map[it] = ViewState.Content(result.data?.firstOrNull { r -> r.storeId == it })
        }
    }

    private fun fillDurations(
        result: Resource.Success<AverageRatingResponse>,
        map: MutableMap<String, RatingUiState>
    ) {
        // Uses the same matching over averageRating; a missing response, list or entry gives
        // Rated(null).
        storeIds.forEach {
            map[it] = RatingUiState.Rated(result.data?.averageRating?.firstOrNull { r -> r.storeId == it })
        }
    }

    /**
     * Keeps stores whose rating is null or Idle, so stores that already have a rating are not
     * requested again.
     */
    private fun filterValidStores(stores: List<StoreUiModel>): List<StoreUiModel> {
        return stores.filter { it.rating == null || it.rating == RatingUiState.Idle }
    }

    /**
     * The ids must be collected first, because both lookups read storeIds. Without a location, the
     * duration lookup is skipped and the ratings map keeps its last value.
     */
    fun onStoresLoaded(list: List<StoreUiModel>, location: Location?) {
        if (!isFeatureEnabled) return
        collectStoreIds(filterValidStores(list))
        getRatingForStores()
        location?.let { getAVGDurationForStores(it) }
    }

    // active filter
    private val _selectedFilterFlow = MutableStateFlow<FilterItemUiModel?>(null)
    val selectedFilterFlow = _selectedFilterFlow.asStateFlow()
    val selectedFilter get() = _selectedFilterFlow.value

    /**
     * Starts in the loading state, so progress shows before the filters arrive.
     */
    private val _uiState = MutableStateFlow(EntryPointsFiltersUiState(isLoading = true))
    val uiStateFlow = _uiState.asStateFlow()

    private var filtersJob: Job? = null
    /**
     * Without a location nothing happens. Each call cancels the previous collection, so only the
     * latest request updates the state.
     */
    fun getFilters(orderType: String, location: Location?, countryCode: String?, dataURL: String? = null) {
        if (location == null) return
        filtersJob?.cancel()
        filtersJob = getEntryPointsFiltersUseCase.getFilters(orderType, location, countryCode, dataURL).onEach {
            when (it) {
                is Resource.Loading -> _uiState.update { update -> update.copy(isLoading = true) }
                is Resource.Error<*> -> _uiState.update { update -> update.copy(isLoading = false, isLoadError = true) }
                is Resource.Success -> {
                    val filters = it.data?.let { data -> storeMapper.mapFilters(data) }
                    _uiState.update { update -> update.copy(isLoading = false, isLoadError = false, isSuccess = true, filters = filters) }
                    // If no filter is flagged, the selection becomes null, and passing null on
                    // leaves the current stores stream running.
                    _selectedFilterFlow.value = filters?.firstOrNull { filter -> filter.isSelected }
                    setSelectedStoreId(selectedFilter?.dataUrl)
                }
            }
        }.launchIn(viewModelScope)
    }

    private var ratingJob: Job? = null
    private fun getRatingForStores() {
        // Cancelling the older job stops its collection, so results for an earlier id list cannot
        // overwrite the maps.
        ratingJob?.cancel()
        ratingJob = viewModelScope.launch {
            if (storeIds.isEmpty()) return@launch
            // The copy gives the use case a list that later collectStoreIds calls cannot change.
            ratingUseCase.fetchStores(storeIds.toMutableList()).collect { result -> handleDurationsResult(result) }
        }
    }

    private var avgDurationJob: Job? = null
    private fun getAVGDurationForStores(location: Location) {
        avgDurationJob?.cancel()
        avgDurationJob = viewModelScope.launch {
            if (storeIds.isEmpty()) return@launch
            // Longitude is passed before latitude.
            avgDurationUseCase.searchNearby(location.longitude, location.latitude, storeIds.toMutableList()).collect { result -> handleRatingsResult(result) }
        }
    }

    fun selectFilter(selectedFilter: FilterItemUiModel) {
        // The event is tracked before any check, so it is sent even for a filter that is not in
        // the list.
        Analytics.getInstance().trackEvent(AnalyticsEvents.toggledHomeCardsFilterEvent(selectedFilter.title.resolve(KoinzApplication.appContext)))
        // The selection is published even if a step below returns early; in that case the list
        // flags and the stores query stay as they were.
        _selectedFilterFlow.value = selectedFilter

        val filterList = _uiState.value.filters ?: return
        // indexOf compares with equals, so the argument must equal a list element exactly,
        // including its isSelected flag.
        val newSelectedFilterIndex = filterList.indexOf(selectedFilter)
        if (newSelectedFilterIndex < 0) return

        val newList = filterList.toMutableList()
        // Example: with [A*, B, C], selecting B clears index 0 and flags index 1, giving [A, B*,
        // C]. Reselecting A clears and then sets the same index.
        val selectedIndex = newList.indexOfFirst { i -> i.isSelected }
        if (selectedIndex >= 0) {
            val current = newList[selectedIndex]
            newList[selectedIndex] = current.copy(isSelected = false)
        }
        newList[newSelectedFilterIndex] = selectedFilter.copy(isSelected = true)
        _uiState.update { it.copy(filters = newList) }
        // A new URL makes storesFlow cancel the old pager and load this filter's pages.
        setSelectedStoreId(selectedFilter.dataUrl)
    }

    private fun subscribeEvents() {
        sectionsViewModelsEventsHandler.setOnRefreshCallback {
            // emit suspends, so it needs a coroutine; the started check happens each time the
            // callback fires.
            if (isStarted) viewModelScope.launch {
                _refreshEvents.emit(Unit)
            }
        }
    }

    /**
     * Runs after all the property initializers above it, so the callback's fields are already set.
     */
    init {
        subscribeEvents()
    }

}
