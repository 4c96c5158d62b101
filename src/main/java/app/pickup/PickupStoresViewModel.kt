/*
 * Holds the pickup-store list's location, address and cuisine filter, and turns each filter change
 * into a new paged stores stream. setAddress, setCuisineFilter, resetFilters and onBackPressed all
 * go through updateFilter, which changes one shared request object and emits it on filterFlow.
 * storesState switches to a fresh pager for each emission and maps each page with the current
 * filter flags, area name and map switch. The remaining methods push screen states through
 * setState or send analytics events. setLocation should run before setAddress, because the
 * coordinates are read from the stored location.
 */
package app.pickup

import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTargets
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.config.FeatureFlags
import app.config.FeatureSource
import app.modifiers.GetPickUpStoresRequest
import app.modifiers.PickUpStoreItem
import app.paging.RequestPager
import androidx.paging.PagingData as Resource
import androidx.paging.cachedIn as toResourceState
import app.util2.EventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pickup2.PickUpStoreAnalyticsItem
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.models.SelectableItem

class PickupStoresViewModel(
    private val pickUpMapper: PickupStoreMapper,
    getPickUpPaginatedStoresUseCase: RequestPager,
    appGeneralEventsBus: EventFlow,
    private val appRemoteConfig: FeatureSource,
    private val displayMetrics: DisplayMetrics?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val analyticsManager: Analytics,
) :
    BaseViewModel<PickupTabState>(appGeneralEventsBus, PickupTabState()) {

    /**
     * Only setLocation sets this. setAddress reads it for lat and lng, so a location stored later
     * reaches the filter only on the next setAddress.
     */
    private var lastLocation: Location? = null
    private var filtersEnabled = false
    /**
     * onBackPressed sets this, and setCuisineFilter and clearFilters clear it. It only counts
     * while filtersEnabled is true.
     */
    private var filtersPending = false
    private var selectedAddress: Address? = null

    /**
     * updateFilter changes this one request object in place, so every emission on filterFlow
     * carries the same instance.
     */
    private var filterState: GetPickUpStoresRequest = GetPickUpStoresRequest()

    val address get() = selectedAddress

    val location get() = lastLocation

    val filter get() = filterState

    val isFiltering get() = filtersEnabled

    val isFilterPending get() = filtersEnabled && filtersPending

    /**
     * True only when remote config is enabled and its source string equals "OrderingTab"; any
     * other source gives false.
     */
    val isOrderingTabActive: Boolean get() = appRemoteConfig.isEnabled() && appRemoteConfig.getSource() == "OrderingTab"

    val isFeatureEnabled: Boolean get() = appRemoteConfig.isPickupFeatureEnabled()

    val isPromoEnabled: Boolean get() = appRemoteConfig.getFeatureFlags().isPromoEnabled()

    private fun openPickupScreen(context: Context) {
        // Looks up the event name by key in targetNames and logs it with an empty Bundle.
        FirebaseEventLogger.logEvent(
            context,
            AnalyticsTargets.targetNames["TARGET_PICKUP_TAB_SCREEN_BOTTOM"],
            Bundle()
        )
    }

    /**
     * A store name that resolves to null falls back to an empty string, and a store counts as open
     * only when its status is OPENED. A null list is passed on as null.
     */
    fun sendStoresAnalytics(
        context: Context,
        orderingTabOpeningSource: String,
        list: List<HomeListUiModel.ItemUiModel>?,
    ) {
        analyticsManager.trackEvent(
            AnalyticsEvents.viewedPickupOrderingEvent(
                list?.map {
                    return@map PickUpStoreAnalyticsItem(
                        name = it.name.resolve(context) ?: "",
                        isBranchOpened = it.workStatus == PickUpStoreItem.StoreStatus.OPENED
                    )
                },
                getAreaName(selectedAddress),
                orderingTabOpeningSource,
                FeatureFlags.isPointsBackEnabled2()
            )
        )
    }

    /**
     * Built with default settings, so it replays nothing: a filter emitted while storesState has
     * no collector is never seen later.
     */
    val filterFlow: MutableSharedFlow<GetPickUpStoresRequest> = MutableSharedFlow()

    /**
     * flatMapLatest cancels the previous pager on every new filter, even an unchanged one. Each
     * page is then mapped with flags read at that moment, and cachedIn keeps the result in
     * viewModelScope so that new collectors reuse it.
     */
    val storesState: Flow<Resource<HomeListUiModel>> =
        filterFlow
            .flatMapLatest { filter ->
                getPickUpPaginatedStoresUseCase.createPagingFlow(filter)
            }
            .map { resource ->
                resource.pickStoreListMapping(
                    !isFiltering,
                    isFilterPending,
                    appRemoteConfig.isPickupMapEnabled(),
                    getAreaName(address),
                    displayMetrics,
                    pickUpMapper,
                    ioDispatcher
                )
            }
            .toResourceState(viewModelScope)


    /**
     * A null item id becomes an empty string in the category list.
     */
    fun setCuisineFilter(cuisinesIds: ArrayList<SelectableItem>) {
        filtersEnabled = true
        filtersPending = false
        updateFilter {
            storeCategories = cuisinesIds.map { it.id ?: "" }
        }
    }


    fun clearFilters() {
        filtersEnabled = false
        filtersPending = false
        resetFilters()
    }

    fun showEmptyState() {
        // This positional copy clears the error slot and sets only the fourth flag;
        // showLoadingState and showLoadedState set the first and third flags instead.
        setState(currentState.copy(false, null, false, true, false))
    }

    fun showError(error: Throwable) {
        setState(
            currentState.copy(
                false,
                PickupTabState.PageError.Api(error),
                false,
                false,
                false
            )
        )
    }

    fun showLoadingState() {
        setState(currentState.copy(true, null, false, false, false))
    }

    fun onStoreListSelected(
        context: Context,
        data: List<HomeListUiModel.ItemUiModel>,
        orderingTabOpeningSource: String,
    ) {
        sendStoresAnalytics(context, orderingTabOpeningSource, data)
        openPickupScreen(context)
    }

    fun onPickupConfirmed(context: Context, orderingTabOpeningSource: String) {
        sendStoresAnalytics(context, orderingTabOpeningSource, null)
        // Builds a fresh state from errorState instead of copying currentState.
        setState(state = PickupTabState.errorState(PickupTabState.PageError.Unspecified))
    }

    fun showLoadingMore() {
        setState(currentState.copy(initialPageError = null))
    }

    fun showLoadedState() {
        setState(currentState.copy(false, null, true, false, false))
    }

    fun showContent() {
        // Starts from a new PickupTabState with only success given, so every other field takes its
        // default.
        setState(PickupTabState(success = true))
    }

    /** Pull-to-refresh: the tab shows its refreshing state while the location is fetched again. */
    fun showRetry() {
        setState(PickupTabState.refreshingState())
    }

    /**
     * Example: with a location at 30.0, 31.2 and an address whose countryCode is null, the filter
     * gets those coordinates as strings and an empty country code, and a new page load starts.
     */
    fun setAddress(value: Address?) {
        this.selectedAddress = value
        updateFilter {
            lat = location?.latitude.toString()
            lng = location?.longitude.toString()
            countryIsoCode = address?.countryCode ?: ""
        }
    }

    // Applies the change to the current filter and publishes it to the stores flow
    fun updateFilter(block: GetPickUpStoresRequest.() -> Unit) {
        filterState = filterState.apply(block)
        viewModelScope.launch { filterFlow.emit(filter) }
    }

    /**
     * Only the categories are cleared; the coordinates and country code stay in the shared
     * request.
     */
    fun resetFilters() {
        updateFilter {
            storeCategories = null
        }
    }

    /**
     * Returns true to consume the back press while filters are on. The categories are cleared but
     * filtersEnabled stays true, so isFilterPending is true until setCuisineFilter or clearFilters
     * runs.
     */
    fun onBackPressed(): Boolean {
        if (filtersEnabled) {
            filtersPending = true
            resetFilters()
            return true
        }
        return false
    }

    /**
     * Example: a null subAdminArea with adminArea "North" gives "North"; a null address, or one
     * with both fields null, gives an empty string.
     */
    fun getAreaName(address: Address?): String = address?.subAdminArea ?: address?.adminArea ?: ""

    /**
     * Only stores the value and emits no filter, so it reaches the request on the next setAddress
     * call.
     */
    fun setLocation(location: Location?) {
        this.lastLocation = location
    }


}
