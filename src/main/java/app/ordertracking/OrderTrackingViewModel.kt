/*
 * Tracks one pickup order for a screen. The screen hands in the loaded order, which is mapped into
 * a static-data state flow, and its status string is translated into an OrderStatusState plus
 * optional one-time effects. Terminal statuses (cancellations, rejections and delivery) arm a
 * pending-refresh flag that refreshOrderStatusIfPending consumes once, and a delivered status also
 * schedules that call itself after one second. Store details and travel estimates are separate
 * LiveData pipelines that read ids from the current order, so onCurrentOrderLoaded must run before
 * them.
 */
package app.ordertracking

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics.NoOpLogger
import app.config.FeatureSource
import app.delivery2.PickupRepository
import app.modifiers.PickupOrder
import app.ordering.FlowRepository
import app.ordering2.OrderDetailProvider
import app.store.details.BranchTravelDetails
import app.util2.EventFlow
import data.resource.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import payment.PaymentMethodsResponse
import tech.renlerex.shopx.base.view.BaseViewModel

class OrderTrackingViewModel(
    appGeneralEventsBus: EventFlow,
    private val orderTrackingMapper: OrderTrackingMapper,
    private val getLastOrderStatusUseCase: OrderDetailProvider,
    private val orderingRepo: FlowRepository,
    private val appRemoteConfig: FeatureSource
) :
    BaseViewModel<OrderStatusState>(
        appGeneralEventsBus,
        OrderStatusState.Initial
    ) {

    /**
     * Set only through onCurrentOrderLoaded. The fetch methods read store, branch and order ids
     * from it, and fetchOrderStatus returns early while it is null.
     */
    var currentOrder: PickupOrder? = null    // Holds the current order
        private set

    /**
     * Raised by terminal statuses and cleared by onCurrentOrderLoaded and
     * refreshOrderStatusIfPending, so a pending refresh runs at most once per arming.
     */
    private var pendingRefresh: Boolean = false  // Flag indicating that the order status should be fetched again by refreshOrderStatusIfPending

    val statusLiveData = MediatorLiveData<Resource<PaymentMethodsResponse>>()    // Store Details
    val estimateLiveData = MediatorLiveData<Resource<BranchTravelDetails>>()     // ETA

    /**
     * Read once at construction, so isFeatureEnabled keeps returning this captured value for the
     * life of the instance.
     */
    private val featureEnabled = appRemoteConfig.isOrderTrackingEnabled()
    /**
     * Null until the first order is loaded.
     */
    private val mutableOrderState = MutableStateFlow<OrderStaticData?>(null)
    val orderState: StateFlow<OrderStaticData?> = mutableOrderState.asStateFlow()

    fun onCurrentOrderLoaded(order: PickupOrder) {
        // Cleared before the status is handled, so a terminal status in the new order arms the
        // flag afresh. It also means a delayed refresh left over from an earlier delivered status
        // finds nothing pending.
        pendingRefresh = false
        currentOrder = order
        mutableOrderState.value = orderTrackingMapper.toOrderStaticData(order)
        order.status?.let {
            handleOrderStatus(it)
        }
        NoOpLogger.log("Order Tracking VM","getCurrentActiveOrder order Type ${order.orderType}")
    }

    fun handleOrderStatus(orderStatus: String) {
        NoOpLogger.log("Order Tracking VM","current status :: $orderStatus")
        // Matches exact lowercase backend strings, and several strings share one state (for
        // example, seen and sent both show Received). Any unlisted status leaves the state
        // unchanged and sends no event.
        when (orderStatus) {
            "canceled_by_agent",
            "rejected",
            "customer_no_show",
            "canceled_by_cashier",
            "canceled_by_courier" -> {
                // This is checked before setState(Rejected) below, because afterwards currentState
                // would be Rejected and the test could never pass. For example, rejected while
                // Accepted emits CancelRequestBlocked, rejected while Received emits
                // OrderCancelledMessage, and customer_no_show while Received emits nothing.
                if (currentState == OrderStatusState.Accepted || currentState == OrderStatusState.ReadyForPickup) {
                    // Block request cancel message
                    sendSingleEvent(OrderTrackingEffect.CancelRequestBlocked)
                } else if (orderStatus != "customer_no_show"){
                    // notify that the order was cancelled
                    sendSingleEvent(OrderTrackingEffect.OrderCancelledMessage)
                }
                // show Rejected state
                setState(OrderStatusState.Rejected)
                pendingRefresh = true
            }
            "got_picked_up",
            "delivered" -> {
                // Show delivered state, then refresh the order after a short delay
                pendingRefresh = true
                setState(OrderStatusState.Delivered)
                // For example, delivered shows Delivered at once, and 1000 ms later
                // refreshOrderStatusIfPending runs. If a new order was loaded in between, the flag
                // is already false and nothing happens.
                viewModelScope.launch {
                    delay(1_000)
                    refreshOrderStatusIfPending()
                }
            }
            "canceled_by_customer" -> {
                setState(OrderStatusState.CanceledByCustomer)
                pendingRefresh = true
            }
            "accepted" -> {
                setState(OrderStatusState.Accepted)
            }
            "received",
            "seen",
            "sent" -> {
                setState(OrderStatusState.Received)
            }
            "rejected_for_payment_failure" -> {
                // show Rejected state
                setState(OrderStatusState.Rejected)
                // Here the event follows the state change, whereas in the cancellation branch the
                // event is sent before the state is set.
                sendSingleEvent(OrderTrackingEffect.PaymentFailedMessage)
                pendingRefresh = true
            }
            "out_for_delivery",
            "ready_for_pickup" -> {
                setState(OrderStatusState.ReadyForPickup)
            }
            else -> {}
        }
    }

    fun onCurrentOrderFailed() {
        // A failed load is shown with the CanceledByCustomer state rather than a separate error
        // state.
        setState(OrderStatusState.CanceledByCustomer)
        NoOpLogger.log("Order Tracking VM","onGetCurrentActiveOrderFailure:: ")
    }

    fun fetchStoreDetails() {
        // Each call adds another source. Every emitted resource is forwarded with postValue, so it
        // reaches observers on the main thread even if it was emitted elsewhere.
        statusLiveData.addSource(orderingRepo.getStoreMenu(currentOrder?.store?.id.orEmpty())) {
            statusLiveData.postValue(it)
        }
    }

    fun fetchDeliveryEstimate(deviceLocation: Location) {
        // When the order has no branch, a null branch id and a preparation time of 0 minutes are
        // passed to the repository.
        estimateLiveData.addSource(
            PickupRepository.getInstance().fetchBranchTravelTime(
                currentOrder?.branch?.id,
                deviceLocation.latitude,
                deviceLocation.longitude,
                currentOrder?.branch?.storePickupPreparationTimeMaxInMinutes ?: 0
            )
        ) {
            estimateLiveData.postValue(it)
        }
    }

    private fun fetchOrderStatus(refresh: Boolean) {
        // Returns silently when there is no current order, and the let below skips an order whose
        // id is null.
        val order = currentOrder ?: return
        val orderId = order.id
        orderId?.let {
            viewModelScope.launch {
                // collectLatest keeps collecting this LiveData-backed flow until viewModelScope is
                // cancelled, so each call adds another collector.
                getLastOrderStatusUseCase.getOrderDetail(it).asFlow().collectLatest {
                    // Only successful results with a non-null status reach handleOrderStatus, and
                    // only when refresh is true. With false, the fetch still runs but its results
                    // are ignored.
                    if (it.isSuccess() && it.getData()?.status != null && refresh) {
                        handleOrderStatus(it.getData()!!.status!!)
                    }
                }
            }
        }
    }

    fun refreshOrderStatusIfPending() {
        if (pendingRefresh) {
            // The state is set before the fetch is launched, and the flag is cleared right after.
            // A second call therefore does nothing until another terminal status arms the flag
            // again.
            setState(OrderStatusState.CanceledByCustomer)
            fetchOrderStatus(false)
            pendingRefresh = false
        }
    }

    companion object

    /**
     * Returns the value captured when the view model was constructed.
     */
    fun isFeatureEnabled() = featureEnabled
}
