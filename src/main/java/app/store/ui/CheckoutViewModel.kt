/*
 * Builds the checkout store list and its status. A request set through setPromoRequest feeds
 * storesFlow, which asks the pager for paged stores near the request's coordinates and maps each
 * item to a UI model. loadCount turns the pager's currentPage into CountState.CountSuccess, while
 * the error, empty and display handlers set other CountState values. The last known location is
 * read once at creation, and loadStoreById fills storeState from the store lookup.
 */
package app.store.ui

import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.checkout.CheckoutPromoPager
import app.data.Resource
import app.entrypoint.GetLastLocationUseCase
import app.util2.EventFlow
import entrypoints.domain.GetStoreUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.order_promotions.EligibleStoresRequest

/**
 * Exposes the paginated promo stores for the current request, their count,
 * the selected store and the user's last known location.
 */
class CheckoutViewModel(
    private val getPaginatedValidPromoStoresUseCase: CheckoutPromoPager,
    private val getStoreDetailsUseCase: GetStoreUseCase,
    private val getLastUserLocationUseCase: GetLastLocationUseCase,
    private val checkoutMapper: StoreUiMapper,
    private val analyticsManager: Analytics,
    appGeneralEventsBus: EventFlow
) : BaseViewModel<CountState>(appGeneralEventsBus, CountState.CountIdle) {

    /**
     * Stays null until init finds a location; a null lookup never overwrites it.
     */
    private var locationFlow = MutableStateFlow<Location?>(null)

    val userLocation: StateFlow<Location?> = locationFlow.asStateFlow()

    /**
     * Null until setPromoRequest is called; storesFlow filters the null out, so no paging starts
     * before the first request.
     */
    private val promoRequest = MutableStateFlow<EligibleStoresRequest?>(null)

    // ---- Checkout store details ----
    var storeState = MutableStateFlow<Store?>(null)
        /**
         * Collectors see only stores from Success results; each one replaces the last, and a null
         * store in the response sets this back to null.
         */
        private set


    /**
     * Emits pages as paging3 appends them. `flatMapLatest` ensures that a
     * request change cancels the in-flight stream and starts a fresh one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val storesFlow: Flow<PagingData<CountState.StoreUiModel>> = promoRequest
        .filterNotNull()
        .flatMapLatest { request ->
            getPaginatedValidPromoStoresUseCase.pagedPromos(request.promoCode, request.long, request.lat)
                .map { resource -> resource.map { checkoutMapper.toStoreUiModel(it) } }
        }

    init {
        viewModelScope.launch {
            // Runs once per ViewModel instance, in viewModelScope, so the lookup is cancelled if
            // the ViewModel is cleared first.
            val lastLocation = getLastUserLocationUseCase.getLastLocation()
            if (lastLocation != null) locationFlow.value = lastLocation
        }
    }


    fun setPromoRequest(request: EligibleStoresRequest) {
        // StateFlow skips a value equal to the current one, so resending the same request does not
        // restart paging.
        this.promoRequest.value = request
    }

    fun loadStoreById(storeId: String){
        viewModelScope.launch {
            // Loading and error resources are ignored, so the previous store stays visible; each
            // call adds another collector for the scope's lifetime.
            getStoreDetailsUseCase.getStore(storeId).collectLatest {
                if (it is Resource.Success) {
                    val result = it.data?.store
                    storeState.emit(result)
                }
            }
        }
    }


    fun trackPromoEvent(
        errorCode: String?,
        promoName: String,
        errorMessage: String?,
        storeId: String?,
        reason:String?
    ){
        // Every argument is passed through unchanged, nulls included.
        analyticsManager.trackEvent(AnalyticsEvents.failedPromoEvent(
            errorCode, promoName, errorMessage, storeId, reason
        ))
    }

    fun handleError(throwable: Throwable) {
        Log.e(TAG, "error: ", throwable)
        // The throwable is only logged; the state records failure without its cause.
        setState(CountState.CountFailure)
    }


    companion object {
        private val TAG = CheckoutViewModel::class.simpleName
    }

    fun resetState() {
        updateState { CountState.CountIdle }
    }

    /**
     * The paged stores came back empty: the placeholder is shown, as after a failed count.
     */
    fun handleEmptyState() {
        setState(CountState.CountFailure)
    }

    fun showLoading() {
        setState(CountState.CountEmpty)
    }

    fun showContent() {
        setState(CountState.CountEmpty)
    }

    fun loadCount() {
        viewModelScope.launch {
            // Each new currentPage value replaces the state with a fresh CountSuccess; every call
            // starts another collector.
            getPaginatedValidPromoStoresUseCase.currentPage.collectLatest {
                setState(CountState.CountSuccess(it))
            }

        }
    }

    fun trackToggle(checked: Boolean) {
        analyticsManager.trackEvent(AnalyticsEvents.checkedApplicableRestaurantsEvent(checked))
    }


}
