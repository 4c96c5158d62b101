/*
 * Holds the state shared by the ordering screens: each fetch method adds a repository LiveData as
 * a source of a mediator, and a bound post method copies every emitted Resource into the LiveData
 * the screens observe. Construction loads the saved order type, starts observing orders and,
 * behind a feature flag, collects the friend-reminder status into jalrotiaLoadingFlow. Assigning a
 * non-null order starts a timer that posts refreshSignal at once and then periodically, and fires
 * paymentRedirect when the order's card awaits 3DS. The timer lives until stopRefreshTimer or
 * onCleared, and a stored reminder lets onJalrotiaReminderButtonClick emit a navigation event.
 */
package app.ordering3

import android.location.Location
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.FeatureFlags
import app.config.FeatureSource
import app.delivery2.OrderApi
import app.delivery2.PickupRepository
import app.dto.JalrotiaReminderResponse
import app.modifiers.PickupOrder
import app.ordering.FlowRepository
import app.store.details.BranchTravelDetails
import app.store.details.OrderTracking
import app.util2.getString2
import app.jalrotiareminder.model.JalrotiaReminderUiMapper
import app.jalrotiareminder.model.JalrotiaReminderUiModel
import data.resource.Resource
import experiments.ExperimentsRepository
import com.google.gson.JsonObject as AnalyticsEventParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData as MediatorResourceLiveData
import androidx.lifecycle.MediatorLiveData as MutableResourceLiveData
import app.livedata.SingleLiveEvent
import payment.PaymentMethodsResponse
import app.data.Resource as DataState
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.JalrotiaReminderState
import java.util.Timer
import java.util.TimerTask

/**
 *  Common view-model shared for ordering screens.
 *   New methods should be added according to feature/store/cart
 */
class BrowseOrderingContainerViewModel(
    private val orderingRepo: FlowRepository,
    private val lannoTixRepo: OrderApi,
    private val experimentsRepo: ExperimentsRepository,
    private val jalrotiaReminderMapper: JalrotiaReminderUiMapper,
    private val appRemoteConfig: FeatureSource,
) : ErrorViewModel() {
    companion object {
        private val TAG: String? = BrowseOrderingContainerViewModel::class.simpleName
    }

    /**
     * Null while no timer runs; startRefreshTimer checks it so at most one Timer exists, and
     * stopRefreshTimer resets it so a fresh one can be made.
     */
    private var refreshTimer: Timer? = null

    /**
     * Carries no data; observers treat each posted null as a cue to refresh, and the timer posts
     * it from its own thread.
     */
    val refreshSignal = SingleLiveEvent<Void?>()

    val selectedOrderType: MutableLiveData<String> = MutableLiveData()
    /**
     * Typed as MutableLiveData but built as a MediatorLiveData through the import alias; only
     * loadSavedOrderType writes it here.
     */
    val orderTypeLiveData: MutableLiveData<String> = MutableResourceLiveData()
    /**
     * Starts as "pickup" and is replaced by the saved choice at construction; selectOrderType does
     * not update it.
     */
    var orderType = "pickup"

    val cartItemsResource: MutableResourceLiveData<Resource<ArrayList<SelectableItem>>> =
        MutableResourceLiveData()

    val ordersResource: MediatorResourceLiveData<Resource<Array<PickupOrder>>> =
        MediatorResourceLiveData()

    val paymentStatusResource: MediatorResourceLiveData<Resource<OrderTracking>> =
        MediatorResourceLiveData()

    val storeDetailsResource: MutableResourceLiveData<Resource<AnalyticsEventParams?>> =
        MutableResourceLiveData()

    val storeDeliveryResource: MediatorLiveData<Resource<PaymentMethodsResponse>> =
        MediatorLiveData()

    val preparationTimeResource: MediatorLiveData<Resource<BranchTravelDetails>> =
        MediatorLiveData()

    val paymentRedirect = SingleLiveEvent<Void?>()

    /**
     * Assigning null keeps a running timer going; only a non-null order starts the timer and
     * checks for a 3DS redirect.
     */
    var order: PickupOrder? = null
        set(order) {
            field = order

            if (order != null) {
                // Harmless when the timer already runs, since startRefreshTimer returns early.
                startRefreshIfOrderLoaded()
                updateThreeDsRedirect()
            }
        }

    /**
     * Set when an emission carries a reminder; later emissions without one reset jalrotiaLoading
     * but leave this value in place.
     */
    private var jalrotiaReminderJob: JalrotiaReminderResponse? = null

    private val jalrotiaLoading = MutableStateFlow(false)
    val jalrotiaLoadingFlow: StateFlow<Boolean> = jalrotiaLoading.asStateFlow()

    private val navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEventFlow: SharedFlow<NavigationEvent> = navigationEvents.asSharedFlow()
    /**
     * Read once when the view model is built.
     */
    val jalrotiaReminderEnabled = appRemoteConfig.isJalrotiaReminderEnabled()

    init {
        loadSavedOrderType()
        fetchOrders()
        checkJalrotiaFriendReminder()
    }

    /**
     * jalrotiaLoading becomes true only when a friend reminder exists. Every other outcome,
     * including a disabled flag, leaves it false.
     */
    private fun checkJalrotiaFriendReminder() {
        // This static flag, not jalrotiaReminderEnabled, decides whether the reminder status is
        // observed at all.
        if (FeatureFlags.isJalrotiaReminderEnabled2) {
            // Runs in viewModelScope, so collection stops when the view model is cleared.
            viewModelScope.launch {
                // An upstream failure is logged here and collection ends, so jalrotiaLoading keeps
                // its last value.
                experimentsRepo.observeRewards()
                    .catch { Log.e(TAG, "JalrotiaRepo#getJalrotiaFriendReminderStatus() error", it) }
                    .collect { response ->
                        Log.d(
                            TAG,
                            "JalrotiaRepo#getJalrotiaFriendReminderStatus() response = $response"
                        )
                        when (response) {
                            is DataState.Success -> {
                                when (val reminderResponse = response.data) {
                                    is JalrotiaReminderState.HasJalrotiaFriendReminder -> {
                                        // Kept for onJalrotiaReminderButtonClick, which does
                                        // nothing until a reminder has been stored.
                                        jalrotiaReminderJob =
                                            reminderResponse.jalrotiaReminderResponse
                                        jalrotiaLoading.value = true
                                    }

                                    else -> {
                                        jalrotiaLoading.value = false
                                    }
                                }
                            }

                            is DataState.Error -> {
                                Log.w(
                                    TAG,
                                    "JalrotiaRepo#getJalrotiaFriendReminderStatus() error",
                                    response.exception
                                )
                                jalrotiaLoading.value = false
                            }

                            is DataState.Loading -> {
                                // A loading state hides the reminder until a Success carries one.
                                jalrotiaLoading.value = false
                            }
                        }
                    }
            }
        } else {
            jalrotiaLoading.value = false
        }
    }

    private fun updateThreeDsRedirect() {
        // Runs on every non-null order assignment, so assigning the same pending order twice fires
        // paymentRedirect twice.
        val paymentCard = order?.paymentCard

        // Fires only when state equals exactly "pending" and url3ds is present; a card in "paid"
        // state, or pending without url3ds, fires nothing.
        if (paymentCard != null &&
            paymentCard.state == "pending" &&
            paymentCard.url3ds != null
        ) {
            // The event has no payload; null is the only value a Void? can hold.
            paymentRedirect.value = null
        }
    }

    private fun loadSavedOrderType() {
        val selectedOrderType = getString2(
            KoinzApplication.appContext,
            "shared",
            "order_choice",
            "pickup"
        )

        // A null result skips all three assignments, leaving orderType as "pickup" and both
        // LiveData without a value.
        selectedOrderType?.let {
            orderType = it
            this.selectedOrderType.value = it
            orderTypeLiveData.value = it
        }
    }

    // <editor-fold desc="Cart">
    fun deselectAllCartItems() {
        // Changes the items in place without setting a new value, so observers are not notified
        // until something else emits.
        cartItemsResource.getValue()?.data?.forEach { it.isSelected = false }
    }

    // The repository hands back the same held source on every read (each read asks the server
    // again), so it is added with this one observer; a new one each time makes addSource throw.
    private val cartItemsObserver = androidx.lifecycle.Observer<Resource<ArrayList<SelectableItem>>> { postCartItems(it) }

    fun fetchCartItems() {
        cartItemsResource.addSource(orderingRepo.addresses, cartItemsObserver)
    }

    private fun postCartItems(value: Resource<ArrayList<SelectableItem>>) {
        cartItemsResource.value = value
    }
    // </editor-fold>

    // <editor-fold desc="Store">
    fun fetchStoreDetails() {
        // Throws NullPointerException if order or its id is null, so an order must be assigned
        // first; sources are never removed here, so each call's source keeps feeding
        // storeDetailsResource.
        storeDetailsResource.addSource(lannoTixRepo.getOrder(order!!.id!!), this::postStoreDetails)
    }

    fun fetchStoreDeliveryInfo() {
        // Throws NullPointerException when order, its store or the store id is null.
        storeDeliveryResource.addSource(
            orderingRepo.getStoreMenu(order?.store?.id!!),
            this::postDeliveryFee
        )
    }

    private fun postStoreDetails(value: Resource<AnalyticsEventParams?>) {
        storeDetailsResource.value = value
    }

    private fun postDeliveryFee(value: Resource<PaymentMethodsResponse>) {
        storeDeliveryResource.value = value
    }

    fun fetchPreparationTime(deviceLocation: Location) {
        // Needs order, its branch and storePickupPreparationTimeMaxInMinutes to be non-null; any
        // null throws before the request is made.
        preparationTimeResource.addSource(
            PickupRepository.getInstance().fetchBranchTravelTime(
                order?.branch!!.id,
                deviceLocation.latitude,
                deviceLocation.longitude,
                order?.branch!!.storePickupPreparationTimeMaxInMinutes!!
            ), this::postPreparationTime
        )
    }

    private fun postPreparationTime(resource: Resource<BranchTravelDetails>) {
        // setValue must run on the main thread, which is where MediatorLiveData delivers source
        // changes.
        preparationTimeResource.setValue(resource)
    }


    // </editor-fold>
    //Add here any new  orders like delivery,dine in or pickup
    // <editor-fold desc="Orders">
    fun fetchOrders() {
        // Called from init, so orders are observed from construction onward.
        ordersResource.addSource(orderingRepo.promoItems, this::postOrders)
    }

    private fun postOrders(value: Resource<Array<PickupOrder>>) {
        ordersResource.setValue(value)
    }

    private fun startRefreshTimer() {
        // Keeps a second call from starting another Timer and doubling the signals.
        if (refreshTimer != null) {
            return
        }

        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so postValue is used; setValue
                // there would throw.
                refreshSignal.postValue(null)
            }
        }

        // Signals a refresh right away and then every 15 seconds
        val timer = Timer()
        refreshTimer = timer
        val delay: Long = 0
        val period: Long = 15000
        timer.schedule(timerTask, delay, period)
    }

    fun refreshPaymentStatus() {
        // Without an order or an order id this silently does nothing.
        if (order != null && order!!.id != null) {
            paymentStatusResource.addSource(
                orderingRepo
                    .getOrderDetails(order!!.id!!),
                this::postPaymentStatus
            )
        }
    }

    private fun postPaymentStatus(value: Resource<OrderTracking>) {
        // Results arriving after order was set back to null are dropped.
        if (order != null) {
            paymentStatusResource.value = value
        }
    }

    // </editor-fold>
    fun onJalrotiaReminderButtonClick() {
        jalrotiaReminderJob?.let {
            // MutableSharedFlow built with no replay or buffer: emit suspends until current
            // collectors take the event and drops it when none is collecting.
            viewModelScope.launch {
                val jalrotiaReminderUiModel = jalrotiaReminderMapper.toUiModel(it)
                navigationEvents.emit(
                    NavigationEvent.NavigateToJalrotiaReminderShareScreen(
                        jalrotiaReminderUiModel
                    )
                )
            }
        }
    }

    // <editor-fold desc="Selection">

    fun selectOrderType(type: String) {
        // Updates only selectedOrderType; orderType and orderTypeLiveData keep the saved value,
        // and the repository session is cleared for the new type.
        selectedOrderType.value = type
        orderingRepo.clearSession(type)
    }

    /**
     * Reads the flag on each call rather than caching it.
     */
    fun isNewCheckout(): Boolean = FeatureFlags.SessionManagerCompanion.isNewCheckoutEnabled2()

    fun startRefreshIfOrderLoaded() {
        if (order != null) {
            startRefreshTimer()
        }
    }

    fun stopRefreshTimer() {
        // A cancelled Timer cannot be scheduled again, so the field is cleared for
        // startRefreshTimer to build a new one.
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun onCleared() {
        // Stops the timer so its thread does not keep posting after the view model is gone.
        super.onCleared()
        stopRefreshTimer()
    }
    // </editor-fold>

    sealed interface NavigationEvent {
        /**
         * Carries the mapped reminder to the share screen for collectors of navigationEventFlow.
         */
        data class NavigateToJalrotiaReminderShareScreen(
            val jalrotiaReminderUiModel: JalrotiaReminderUiModel
        ) : NavigationEvent
    }
}
