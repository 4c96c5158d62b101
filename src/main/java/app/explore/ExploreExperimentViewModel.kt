/*
 * Drives a paged store search whose inputs are three mutable flows (search text, location query
 * and a filter toggle), plus follow toggling, saving recent searches, analytics and a fallback
 * that turns the customer's country code into a location query. The setters write into those
 * flows, and storesPagingDataFlow combines, debounces and maps them into store UI pages. No search
 * runs until a non-blank location query has been set, either directly or through
 * onLocationFailure. Follow and recent-search results come back as Resource emissions and are
 * turned into state changes or one-off events.
 */
package app.explore

import android.location.Location
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.data.Resource
import app.entrypoint.GetLastLocationUseCase
import app.explore4.FollowUiModel
import app.followstore.FollowResponseMapper
import app.usecase2.GetCustomerCountryCodeUseCase
import app.usecase2.SaveRecentSearchUseCase
import app.usecase2.StoreSearchUseCase
import app.util2.EventFlow
import app.util2.countryFromCallingCode
import store.follow.StoreFollowUseCase
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.data.models.RecentSearch
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ExploreExperimentViewModel(
    private val searchStoresUseCase: StoreSearchUseCase,
    private val followStoreUseCase: StoreFollowUseCase,
    private val saveRecentSearchUseCase: SaveRecentSearchUseCase,
    private val getLastUserLocationUseCase: GetLastLocationUseCase,
    private val exploreExperimentMapper: RecentSearchMapper,
    private val getCustomerCountryCodeUseCase: GetCustomerCountryCodeUseCase,
    private val analyticsManager: Analytics,
    appGeneralEventsBus: EventFlow
) : BaseViewModel<SearchState>(appGeneralEventsBus, SearchState.Loading) {

    /**
     * Last known device location; it starts null and is only replaced by a non-null result in
     * updateCurrentLocation. It is exposed read-only through observeCurrentLocation.
     */
    private var currentLocation: MutableStateFlow<Location?> = MutableStateFlow(null)
    private val currentLocationState: StateFlow<Location?> = currentLocation.asStateFlow()
    fun observeCurrentLocation(): StateFlow<Location?> = currentLocationState
    private val searchQuery: MutableStateFlow<String?> = MutableStateFlow(null)
    private val locationQuery: MutableStateFlow<String?> = MutableStateFlow(null)
    private val filterVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var storesPagingDataFlow: Flow<PagingData<StoreUiModel>> =
        combine(searchQuery, locationQuery, filterVisible) { query, category, filterVisible ->
            // No search without a location query; a null search query is still searched
            when {
                // Example: query "" with category "Cairo" yields null and is dropped. Query null
                // with category "Cairo" yields a Triple and is searched. Query "shoes" with
                // category null is dropped.
                query?.isBlank() == true || category.isNullOrBlank() -> {
                    null
                }
                else -> Triple(query, category, filterVisible)
            }
        }
            .debounce(300)
            .filterNotNull()
            .flatMapLatest { (query, category, _) ->
                searchStoresUseCase.searchStores(query, category)
                    .map { pagingData ->
                        pagingData.map { item ->
                            exploreExperimentMapper.toStoreUiModel(item)
                        }
                    }
                    .cachedIn(viewModelScope)
            }
        /**
         * Any change to the three inputs, including a filter toggle, re-emits after 300 ms.
         * flatMapLatest then cancels the previous search and starts a new paging flow, cached in
         * viewModelScope.
         */
        private set

    /**
     * Falls back to an empty message when the throwable has no localized message.
     */
    fun emitError(throwable: Throwable) {
        setState(SearchState.Failed(throwable.localizedMessage?:""))
    }

    /**
     * Asks for the opposite of the item's current follow flag. Success data goes to
     * handleFollowStoreResponse, Error sends its message as an event, and other Resource states
     * are ignored.
     */
    fun onFollowStoreClicked(storeExploreItemUiModel: FollowUiModel) {
        viewModelScope.launch {
            followStoreUseCase.observeFollowStatus(
                storeExploreItemUiModel.storeId,
                !storeExploreItemUiModel.isFollowed
            ).collectLatest {
                when(it){
                    is Resource.Success -> it.data?.let { response ->
                        handleFollowStoreResponse(response)
                    }
                    is Resource.Error -> sendErrorMessageEvent(it.exception.message)
                    else -> {}
                }
            }
        }
    }

    /**
     * true sets Loaded and false sets Empty.
     */
    fun setLoadingState(noStores: Boolean){
        if (noStores) setState(SearchState.Loaded) else setState(SearchState.Empty)
    }

    /**
     * Runs on the IO dispatcher. The key is lowercased with Locale.ROOT so the device locale does
     * not change it, while the original casing is kept in wordPreserveCase.
     */
    fun saveRecentSearch(word: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val recentSearch = RecentSearch(
                word = word.lowercase(Locale.ROOT),
                wordPreserveCase = word
            )
            saveRecentSearchUseCase.saveRecentSearch(recentSearch)
                .collectLatest {
                    // Only a Success with non-null data produces an event; errors and other states
                    // are dropped silently.
                    when(it){
                        is Resource.Success -> it.data?.let { recentSearchList ->
                            sendSingleEvent(RecentSearchAction.UpdateRecentSearch(recentSearchList))
                        }
                        else -> {}
                    }

                }
        }
    }

    /**
     * Assigns the mapped response onto the existing state object's result field without calling
     * setState.
     */
    fun handleFollowStoreResponse(followStoreResponse: FollowStoreResponse){
        val followResponse = FollowResponseMapper().map(followStoreResponse)
        currentState.result = followResponse
    }

    fun logAnalyticsEvent(sourceOfTraffic: String?){
        analyticsManager.trackEvent(
            AnalyticsEvents.visitedExploreTabEvent(
                sourceOfTraffic
            )
        )
    }

    fun resetState() = setState(SearchState.Loading)

    /**
     * Each emitted non-null country code is converted by countryFromCallingCode and set as the
     * location query, which re-triggers the search pipeline; null codes are skipped.
     */
    fun onLocationFailure(){
        viewModelScope.launch {
            getCustomerCountryCodeUseCase.observeCountryCode().collectLatest { country ->
                country?.let { countryCode ->
                    setLocationQuery(countryFromCallingCode(countryCode))
                }
            }
        }
    }

    fun setNoStoresState(){
        setState(SearchState.Idle)
    }

    fun setLocationQuery(value: String?)  { locationQuery.value = value }
    fun setSearchQuery(value: String?) { searchQuery.value = value }
    /**
     * Flips the stored flag on every call.
     */
    fun setFilterVisible(value: Boolean) { filterVisible.value = !filterVisible.value }

    /**
     * A null last location leaves currentLocation unchanged.
     */
    fun updateCurrentLocation() {
        viewModelScope.launch {
            getLastUserLocationUseCase.getLastLocation()?.let {
                currentLocation.value = it
            }
        }
    }
}
