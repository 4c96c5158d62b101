/*
 * Drives a store search screen by turning typed queries and the user's location into a paged list
 * of pickup stores, alongside recent-search history and analytics. Every UI change is made to the
 * private uiState flow, and a collector started in init forwards each value to the base class
 * through setState. Query and location updates each rebuild the storeRequest flow. That flow is
 * debounced, de-duplicated and filtered before a pager is created, so results load only once both
 * coordinates and non-blank input exist.
 */
package search.state

import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.config.FeatureSource
import app.entrypoint.GetLastLocationUseCase
import app.modifiers.GetPickUpStoresRequest
import app.paging.RequestPager
import app.pickup.HomeListUiModel
import app.pickup.PickupStoreMapper
import app.prefs.RecentSearchesStore
import app.util2.EventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel

/**
 * The base default state comes from a fresh SearchStoresViewModelState, so it matches uiState
 * before the first collected emission arrives.
 */
class NewSearchStoresViewModel(
    pickupMapper: PickupStoreMapper,
    getPickupPaginatedStoresUseCase: RequestPager,
    private val recentSearchKeyValueStore: RecentSearchesStore,
    private val getLastUserLocationUseCase: GetLastLocationUseCase,
    appGeneralEventsBus: EventFlow,
    private val appRemoteConfig: FeatureSource,
) : BaseViewModel<SearchState>(
        appGeneralEventsBus = appGeneralEventsBus,
        defaultUiState = SearchStoresViewModelState().toSearchState()
    ) {

    /**
     * The single mutable source of screen state; callers change it only through update and copy.
     */
    private val uiState = MutableStateFlow(SearchStoresViewModelState())
    private var userLocation = MutableStateFlow<Location?>(null)
    private val userLocationFlow = userLocation.asStateFlow()

    init {
        viewModelScope.launch {
            // When no last location is available, return@launch skips the assignment and
            // userLocation stays null.
            userLocation.value = getLastUserLocationUseCase.getLastLocation() ?: return@launch
        }
    }

    /**
     * Stays null until the first updateRequest call, and the filter below rejects null because
     * request?.lat is then null.
     */
    private val storeRequest = MutableStateFlow<GetPickUpStoresRequest?>(null)

    // Only requests with a location and a non-blank search input reach the pager
    private val pagingDataFlow = storeRequest
        .debounce(300)
        .distinctUntilChanged()
        .filter { request ->
            request?.lat != null &&
                    request.lng != null &&
                    !uiState.value.searchInput.isBlank()
        }
        .flatMapLatest { request ->
            getPickupPaginatedStoresUseCase.createPagingFlow(request!!)
        }.map { resource ->
            resource.map {
                // After 300 ms with no new request, an unequal request builds a pager, and
                // flatMapLatest cancels the previous one. Each loaded store is mapped without its
                // address, and cachedIn shares the pages across collectors for the lifetime of
                // viewModelScope.
                pickupMapper.mapStoreWithoutAddress(it)
            }
        }.cachedIn(viewModelScope)


    init {

        // Every uiState value, including the recent-search load just below, is converted with
        // toSearchState and sent to setState.
        viewModelScope.launch {
            uiState.collect {
                setState(it.toSearchState())
            }
        }

        // Recent searches are read once during construction.
        val previousSearches = recentSearchKeyValueStore.getRecentSearches()
        uiState.update {
            it.copy(
                recentSearchList = previousSearches
            )
        }
    }

    private fun trackSearch() {
        // This is true whenever isSearchResultEmpty is false, which includes the loading and error
        // states, because both set it false.
        val isMultipleResultFound = !uiState.value.isSearchResultEmpty

        val event = AnalyticsEvents.searchOrderingStoresEvent(
            uiState.value.searchInput,
            searchSuccess = isMultipleResultFound == true
        )

        Analytics.getInstance().trackEvent(event)
    }

    private fun updateRequest(update: GetPickUpStoresRequest.() -> Unit) {
        val current = storeRequest.value
        // The request is copied before the update is applied, so a new object is assigned.
        // Mutating the held instance in place would leave StateFlow seeing an equal value and
        // emitting nothing. The first call starts from a default request.
        val updated = (current?.copy() ?: GetPickUpStoresRequest()).apply(update)
        storeRequest.value = updated
    }

    fun submitSearch() {
        // Tracking runs before saving, and both read the current searchInput.
        trackSearch()
        saveRecentSearch()
    }

    fun toggleSearchMode() {
        if (uiState.value.searchInput.isEmpty()) {
            // When the input is empty, the request is left unchanged and the result is shown as
            // empty.
            uiState.update { it.copy(isLoading = false, isLoadError = false, isInitialPageLoadSuccess = false, isSearchResultEmpty = true) }
        } else {
            updateRequest {
                // This clears only the request's search text, while searchInput keeps its value.
                search = ""
            }
            uiState.update { it.copy(isLoading = false, isLoadError = false, isInitialPageLoadSuccess = false, isSearchResultEmpty = false, isSearchNotFound = true) }
        }
    }



    fun updateQuery(query: String) {
        // A new query clears the not-found flag, and the pager sees it only after the debounce.
        uiState.update { it.copy(searchInput = query, isSearchNotFound = false) }
        updateRequest {
            search = query
        }
    }

    fun updateLocation(location: Location, countryCode: String?) {
        uiState.update { it.copy(currentLocation = location, currentCountryCode = countryCode, isLocationError = false) }
        updateRequest {
            // Coordinates are stored as strings, so a latitude of 51.5 becomes "51.5". Setting
            // both lat and lng is what lets requests pass the paging filter.
            lat = location.latitude.toString()
            lng = location.longitude.toString()
            countryIsoCode = countryCode
        }
    }

    /**
     * Each call returns the same cached flow instance.
     */
    fun getPagingData(): Flow<PagingData<HomeListUiModel.ItemUiModel>> = pagingDataFlow
    fun getUserLocation(): StateFlow<Location?> = userLocationFlow

    fun isFeatureEnabled() = appRemoteConfig.isFeatureEnabled()

    fun clearRecentSearches() {
        uiState.update {
            // The input is reset and the list is re-read from the store.
            it.copy(
                searchInput = "",
                recentSearchList = recentSearchKeyValueStore.getRecentSearches(),
                isLoading = false,
                isLoadError = false,
                isInitialPageLoadSuccess = false,
                isSearchResultEmpty = false
            )
        }
    }

    fun showError(throwable: Throwable) {
        Log.e(TAG, "error: ", throwable)
        uiState.update { it.copy(isLoading = false, isLoadError = true, isSearchResultEmpty = false) }
    }

    fun setLoading() {
        uiState.update { it.copy(isLoading = true, isLoadError = false, isSearchResultEmpty = false) }
    }

    fun showLocationDialog() {
        uiState.update { it.copy(isLocationError = true) }
    }

    fun onSearchDismissed() {
        trackSearch()
        saveRecentSearch()
    }

    fun showFilterSheet() {
        uiState.update { it.copy(isLoading = false, isLoadError = false, isInitialPageLoadSuccess = true, isSearchResultEmpty = false) }
    }

    fun addRecentSearch(recentSearch: String) {
        // The list returned by removeRecentSearch becomes the displayed recent-search list.
        val previousSearches: List<String> = recentSearchKeyValueStore.removeRecentSearch(recentSearch)
        uiState.update { it.copy(recentSearchList = previousSearches) }
    }

    private fun saveRecentSearch() {
        // The input is stored exactly as typed, with no blank check.
        recentSearchKeyValueStore.addRecentSearch(uiState.value.searchInput)
    }

    companion object {
        private val TAG = NewSearchStoresViewModel::class.simpleName
    }
}
