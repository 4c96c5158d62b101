/*
 * Drives an explore screen that lists stores filtered by country and city, with keyword search and
 * follow toggling. On creation, fetchData loads the countries, puts an All Countries entry first
 * and selects the first fetched country. It then calls fetchGovernments, which loads that
 * country's cities, sorts them and puts All Cities first; on this first load it calls fetchStores,
 * which maps the stores, puts featured ones first and publishes them through updateStoreList. The
 * lists stores, governments and countries are shared state that each fetch clears and refills.
 * selectedGovernment must be set by a governments load or a city pick before any code reads it.
 */
package app.explore2

import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.explore4.FollowUiModel
import app.followstore.FollowResponseMapper
import app.government.GovernmentRepository
import app.sort.GovernmentItemSorter
import app.sort.StoreExploreSorter
import app.store.datasource.StoreRepo
import app.util2.EventFlow
import country.repo.CountryRepository
import follow.FollowRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shop.filter.FilterStoresRequest
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.FollowStoreResponse

class ExploreViewModel(
    appGeneralEventsBus: EventFlow,
    private val storeRepo: StoreRepo,
    private val governmentRepo: GovernmentRepository,
    private val countryRepo: CountryRepository,
    private val followRepo: FollowRepository,
    private val exploreMapper: StoreExploreMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<ExploreUiState>(appGeneralEventsBus, ExploreUiState.loading()) {

    /**
     * Chooses the repository call in fetchGovernments: ALL_GOVERNMENTS uses getAllGovernments, and
     * COUNTRY_GOVERNMENTS uses the selected country's ISO code.
     */
    enum class GovernmentScope {
        COUNTRY_GOVERNMENTS, ALL_GOVERNMENTS
    }

    /**
     * FIRST_TIME marks All Cities as selected and starts a store fetch. NOT_FIRST_TIME keeps any
     * existing city selection and republishes the stores already held.
     */
    enum class LoadMode {
        FIRST_TIME, NOT_FIRST_TIME
    }

    /**
     * Decides which empty state updateStoreList shows when it is given an empty list.
     */
    enum class FilterMode {
        FILTER, SEARCH
    }

    companion object

    /**
     * Stays null until addAllCountryItem finds a fetched country or the user picks one. While
     * null, the store filter gets a null ISO code and the government lookup gets an empty one.
     */
    private var selectedCountry: CountryItemUiModel? = null
    /**
     * Read by fetchStores, updateStoreList and restorePreviousSelection, so addAllGovernmentItem
     * or onGovernmentSelected must assign it first; a read before that throws because the property
     * is lateinit.
     */
    private lateinit var selectedGovernment: GovernmentItemUiModel
    /**
     * Assigned only in onCountrySelected, while defaultGovernment is true and selectedCountry is
     * non-null. restorePreviousSelection reads it.
     */
    private lateinit var prevSelectedCountry: CountryItemUiModel

    /**
     * Holds the last fetched list with featured stores first; search and applyFilters both start
     * from it.
     */
    private val stores = mutableListOf<StoreExploreItemUiModel>()
    /**
     * Scratch copy of stores that search narrows down to the matching items.
     */
    private val filteredStores = mutableListOf<StoreExploreItemUiModel>()
    private val governments = mutableListOf<GovernmentItemUiModel>()
    private val countries = mutableListOf<CountryItemUiModel>()
    /**
     * Snapshot of governments taken in onCountrySelected, which restorePreviousSelection copies
     * back.
     */
    private val savedGovernments = mutableListOf<GovernmentItemUiModel>()
    /**
     * Tracks only the store fetch started by onGovernmentSelected, so a newer city pick cancels
     * the older fetch.
     */
    private var storesJob: Job? = null
    /**
     * True while no country change is pending. onCountrySelected clears it, and
     * onGovernmentSelected or restorePreviousSelection sets it again. It also gates the
     * noLocationFilterSelected flag.
     */
    private var defaultGovernment = true

    init {
        viewModelScope.launch {
            fetchData()
        }

    }

    /**
     * stores is cleared once, before collecting, so it stays empty until a Success arrives.
     */
    private suspend fun fetchStores() {
        stores.clear()
        val countryCode = selectedCountry?.ISOCode
        val governmentCode = selectedGovernment.code
        storeRepo.filterStores(
            FilterStoresRequest(
                countryIsoCode = countryCode, cityCode = governmentCode
            )
        ).collectLatest { result ->
            when (result) {
                is Resource.Success -> {
                    result.data?.stores?.forEach {
                        stores.add(exploreMapper.toStoreItem(it))
                    }
                    // The sorted result replaces the contents of stores rather than the list
                    // reference.
                    StoreExploreSorter().sortFeaturedFirst(stores).apply {
                        stores.clear()
                        stores.addAll(this)
                    }
                    updateStoreList(
                        stores,
                        filterMode = FilterMode.FILTER
                    )
                }

                is Resource.Error -> {
                    // A failure whose exception has no localized message shows an empty message.
                    setState(ExploreUiState.failed().copy(failureMessage = result.exception.localizedMessage ?: ""))
                }

                is Resource.Loading -> {
                    setState(ExploreUiState.loading())
                }
            }
        }
    }

    private fun addAllCountryItem() {
        val allCountries = CountryItemUiModel(
            arabicName = "كل البلاد",
            englishName = "All Countries"
        )
        // Index 0 becomes the All Countries item, so index 1 is the first fetched country. When
        // no country was fetched, none is selected here.
        countries.add(0, allCountries)
        countries.getOrNull(1)?.let {
            it.isSelected = true
            selectedCountry = it
        }
    }

    private fun addAllGovernmentItem(loadMode: LoadMode) {
        val allGovernment = GovernmentItemUiModel(
            englishName = "All Cities",
            arabicName = "كل المدن",
            isSelected = loadMode == LoadMode.FIRST_TIME
        )
        // This replaces the selection only on FIRST_TIME, or when no selection has been set yet.
        if (loadMode == LoadMode.FIRST_TIME || !::selectedGovernment.isInitialized) {
            selectedGovernment = allGovernment
        }
        governments.add(0, allGovernment)
    }

    private fun updateStoreList(
        list: List<StoreExploreItemUiModel>,
        filterMode: FilterMode,
        searchQuery: String = ""
    ) {
        // Example: an empty search result gives noSearchData, while an empty city filter gives
        // noLocationFilterData.
        val defaultState = if (list.isNotEmpty()) {
            ExploreUiState.success()
        } else {
            // An empty list shows a mode-specific empty result: noLocationFilterData for FILTER,
            // noSearchData for SEARCH.
            if (filterMode == FilterMode.FILTER) {
                ExploreUiState.noLocationFilterData()
            } else {
                ExploreUiState.noSearchData()
            }
        }
        // Example: with All Countries and All Cities chosen, this flag stays false after
        // onCountrySelected clears defaultGovernment, and turns true again once a city is picked.
        val isNoLocationFilterSelected = selectedCountry?.englishName == "All Countries"
                && selectedGovernment.englishName == "All Cities"
                && defaultGovernment
        val stateUpdate = defaultState.copy(
            noLocationFilterSelected = isNoLocationFilterSelected,
            stores = list,
            countries = countries,
            governments = governments,
            selectedCountry = selectedCountry,
            searchQuery = searchQuery
        )
        setState(stateUpdate)
    }

    private suspend fun fetchData() {
        // Each Success clears and rebuilds countries, so a retry does not duplicate the entries.
        countryRepo.getCountries("10.11.3", versionCode = 239).collectLatest { result ->
            when (result) {
                is Resource.Loading -> {
                    setState(ExploreUiState.loading())
                }

                is Resource.Success -> {
                    countries.clear()
                    result.data?.countries?.forEach {
                        countries.add(exploreMapper.toCountry(it))
                    }
                    addAllCountryItem()

                    // The first load always asks for the cities of the country chosen by
                    // addAllCountryItem. If no country was fetched, it asks with an empty ISO
                    // code.
                    fetchGovernments(
                        callType = GovernmentScope.COUNTRY_GOVERNMENTS,
                        LoadMode.FIRST_TIME
                    )
                }

                is Resource.Error -> {
                    setState(ExploreUiState.failed().copy(failureMessage = result.exception.localizedMessage ?: ""))
                }
            }
        }
    }

    private suspend fun fetchGovernments(callType: GovernmentScope, loadMode: LoadMode) {
        governments.clear()
        val governmentFlow = if (callType == GovernmentScope.ALL_GOVERNMENTS)
            governmentRepo.getAllGovernments()
        else governmentRepo.getGovernments(selectedCountry?.ISOCode.orEmpty())

        governmentFlow.collectLatest { result ->
            when (result) {
                is Resource.Success -> {
                    result.data?.governments?.forEach {
                        governments.add(exploreMapper.toGovernment(it))
                    }
                    val governmentItemSorter = GovernmentItemSorter()
                    // The sorted list replaces governments before All Cities is inserted, so that
                    // entry stays at index 0.
                    val sortedGovernments = governmentItemSorter.sortGovernmentItems(governments).let {
                        governmentItemSorter.sortGovernmentItems(it)
                    }
                    governments.clear()
                    governments.addAll(sortedGovernments)
                    addAllGovernmentItem(loadMode)
                    // After a country change the stores are not fetched again. The old stores are
                    // shown with the new city list until the user picks a city.
                    if (loadMode == LoadMode.FIRST_TIME) {
                        fetchStores()
                    } else {
                        updateStoreList(stores, filterMode = FilterMode.FILTER) // (use current stores)
                    }
                }

                is Resource.Error -> {
                    setState(ExploreUiState.failed().copy(failureMessage = result.exception.localizedMessage ?: ""))
                }

                is Resource.Loading -> {
                    setState(ExploreUiState.loading())
                }
            }
        }
    }

    fun applyFollowResult(position: Int, followStoreResponse: FollowStoreResponse) {
        val followUiModel = FollowResponseMapper().map(followStoreResponse)
        // Changes the store at position inside currentState.stores in place, then sets a state
        // holding the mapped follow model. A position outside a non-null list throws.
        currentState.stores?.get(position)?.isFollowed = followStoreResponse.isFollowed
        currentState.stores?.get(position)?.followersCount = followStoreResponse.followersCount
        setState(currentState.copy(followUiModel = followUiModel))
    }

    fun onCountrySelected(countryItemUiModel: CountryItemUiModel) {
        if (defaultGovernment) {
            defaultGovernment = false
            // Only the first of several country picks in a row records the previous country. A
            // later restore goes back to the country chosen before that first pick.
            selectedCountry?.let { this.prevSelectedCountry = it }
        }
        countries.forEach { it.isSelected = false }

        countries.find { it.ISOCode == countryItemUiModel.ISOCode }?.isSelected = true
        selectedCountry = countryItemUiModel
        // Make a copy before resetting choices
        savedGovernments.clear()
        savedGovernments.addAll(governments)
        // Fetch governments for the selected country
        val callType = if (selectedCountry == countries[0]) {
            GovernmentScope.ALL_GOVERNMENTS
        } else {
            GovernmentScope.COUNTRY_GOVERNMENTS
        }
        // This launch is not tracked by storesJob, so quick country picks can run governments
        // loads side by side on the shared list.
        viewModelScope.launch {
            fetchGovernments(callType, LoadMode.NOT_FIRST_TIME)
        }
    }

    fun onFollowStoreClicked(storeExploreItemUiModel: FollowUiModel, position: Int) {
        viewModelScope.launch {
            // Asks for the opposite of the current follow state. A Success updates that row, and
            // an Error is sent as an event with the exception message.
            followRepo.followStore(storeExploreItemUiModel.storeId, !storeExploreItemUiModel.isFollowed).collectLatest { resource ->
                when (resource) {
                    is Resource.Success -> resource.data?.let { applyFollowResult(position, it) }
                    is Resource.Error -> sendErrorMessageEvent(resource.exception.message)
                    else -> {}
                }
            }
        }

    }

    fun onGovernmentSelected(governmentItemUiModel: GovernmentItemUiModel) {
        // Picking a city ends any pending country change, so a later restorePreviousSelection does
        // nothing.
        defaultGovernment = true
        governments.forEach { it.isSelected = false }
        governments.find { it.code == governmentItemUiModel.code }?.isSelected = true
        selectedGovernment = governmentItemUiModel
        storesJob?.cancel()
        storesJob = viewModelScope.launch {
            fetchStores()
        }
    }

    fun restorePreviousSelection() {
        // Acts only while a country change is pending. It resets the lists and the selection flags
        // but fetches nothing and publishes no new state.
        if (!defaultGovernment) {
            defaultGovernment = true
            selectedCountry = prevSelectedCountry

            // Rebuild countries selection
            countries.forEach { it.isSelected = false }
            countries.find { it.ISOCode == selectedCountry?.ISOCode }?.isSelected = true

            governments.clear()
            governments.addAll(savedGovernments)
            governments.forEach { it.isSelected = false }
            governments.find { it.code == selectedGovernment.code }?.isSelected = true
        }
    }

    fun applyFilters() {
        updateStoreList(stores, FilterMode.FILTER)
    }

    fun retry() {
        viewModelScope.launch {
            fetchData()
        }
    }

    fun search(searchKeyword: String) {
        // With no stores loaded, search does nothing and the state stays as it was. An empty
        // keyword matches every store, because contains on an empty string returns true.
        if (stores.isNotEmpty()) {
            filteredStores.clear()
            filteredStores.addAll(stores)
            // Keep only stores whose name, category or tags match the keyword
            filteredStores.retainAll { store ->
                store.englishName.contains(
                    searchKeyword,
                    ignoreCase = true
                ) ||
                    store.arabicName?.contains(searchKeyword) == true ||
                    store.category?.englishName?.contains(
                        searchKeyword,
                        ignoreCase = true
                    ) == true ||
                    store.category?.arabicName?.contains(searchKeyword) == true ||
                    store.tags?.any { tag ->
                        tag.arabicName?.contains(searchKeyword) == true ||
                                tag.englishName.contains(
                                    searchKeyword,
                                    ignoreCase = true
                                )
                    } == true
            }
            // Arabic fields are compared with case, English fields without it, and the keyword
            // goes into the state as searchQuery.
            updateStoreList(filteredStores, FilterMode.SEARCH, searchKeyword)
        }
    }
}
