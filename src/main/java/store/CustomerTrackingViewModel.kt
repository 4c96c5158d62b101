package store

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import app.config.FeatureSource
import analytics.LogBundleBuilder
import app.analytics.BasketHelper
import app.analytics.showResourceError
import app.api.ApiBuilder
import app.modifiers.PickupOrder
import app.order.summary.BasketSummaryAdapter
import app.order.status.OrderStatusResourceInfo
import app.order.status.OrderingTabTrackingResourceInfo
import app.ordering.FlowRepository
import app.ordering2.OrderingItemsProvider
import app.ordering4.OrderPager
import app.prefs.UserKeyValueStore
import app.store.details.OrderTracking
import app.util2.getCurrencySymbol
import app.util2.getToken
import app.util2.getBoolean2
import app.util2.openMap
import app.util2.putBoolean
import app.util2.selectLocalizedText
import data.resource.Resource
import deserializers.OrderDeserializer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.CancellationReason
import tech.renlerex.shopx.data.models.OrderCourierInfo
import tech.renlerex.shopx.ui.fragments.tracking.CustomerTrackingActivity

/**
 * Activity-scoped state of the order tracking screen: the order status layout (OrderStatusBinding)
 * reads the observable fields, the order details sheet (OrderTrackingFragment) observes the live
 * data and its binding (OrderDetailBindingImpl) reads the details fields. The tracked order and its
 * store come from CustomerTrackingActivity; the order is loaded again by its id on every refresh.
 */
class CustomerTrackingViewModel(
    private val orderPager: OrderPager,
    private val orderCustomerFlow: OrderingItemsProvider,
    private val orderApi: FlowRepository,
    private val storeUiMapper: StoreUiMapper,
    private val userKeyValueStore: UserKeyValueStore,
    private val featureSource: FeatureSource
) : ViewModel() {

    /** Steps of the status layout; the binding compares [orderStatus] with these values. */
    enum class OrderStatus(val value: Int) {
        REVIEWING(0),
        SCHEDULED(1),
        ACCEPTED(2),
        READY(3),
        DONE(4),
        CANCELLED(5),
        /** Closed because the card was refused (rejected_for_payment_failure), not by the store. */
        PAYMENT_FAILED(6),
        /** Cancelled by the customer (canceled_by_customer), not by the store. */
        CANCELLED_BY_CUSTOMER(7)
    }

    // Status layout fields
    val statusTitle = ObservableField<String>()
    val statusSubtitle = ObservableField<String>()
    val statusTitleVisible = ObservableBoolean(true)
    val statusDescriptionRes = ObservableInt()
    val statusResourceInfo = ObservableField<OrderStatusResourceInfo>()
    val infoText = ObservableField<String>()
    val infoVisible = ObservableBoolean(false)
    val isPickup = ObservableBoolean(true)
    val progressVisible = ObservableBoolean(false)
    val detailsVisible = ObservableBoolean(false)
    val paymentVisible = ObservableBoolean(false)
    val cardNoteVisible = ObservableBoolean(false)
    val restaurantName = ObservableField<String>()
    val restaurantImage = ObservableField<String>()
    val orderNotes = ObservableField<String>()
    val progress = ObservableInt(0)
    val orderStatus = ObservableInt(OrderStatus.REVIEWING.value)

    // Details sheet data
    val ordersBundle: LiveData<Resource<Array<PickupOrder>>> = MediatorLiveData<Resource<Array<PickupOrder>>>().apply {
        addSource(orderCustomerFlow.getOrderingItems()) { value = it }
    }
    val statusData = MutableLiveData<OrderCourierInfo>()
    val statusTextField = MutableLiveData<String>()
    val tutorialSeenEvent = MutableLiveData<Boolean>()

    /** The reasons the server offers for cancelling the current order; the activity asks for one. */
    val cancellationReasons = MutableLiveData<List<CancellationReason>>()

    // Details sheet fields (OrderDetailBindingImpl), filled from the tracked order and its store
    val deliveryFlag = ObservableBoolean()
    val orderIdLabel = ObservableField<String>()
    val itemsAdapter = BasketSummaryAdapter()
    val subtotal = ObservableField<BigDecimal>()
    val addressText = ObservableField<String>()
    val paymentIcon = ObservableInt()
    val shippingFee = ObservableField<BigDecimal>()
    val showPickup = ObservableBoolean()
    val deliveryText = ObservableField<String>("")
    val currency = ObservableField<String>()
    val walletLabel = ObservableField<String>()
    val showWallet = ObservableInt()
    val trackingLabel = ObservableField<String>()
    val rewardAmount = ObservableField<BigDecimal>()
    val paymentMethod = ObservableField<PickupOrder>()
    val hasDiscount = ObservableBoolean()
    val paymentMessage = ObservableField<String>("")
    val walletAmount = ObservableField<BigDecimal>()
    val discountAmount = ObservableField<BigDecimal>()
    val grandTotal = ObservableField<BigDecimal>()

    /** The tracked order as the server has it, once loaded by its id (a caller may hand over only its id and code). */
    private val loadedOrder = MutableLiveData<PickupOrder>()

    /** Courier tracking page of the current order, null until the tracking details arrive. */
    var statusText: String? = null
        private set

    /** Success once the current order is known to be a pickup order. */
    var pickupFlag: Resource<Boolean> = Resource.loading()
        private set

    var currentOrderStatus: OrderTracking = OrderTracking()
        private set

    val currentOrder: PickupOrder?
        get() = loadedOrder.value ?: CustomerTrackingActivity.currentOrder

    val order: PickupOrder?
        get() = currentOrder

    val currentStore: Store
        get() = CustomerTrackingActivity.currentStore ?: currentOrder?.store ?: Store()

    val currentOrderType: String?
        get() = currentOrder?.orderType

    init {
        currentOrder?.let { bindOrder(it) }
        // The binding reads the order's card only when a payment flag changes, so the loaded order (with its card) says it did.
        loadedOrder.observeForever { bindOrder(it); paymentVisible.notifyChange(); cardNoteVisible.notifyChange() }
    }

    private fun bindOrder(order: PickupOrder) {
        isPickup.set(order.isPickup)
        pickupFlag = if (order.isPickup) Resource.success(true) else Resource.loadingWith(false)
        restaurantName.set(selectLocalizedText(currentStore.enName, currentStore.arName))
        restaurantImage.set(currentStore.storeImage)
        // Branch details shows and hides the branch's part (detailsVisible); its payment part shows on a cash order and on one paid
        // with a saved card, not on one already paid from the wallet (any remainder online); the binding picks its payment line by
        // the order's card: the pay-at-branch note without one, the card's row and note with one.
        paymentVisible.set(order.isCashOrder || order.paymentCard != null)
        cardNoteVisible.set(true)
        bindDetails(order)
        order.status?.let { onStatus(it) }
    }

    /** The details sheet: the order's type, id, place, items and totals (the delivery fee comes on top of total_invoices). */
    private fun bindDetails(order: PickupOrder) {
        deliveryFlag.set(order.orderType == PickupOrder.DELIVERY_ORDER_TYPE)
        showPickup.set(order.isPickup && order.isCashOrder)
        orderIdLabel.set(order.orderCode)
        addressText.set(order.deliveryAddress?.street ?: order.branch?.address)
        val countryCode = currentStore.countryIsoCode
        currency.set(countryCode?.let { runCatching { getCurrencySymbol(it) }.getOrNull() })
        walletLabel.set(selectLocalizedText(currentStore.enName, currentStore.arName))
        paymentIcon.set(R.drawable.ic_payment_methods)
        itemsAdapter.setItems(BasketHelper.mergeBasketItems(order.orderMenuItems, order.orderLoyaltyItems), countryCode.orEmpty())
        subtotal.set(order.totalInvoicesBeforePromotion)
        shippingFee.set(order.deliveryFees)
        hasDiscount.set(order.orderPromotion != null)
        discountAmount.set(order.totalInvoices?.let { order.totalInvoicesBeforePromotion?.subtract(it) })
        rewardAmount.set(order.orderPromotion?.takeIf { it.isCashBackPromo }?.getPromotionDiscountValue(order.totalInvoicesBeforePromotion))
        walletAmount.set(order.amountPayedByWallet)
        grandTotal.set(order.totalInvoices?.let { total -> order.deliveryFees?.let { total.add(it) } ?: total })
        paymentMethod.set(order)
    }

    /**
     * Loads the tracked order by its id, as the status refresh asks for its status, with its items
     * and totals; it replaces the order the caller handed over.
     */
    private fun loadOrder(id: String) {
        ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), LogBundleBuilder::logRequestDetailsAndHeaders)
            .setBaseUrl("https://api-order.example")
            .setCustomDeserializers(OrderDeserializer())
            .createApi().getOrder(id).enqueue(object : Callback<PickupOrder> {
                override fun onResponse(call: Call<PickupOrder>, response: Response<PickupOrder>) {
                    response.body()?.let { loadedOrder.postValue(it) }
                }

                override fun onFailure(call: Call<PickupOrder>, t: Throwable) {}
            })
    }

    /** Moves the layout to the step of a backend status string (OrderTracking.ORDER_STATUS_*). */
    fun onStatus(status: String) {
        val step = when (status) {
            OrderTracking.ORDER_STATUS_REVIEWING, OrderTracking.ORDER_STATUS_SEEN -> OrderStatus.REVIEWING
            OrderTracking.ORDER_STATUS_SCHEDULED -> OrderStatus.SCHEDULED
            OrderTracking.ORDER_STATUS_ACCEPTED -> OrderStatus.ACCEPTED
            OrderTracking.ORDER_STATUS_READY_FOR_PICKUP, OrderTracking.ORDER_STATUS_OUT_FOR_DELIVERY -> OrderStatus.READY
            OrderTracking.ORDER_STATUS_DELIVERED, OrderTracking.ORDER_STATUS_RECEIVED,
            OrderTracking.ORDER_STATUS_GOT_PICKED_UP -> OrderStatus.DONE
            OrderTracking.REJECTED_FOR_PAYMENT_FAILURE -> OrderStatus.PAYMENT_FAILED
            OrderTracking.ORDER_STATUS_CANCELED_BY_CUSTOMER -> OrderStatus.CANCELLED_BY_CUSTOMER
            else -> OrderStatus.CANCELLED
        }
        orderStatus.set(step.value)
        // OrderingTabTrackingResourceInfo names only four closing statuses; every one the cancelled step reads cancelled.
        trackingLabel.set(KoinzApplication.appContext.getString(when (step) {
            OrderStatus.CANCELLED, OrderStatus.CANCELLED_BY_CUSTOMER -> R.string.cancelled_
            OrderStatus.PAYMENT_FAILED -> R.string.failure_payment
            else -> OrderingTabTrackingResourceInfo.fromOrderStatus(status, isPickup.get()).textRes
        }))
        statusTitle.set(trackingLabel.get())
        progress.set(
            when (step) {
                OrderStatus.REVIEWING, OrderStatus.SCHEDULED -> 25
                OrderStatus.ACCEPTED -> 50
                OrderStatus.READY -> 75
                OrderStatus.DONE -> 100
                OrderStatus.CANCELLED, OrderStatus.PAYMENT_FAILED, OrderStatus.CANCELLED_BY_CUSTOMER -> 0
            }
        )
        progressVisible.set(step != OrderStatus.CANCELLED && step != OrderStatus.PAYMENT_FAILED && step != OrderStatus.CANCELLED_BY_CUSTOMER)
        val pickup = isPickup.get()
        statusResourceInfo.set(
            when (step) {
                OrderStatus.DONE -> OrderStatusResourceInfo.createReceived(pickup, restaurantName.get())
                OrderStatus.READY -> OrderStatusResourceInfo.createForPickupOrDelivery(pickup, restaurantName.get())
                OrderStatus.ACCEPTED -> OrderStatusResourceInfo.createPreparing(userKeyValueStore.getCustomer()?.name, restaurantName.get())
                OrderStatus.CANCELLED -> OrderStatusResourceInfo(R.drawable.ic_ordering_cancelled, R.string.cancelled_, R.string.order_cancelled_description, R.string.order_cancelled_note, restaurantName.get())
                OrderStatus.PAYMENT_FAILED -> OrderStatusResourceInfo(R.drawable.ic_close_bold_red, R.string.failure_payment, R.string.paymnet_problem_failure, 0)
                OrderStatus.CANCELLED_BY_CUSTOMER -> OrderStatusResourceInfo(R.drawable.ic_ordering_cancelled, R.string.cancelled_, R.string.order_cancelled_description, 0, restaurantName.get())
                else -> OrderStatusResourceInfo.createEmpty(restaurantName.get())
            }
        )
    }

    /** Reloads the current order and its tracking details. */
    fun onRefreshClick(view: View?) {
        val id = currentOrder?.id ?: return
        loadOrder(id)
        orderApi.getOrderDetails(id).observeForever { resource ->
            val tracking = resource?.data ?: return@observeForever
            currentOrderStatus = tracking
            statusText = tracking.deliveryTrackingUrl
            tracking.courierInfo?.let { statusData.value = it }
            tracking.deliveryTrackingUrl?.let { statusTextField.value = it }
            tracking.status?.let { onStatus(it) }
        }
    }

    fun onTutorialDismissClick(view: View?) {
        markTutorialSeen(view?.context)
    }

    fun onBranchClick(view: View?) {
        detailsVisible.set(!detailsVisible.get())
    }

    /** Opens the map at the order's branch; nothing happens without its coordinates. */
    fun onGetDirectionClick(view: View?) {
        val branch = currentOrder?.branch ?: return
        val context = view?.context ?: return
        openMap(context, branch.locationLatitude ?: return, branch.locationLongitude ?: return)
    }

    fun onDismissClick(view: View?) {
        infoVisible.set(false)
    }

    fun onDialogDismissClick(view: View?) {
        infoVisible.set(false)
    }

    fun onTrackCancelClick(view: View?) {
        infoText.set(KoinzApplication.appContext.getString(R.string.cancel_order_question, restaurantName.get()))
        infoVisible.set(true)
    }

    /** Asks the server for the reasons to cancel the current order by; a refusal shows the server's reason and the order's status again. */
    fun onCancelOrderClick(view: View?) {
        val id = currentOrder?.id ?: return
        infoVisible.set(false)
        viewModelScope.launch {
            orderApi.cancelOrder(id).collect { result ->
                when (result) {
                    is app.data.Resource.Success -> cancellationReasons.value = result.data
                    is app.data.Resource.Error -> {
                        view?.let { showResourceError(it.context, result) }
                        onRefreshClick(view)
                    }
                    else -> {}
                }
            }
        }
    }

    /** Cancels the current order on the server with the reason the customer chose. */
    fun onCancellationReasonChosen(reason: CancellationReason) {
        val id = currentOrder?.id ?: return
        viewModelScope.launch {
            orderApi.sendCancellationOrderReason(id, reason.id).collect { result ->
                if (result is app.data.Resource.Success) onStatus(OrderTracking.ORDER_STATUS_CANCELED_BY_CUSTOMER)
                else if (result is app.data.Resource.Error) onRefreshClick(null)
            }
        }
    }

    /** Posts whether the pickup tutorial was already seen; the sheet shows it when false. */
    fun checkTutorialSeen(context: Context?) {
        context ?: return
        tutorialSeenEvent.value = getBoolean2(context, PREFS, TUTORIAL_SEEN, false)
    }

    fun markTutorialSeen(context: Context?) {
        context ?: return
        putBoolean(context, PREFS, TUTORIAL_SEEN, true)
    }

    companion object {
        private const val PREFS = "order_tracking"
        private const val TUTORIAL_SEEN = "pickup_tutorial_seen"
    }
}
