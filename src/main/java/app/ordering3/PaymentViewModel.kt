/*
 * Backs a payment step for ordering from a Store. Construction loads the store's saved cards and
 * mirrors the ordering repository's payment state. Each request method adds a repository LiveData
 * as a source of a result MediatorLiveData, whose callback forwards every emission. Promotions are
 * checked against BasketManager, and refusals are reported as TextSource messages on
 * messageLiveData. The parse helpers pull single fields out of order JSON through OrderPayload and
 * return null when that throws.
 */
package app.ordering3

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.FormattedResText
import app.analytics.OrderPayload
import app.analytics.ResIdText
import app.analytics.TextSource
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.basket.BasketManager
import app.config.FeatureSource
import app.delivery2.OrderApi
import app.delivery2.PickupRepository
import app.delivery2.StoreFollowRepository
import app.modifiers.PickupOrder
import app.ordering.FlowRepository
import app.payment2.PaymentCard
import app.prefs.UserKeyValueStore
import app.request.OrderRequest
import app.tracking.PaymentMappings
import app.util2.CommonUtils
import data.resource.Resource
import androidx.lifecycle.MediatorLiveData as MutableResourceLiveData
import payment.LastSelectedPaymentMethod
import payment.PaymentCardsDetails
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import com.google.gson.JsonObject
import java.math.BigDecimal

class PaymentViewModel(store: Store,
                       val orderingRepo: FlowRepository,
                       val pickupRepository: PickupRepository,
                       val userKeyValueStore: UserKeyValueStore,
                       val followOnBoardRepository: StoreFollowRepository,
                       val appRemoteConfig: FeatureSource) : ErrorViewModel() {

    val store: Store
    /**
     * Filled by loadCards during init. hasSavedCards, cards2 and addCard read its current value
     * instead of observing it.
     */
    val cardsResult = MediatorLiveData<Resource<PaymentCardsDetails?>?>()
    val paymentResult = MediatorLiveData<Resource<FollowStoreResponse>>()
    /**
     * MutableResourceLiveData is an import alias for MediatorLiveData, so this field and the other
     * aliased fields accept sources.
     */
    val paymentIntentResult = MutableResourceLiveData<Resource<JsonObject?>>()
    var messageLiveData = MutableLiveData<TextSource>()
    val createOrderResult = MediatorLiveData<Resource<JsonObject>>()
    private val orderRepository: OrderApi
    var paymentMethod: String? = null
    val booleanResult = MutableResourceLiveData<Resource<Boolean>>()
    val promotionResult = MutableResourceLiveData<Resource<OrderPromotion>>()
    /**
     * Read once at construction, so later config changes do not reach isFeatureEnabled.
     */
    private val featureEnabled = appRemoteConfig.isFeatureEnabled()
    val isFeatureEnabled: Boolean
        get() = featureEnabled
    /**
     * Assigned by initEnabledState in init, so it is always set once construction finishes.
     */
    lateinit var enabledState: LiveData<Resource<Boolean>>
    private fun loadCards() {
        cardsResult.addSource(orderRepository.getStore(store!!.id)) { resource: Resource<PaymentCardsDetails?>? -> onCardsLoaded(this, resource) }
    }

    private fun onBooleanResult(viewModel: PaymentViewModel, resource: Resource<Boolean>?) {
        viewModel.booleanResult.setValue(resource)
    }

    private fun onCardsLoaded(viewModel: PaymentViewModel, resource: Resource<PaymentCardsDetails?>?) {
        viewModel.cardsResult.setValue(resource)
    }

    /**
     * True only for a successful resource whose card list is non-empty. Loading, error or absent
     * results give false.
     */
    private fun hasSavedCards(): Boolean {
        val cardsResource = cardsResult.value

        if (cardsResource != null && cardsResource.isSuccess) {
            val cards = cardsResource.getData()

            if (cards != null) {
                return !cards.cards.isEmpty()
            }
        }
        return false
    }

    private fun initEnabledState() {
        // An identity map: values pass through unchanged, and the upstream is observed only while
        // enabledState has active observers.
        enabledState = orderingRepo.paymentState.map { input: Resource<Boolean> -> input }
    }

    private fun onOrderResult(viewModel: PaymentViewModel, resource: Resource<JsonObject?>?) {
        viewModel.paymentIntentResult.setValue(resource)
    }

    private fun onPromotionResult(viewModel: PaymentViewModel, resource: Resource<OrderPromotion>?) {
        viewModel.promotionResult.setValue(resource)
    }

    private fun onCreateOrderResult(viewModel: PaymentViewModel, resource: Resource<JsonObject>?) {
        viewModel.createOrderResult.setValue(resource)
    }

    /**
     * Rebuilds the resource keeping only its data or error, and delivers it later on the main
     * thread through postValue. A status that is none of the three posts nothing, and exceptions
     * are printed and dropped.
     */
    private fun onPaymentResult(viewModel: PaymentViewModel, resource: Resource<FollowStoreResponse>) {
        try {
            if (resource.isLoading) {
                viewModel.paymentResult.postValue(Resource.loading())
            } else if (resource.isSuccess) {
                viewModel.paymentResult.postValue(Resource.success(resource.getData()))
            } else if (resource.isError) {
                viewModel.paymentResult.postValue(Resource.error(resource.error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the order id, or null for a null body or any parse failure, which is logged.
     * createPaymentIntent stops on null.
     */
    private fun parseBodyMessage(body: JsonObject?): String? {
        var message: String? = null
        try {
            message = OrderPayload(body!!).orderId
        } catch (e: Exception) {
            Log.e(TAG, "Error: ", e)
        }
        return message
    }

    /**
     * Like the two helpers below it, turns any exception into null without logging.
     */
    fun parseBodyAmount(body: JsonObject): BigDecimal? {
        var message: BigDecimal? = null
        try {
            message = OrderPayload(body).totalInvoices
        } catch (e: Exception) {
        }
        return message
    }

    fun parseBodyText(body: JsonObject): String? {
        var message: String? = null
        try {
            message = OrderPayload(body).threeDsUrl
        } catch (e: Exception) {
        }
        return message
    }

    fun parseBodyPrice(body: JsonObject): BigDecimal? {
        var message: BigDecimal? = null
        try {
            message = OrderPayload(body).deliveryFees
        } catch (e: Exception) {
        }
        return message
    }

    /**
     * Sends storeId and orderRequest to checkBranchAvailability and publishes the answer on
     * booleanResult. A null for either argument throws before any request is made.
     */
    fun loadCardInfo(storeId: String?, orderRequest: String?) {
        booleanResult.addSource(orderingRepo.checkBranchAvailability(storeId!!, orderRequest!!)) { resource: Resource<Boolean>? -> onBooleanResult(this, resource) }
    }

    /**
     * Checks run in order, minimum amount first and ordering type second. The first failure posts
     * a message and returns false without touching the basket. The promotion is stored only when
     * both checks pass.
     */
    fun applyPromotion(orderPromotion: OrderPromotion): Boolean {
        // Basket amount is below the promotion's minimum
        if (!BasketManager.getInstance().isPromotionMinValueValid(orderPromotion)) {
            val minValueDiff = BasketManager.getInstance().getMinValueDiffText(orderPromotion)
            messageLiveData.setValue(FormattedResText(R.string.add_s_to_your_order_amount_to_qualify_for_this_promocode, arrayOf(minValueDiff)))
            return false
        }

        // Invalid ordering type for this promotion
        if (!BasketManager.getInstance().isPromotionOrderingTypeValid(orderPromotion)) {
            // The message names the ordering type the promotion does allow, delivery or pickup.
            messageLiveData.setValue(ResIdText(R.string.sorry_this_promocode_is_only_for_s,
                    if (orderPromotion.isDeliveryOrderingType()) R.string.delivery else R.string.pickup))
            return false
        }
        BasketManager.getInstance().setPromotion(orderPromotion)
        return true
    }

    val customerName: String?
        get() = userKeyValueStore.getCustomer()?.name

    /**
     * Expects an order object that carries id and order_code. A missing order or id makes the Gson
     * accessors fail, and the exception goes to the caller.
     */
    fun parseOrderResponse(body: JsonObject): PickupOrder {
        val order = PickupOrder()
        val orderJson: JsonObject = body.get("order").asJsonObject
        order.id = orderJson.get("id").asString
        order.orderCode = orderJson.get("order_code").asString
        return order
    }

    /**
     * A null body counts as success. A missing or unreadable purchase_succeeded field is logged
     * and counts as failure.
     */
    fun isPurchaseSucceeded(jsonObject: JsonObject?): Boolean {
        if (jsonObject == null) {
            return true
        }
        try {
            return jsonObject.get("purchase_succeeded").asBoolean
        } catch (e: Exception) {
            Log.e(TAG, "Error: ", e)
        }
        return false
    }

    /**
     * Needs a body and an order id read from it. Without either, it returns with no request and no
     * emission.
     */
    fun createPaymentIntent(body: JsonObject?) {
        if (body == null) {
            return
        }
        val message = parseBodyMessage(body) ?: return
        paymentIntentResult.addSource(orderRepository.getOrder(message)) { resource: Resource<JsonObject?>? -> onOrderResult(this, resource) }
    }

    /** The name of the store being ordered from, in the app's language. */
    fun getStoreName(): String? = store.name

    fun getCountryName(): String {
        return CommonUtils.getCurrencySymbol(store!!.countryIsoCode)
    }

    /**
     * Null unless cardsResult holds a successful, non-empty card list, so it never returns an
     * empty list.
     */
    val cards2: List<PaymentCard?>?
        get() {
            val cardsResource = cardsResult.value
            if (cardsResource != null && cardsResource.isSuccess) {
                val cards = cardsResource.getData()
                if (cards != null && !cards.cards.isEmpty()) {
                    return cards.cards
                }
            }
            return null
        }

    /**
     * Puts the new card first, so saved [A, B] becomes [new, A, B], and writes the list into the
     * current data object in place. No setValue follows, so observers are not notified. When
     * cardsResult has no data, the new list is discarded.
     */
    fun addCard(paymentCard: PaymentCard) {
        val cards: MutableList<PaymentCard?> = if (hasSavedCards()) mutableListOf(*cards2!!.toTypedArray()) else ArrayList()
        cards.add(0, paymentCard)
        if (cardsResult.value?.getData() != null) {
            cardsResult.value!!.getData()!!.cards = cards.filterNotNull()
        }
    }

    fun onPaymentMethodSelected(method: LastSelectedPaymentMethod) {
        try {
            // Tracks an event only when the method differs from the current one, with both codes
            // mapped through PaymentMappings. A failure while logging is printed, and the new
            // method is still stored below.
            if (paymentMethod != method.method) logPaymentMethodChange(PaymentMappings.paymentMethodMap[paymentMethod], PaymentMappings.paymentMethodMap[method.method])
        } catch (e: Exception) {
            e.printStackTrace()
        }
        paymentMethod = method.method
    }

    private fun logPaymentMethodChange(previousMethod: String?, currentMethod: String?) {
        Analytics.getInstance().trackEvent(AnalyticsEvents.changedPaymentMethodEvent(previousMethod, currentMethod))
    }

    fun initFollowOnBoard(context: Context, store: Store) {
        followOnBoardRepository.saveStore(context, store)
    }

    fun applyPromotionCode(requestId: String?, code: String?) {
        // requestId, store and code must be non-null. The result reaches promotionResult without
        // being applied to the basket.
        promotionResult.addSource(pickupRepository.fetchOrderPromotions(requestId!!, store!!.id, code!!)) { resource: Resource<OrderPromotion>? -> onPromotionResult(this, resource) }
    }

    fun createOrder(orderRequest: OrderRequest?, subscribe: Boolean) {
        Log.d("kk8", "createOrder")
        // Each call adds another source, and orderRequest must be non-null.
        createOrderResult.addSource(orderingRepo.getOrdersByRequest(orderRequest!!, subscribe)) { resource: Resource<JsonObject>? -> onCreateOrderResult(this, resource) }
    }

    fun loadStoreCards(storeId: String, paymentCard: Boolean) {
        // Goes through followStore, and onPaymentResult reposts each emission on paymentResult.
        paymentResult.addSource(followOnBoardRepository.followStore(storeId, paymentCard)) { resource: Resource<FollowStoreResponse> -> onPaymentResult(this, resource) }
    }

    fun clearPromotion() {
        BasketManager.getInstance().clearPromotion()
    }

    fun resetOrdering() {
        orderingRepo.cartItems
    }

    companion object {
        private val TAG = PaymentViewModel::class.simpleName
    }

    init {
        this.store = store
        // orderRepository must be assigned before loadCards, which queries it at once.
        orderRepository = OrderApi()
        loadCards()
        initEnabledState()
    }
}
