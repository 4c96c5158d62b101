/*
 * Implements LiveDataRepository over four Retrofit APIs in two styles. LiveData methods enqueue a
 * call through enqueue or callback, which post loading into a MutableLiveData and then post either
 * the mapped body or an error. Suspend methods run the call through safeApiResult from
 * BaseRemoteDataSource, or through Retrofit's await, and return the body to the caller. The four
 * private held LiveData are shared by every reader of their getters. Each read starts a new call
 * into the same object. All other methods create a fresh LiveData per call.
 */
package app.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody as ApiError
import app.customer.api.ConfigApi
import app.customer.api.CustomerApi
import app.customer.api.OrderingApi
import app.customer.api.MissionApi
import app.data.BaseRemoteDataSource
import app.dto.AutoFollowResponse
import app.dto.NearStores
import app.dto.OtpResponse
import app.dto.Polygon
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject as AnalyticsEventParams
import app.livedata.SingleLiveEvent
import app.modifiers.GetPickUpStoresRequest
import app.modifiers.GetPickupMapStoresRequest
import app.modifiers.MapPickUpStoresResponse
import app.modifiers.PickUpStoreItem
import app.modifiers.PickupOrder
import app.request.CancelOrderRequest
import app.request.CancellationReasonRequest
import app.request.ExperimentTaggingRequest
import app.request.OrderIdRequest
import app.request.OrderRequest
import app.request.OrderTypeRequest
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.store.details.OrderTracking
import app.util2.ContextHolder
import deserializers.OrderDeserializer
import com.google.android.gms.maps.model.LatLng
import data.resource.Resource as ResponseState
import payment.PaymentMethodsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.await
import signup2.SignUpResponse
import tech.renlerex.shopx.data.models.AppConfig
import tech.renlerex.shopx.data.models.CancellationReason
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.WalletBalance
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.order_promotions.StoreSuggestedPromos

/**
 * The app's [LiveDataRepository] over Retrofit. LiveData calls post loading first, then the
 * body on a successful answer or an HttpErrorResult / ThrowableResult; each call gets its own
 * LiveData. The held LiveData (cart items, orders, balances...) are filled when they are first
 * read and refreshed on every later read.
 */
class OrderingRemoteDataSourceRetrofitImpl(
    private val customerApi: CustomerApi,
    private val orderingApi: OrderingApi,
    private val configApi: ConfigApi,
    private val missionApi: MissionApi,
    private val contextHolder: ContextHolder
) : BaseRemoteDataSource(), LiveDataRepository {

    /** Reads an order as the app's other order calls do (OrderDeserializer): its typed promotion and its points. */
    private val gson = GsonBuilder().registerTypeAdapter(PickupOrder::class.java, OrderDeserializer()).create()

    /**
     * Shared by every reader of cartItems. Each read posts loading and a new answer into this same
     * object, so observers from earlier reads also see the reload.
     */
    private val tutorialStatus = MutableLiveData<ResponseState<AnalyticsEventParams>>()
    /**
     * Shared by every reader of addresses. Unlike the other held LiveData, it gets its loading
     * state through a direct value set in that getter.
     */
    private val categories = MutableLiveData<ResponseState<ArrayList<SelectableItem>>>()
    /**
     * Shared by every reader of selectedStore, which re-enqueues getWalletBalance on each read.
     */
    private val walletBalance = MutableLiveData<ResponseState<WalletBalance>>()
    /**
     * Shared by every reader of deliveryStore, which re-enqueues getReferralBalance on each read.
     */
    private val referralBalance = MutableLiveData<ResponseState<WalletBalance>>()

    override val paymentState: SingleLiveEvent<ResponseState<Boolean>> = SingleLiveEvent()

    override val appStatus: MutableLiveData<ResponseState<Boolean>> = MutableLiveData()

    /** The tutorial status; read again on every access. */
    override val cartItems: MutableLiveData<ResponseState<AnalyticsEventParams>>
        get() = tutorialStatus.also { enqueue(orderingApi.getTutorialStatus(), it) }

    /**
     * Each read starts a new getWalletBalance call and returns the held walletBalance.
     */
    override val selectedStore: LiveData<ResponseState<WalletBalance>>
        get() = walletBalance.also { enqueue(orderingApi.getWalletBalance(), it) }

    /** The store categories the ordering screens filter by. */
    override val addresses: MutableLiveData<ResponseState<ArrayList<SelectableItem>>>
        get() = categories.also { target ->
            // Set at once (read on the main thread), so a screen that starts observing now gets
            // the reload's loading and answer, not the last answer first and then the new one.
            target.value = ResponseState.loading()
            // Goes through callback rather than enqueue because the body type differs from the
            // LiveData's type. The map pulls out storeCategories and turns a null list into an
            // empty one, so a success never carries null.
            customerApi.getStoresCategories().enqueue(callback(target) { it.storeCategories ?: ArrayList() })
        }

    /**
     * Each read starts a new getReferralBalance call and returns the held referralBalance.
     */
    override val deliveryStore: LiveData<ResponseState<WalletBalance>>
        get() = referralBalance.also { enqueue(orderingApi.getReferralBalance(), it) }

    /** Tells the server which ordering type (pickup, delivery) the customer chose. */
    override fun clearSession(shouldCheckout: String) {
        // The target LiveData is created here and never returned, so the caller does not see the
        // server's answer.
        enqueue(orderingApi.selectOrderType(OrderTypeRequest(shouldCheckout)), MutableLiveData())
    }

    /** The customer's active orders, in a new LiveData each call (callers add it as a MediatorLiveData source each time). */
    override val promoItems: MutableLiveData<ResponseState<Array<PickupOrder>>>
        get() = MutableLiveData<ResponseState<Array<PickupOrder>>>().also { target ->
            target.postValue(ResponseState.loading())
            // Parses the body's "orders" array with the OrderDeserializer-backed gson. A body
            // without "orders" gives an empty array. If "orders" is not an array, the cast throws,
            // and callback turns the exception into a ThrowableResult error.
            orderingApi.getCurrentActiveOrders().enqueue(callback(target) { json ->
                gson.fromJson(json.getAsJsonArray("orders") ?: com.google.gson.JsonArray(), Array<PickupOrder>::class.java)
            })
        }

    override fun getStoreMenu(storeID: String): LiveData<ResponseState<PaymentMethodsResponse>> {
        // Sends the body {"store_id": storeID}.
        val request = AnalyticsEventParams().apply { addProperty("store_id", storeID) }
        return enqueue(orderingApi.getPaymentMethods(request), MutableLiveData())
    }

    /**
     * Returns its own LiveData, because the answer must be reduced from a JSON object to a
     * Boolean.
     */
    override fun checkBranchAvailability(branchId: String, orderType: String): MutableLiveData<ResponseState<Boolean>> {
        val target = MutableLiveData<ResponseState<Boolean>>()
        target.postValue(ResponseState.loading())
        // {"accepts_orders": true} gives success(true). A missing or JSON-null field gives
        // success(false). A value that asBoolean cannot read throws, and the throw becomes an
        // error state.
        orderingApi.getBranchAcceptsOrders(branchId, orderType).enqueue(callback(target) { json ->
            json.get("accepts_orders")?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        })
        return target
    }

    override fun getStoreDetails(storeID: String): LiveData<ResponseState<AutoFollowResponse>> =
        enqueue(customerApi.getAutoFollowPopup(storeID), MutableLiveData())

    override suspend fun tagExperiment(experimentTaggingRequest: ExperimentTaggingRequest): Any =
        safeApiResult { missionApi.logExperimentsInsights(experimentTaggingRequest) }

    /**
     * Only countryIsoCode, lat and lng of the request reach the API call.
     */
    override suspend fun submitOrder(request: GetPickupMapStoresRequest): MapPickUpStoresResponse =
        safeApiResult { orderingApi.getPickupMapBranches(request.countryIsoCode, request.lat, request.lng) }

    override fun getStorePromotions(storeId: String): MutableLiveData<ResponseState<StoreSuggestedPromos>> =
        enqueue(orderingApi.getSuggestedPromos(storeId), MutableLiveData())

    /**
     * Loads the app config; [logAnalyticsAppOpenEvent] hears whether it came, the HTTP code
     * (0 when the call failed) and the message.
     */
    override fun getPaymentMethods(logAnalyticsAppOpenEvent: (Boolean, Int, String) -> Unit): MutableLiveData<ResponseState<AppConfig>> {
        // Handles its own callback instead of using callback, because the analytics hook needs the
        // HTTP code and message.
        val target = MutableLiveData<ResponseState<AppConfig>>()
        target.postValue(ResponseState.loading())
        configApi.getAppConfig().enqueue(object : Callback<AppConfig> {
            override fun onResponse(call: Call<AppConfig>, response: Response<AppConfig>) {
                val body = response.body()
                // Runs before the state is posted. A successful reply with a null body is logged
                // as false, with its real code.
                logAnalyticsAppOpenEvent(response.isSuccessful && body != null, response.code(), response.message())
                target.postValue(
                    if (response.isSuccessful && body != null) ResponseState.success(body)
                    else ResponseState.error(HttpErrorResult(response.code(), response.errorBody()))
                )
            }

            override fun onFailure(call: Call<AppConfig>, t: Throwable) {
                // No HTTP code exists on failure, so 0 is reported. A null throwable message
                // becomes "".
                logAnalyticsAppOpenEvent(false, 0, t.message.orEmpty())
                target.postValue(ResponseState.error(ThrowableResult(t)))
            }
        })
        return target
    }

    /** Whether the app review should be asked for now: its "status", as the server sends it. */
    override val userProfile: MutableLiveData<ResponseState<AnalyticsEventParams>>
        get() = enqueue(customerApi.getAppReview(), MutableLiveData())

    override fun updateRatedStatus(isRated: Boolean): MutableLiveData<ResponseState<Boolean>> {
        val target = MutableLiveData<ResponseState<Boolean>>()
        val request = AnalyticsEventParams().apply { addProperty("is_rated", isRated) }
        target.postValue(ResponseState.loading())
        // The map ignores the body and posts the isRated that was sent. So success(isRated)
        // appears only after a 2xx reply with a non-null body.
        customerApi.submitAppReview(request).enqueue(callback(target) { isRated })
        return target
    }

    override fun rateOrder(orderId: String, satisfied: Int): MutableLiveData<ResponseState<ApiError>> {
        // Sends the body {"order_id": orderId, "satisfied": satisfied}.
        val request = AnalyticsEventParams().apply {
            addProperty("order_id", orderId)
            addProperty("satisfied", satisfied)
        }
        return enqueue(orderingApi.evaluateExperience(request), MutableLiveData())
    }

    override suspend fun sendCustomEvent(jsonObject: AnalyticsEventParams): SignUpResponse =
        safeApiResult { customerApi.signUp(jsonObject) }

    /**
     * Sends the reason wrapped in CancellationReasonRequest.
     */
    override suspend fun cancelOrder(orderId: String, reason: Int): Any =
        safeApiResult { orderingApi.cancelOrderStatus(orderId, CancellationReasonRequest(reason)) }

    override fun getDeliveryArea(subDistrictId: String): MutableLiveData<ResponseState<Polygon>> =
        enqueue(orderingApi.getSubDistrictPolygon(subDistrictId), MutableLiveData())

    /** Closes the order on the customer's side (received). */
    override fun getOrderTracking(orderId: String): LiveData<ResponseState<ApiError>> =
        enqueue(orderingApi.closeCustomerOrder(OrderIdRequest(orderId)), MutableLiveData())

    /** Places the order: a delivery order or a pickup order. */
    override fun getOrdersByRequest(request: OrderRequest, isDeliveryOrder: Boolean): LiveData<ResponseState<AnalyticsEventParams>> =
        enqueue(
            if (isDeliveryOrder) orderingApi.createDeliveryOrder(request) else orderingApi.createOrder(request),
            MutableLiveData()
        )

    override suspend fun getNearRestaurants(
        countryIsoCode: String,
        sradius: Int,
        days: Int,
        latitude: Double,
        longitude: Double,
        currentStoreIds: List<String>
    ): NearStores = safeApiResult {
        // sradius is sent as the page size and days as the page number.
        // NearRestaurantsPagingSource passes its loadSize and page key in those two slots.
        // currentStoreIds goes out as an array.
        orderingApi.getNearStoresToBranch(
            countryIsoCode = countryIsoCode,
            pageSize = sradius,
            page = days,
            branchLng = longitude,
            branchLat = latitude,
            currentStoreId = currentStoreIds.toTypedArray()
        )
    }

    /**
     * Uses await directly, without safeApiResult. A failed call or a non-2xx reply therefore
     * throws to the caller. The third argument is always an empty string.
     */
    override suspend fun getDeliveryFee(location: LatLng): DeliverySubDistrict =
        customerApi.detectSubDistrict(location.latitude, location.longitude, "").await()

    /** The customer's favourite delivery stores. */
    override val favourites: MutableLiveData<ResponseState<AnalyticsEventParams>>
        get() = MutableLiveData<ResponseState<AnalyticsEventParams>>().also { target ->
            target.postValue(ResponseState.loading())
            // Re-serializes the favourites body into a JsonObject tree. If the tree is not an
            // object, asJsonObject throws, and the throw becomes an error state.
            customerApi.getFavouriteStores(2, "").enqueue(callback(target) { gson.toJsonTree(it).asJsonObject })
        }

    override suspend fun verifyPhone(countryCode: String, phoneNum: String): OtpResponse {
        // Sends the body {"country_code": countryCode, "phone_number": phoneNum}.
        val request = AnalyticsEventParams().apply {
            addProperty("country_code", countryCode)
            addProperty("phone_number", phoneNum)
        }
        return safeApiResult { customerApi.sendOtp(request) }
    }

    /** Reports that the delivery order of this branch has not arrived. */
    override fun getOrderBranch(orderId: String, branchId: String): MutableLiveData<ResponseState<ApiError>> {
        // Sends the body {"order_id": orderId, "branch_id": branchId}.
        val request = AnalyticsEventParams().apply {
            addProperty("order_id", orderId)
            addProperty("branch_id", branchId)
        }
        return enqueue(orderingApi.markOrderHasntArrived(request), MutableLiveData())
    }

    /** Asks to cancel the order; the answer is the reasons the customer picks from. */
    override suspend fun getOrderItems(orderId: String): List<CancellationReason> =
        safeApiResult { orderingApi.cancelOrder(CancelOrderRequest(orderId)) }.cancellationReasons

    /**
     * Null request fields become empty strings. List fields are joined with commas, so ["a","b"]
     * becomes "a,b" and a null list becomes "". A reply without stores gives an empty page.
     */
    override suspend fun getPickUpStoresPage(request: GetPickUpStoresRequest, page: Int, pageSize: Int): List<PickUpStoreItem> =
        safeApiResult {
            orderingApi.getNearMerchants(
                page = page,
                pageSize = pageSize,
                lat = request.lat.orEmpty(),
                lng = request.lng.orEmpty(),
                countryIsoCode = request.countryIsoCode.orEmpty(),
                storeCategories = request.storeCategories?.joinToString(",").orEmpty(),
                favouriteStores = request.favouriteStores?.joinToString(",").orEmpty(),
                search = request.search.orEmpty()
            )
        }.stores.orEmpty()

    /**
     * Each call gets a fresh LiveData holding the order's status.
     */
    override fun getOrderDetails(orderId: String): LiveData<ResponseState<OrderTracking>> =
        enqueue(orderingApi.getOrderStatus(orderId), MutableLiveData())

    // ---- helpers ----

    private fun <T : Any> enqueue(call: Call<T>, target: MutableLiveData<ResponseState<T>>): MutableLiveData<ResponseState<T>> {
        // Uses postValue, so this works from any thread. If the answer is posted before the main
        // thread delivers loading, LiveData keeps only the latest pending value, and observers get
        // the answer alone.
        target.postValue(ResponseState.loading())
        // The identity map posts the body unchanged.
        call.enqueue(callback(target) { it })
        return target
    }

    /**
     * B is the Retrofit body type and T the LiveData's type. The map converts one into the other
     * inside the response callback.
     */
    private fun <B : Any, T> callback(target: MutableLiveData<ResponseState<T>>, map: (B) -> T): Callback<B> =
        object : Callback<B> {
            override fun onResponse(call: Call<B>, response: Response<B>) {
                val body = response.body()
                target.postValue(
                    if (response.isSuccessful && body != null) {
                        // An exception thrown by map becomes a ThrowableResult error instead of
                        // escaping the Retrofit callback.
                        try {
                            ResponseState.success(map(body))
                        } catch (e: Exception) {
                            ResponseState.error(ThrowableResult(e))
                        }
                    } else ResponseState.error(HttpErrorResult(response.code(), response.errorBody()))
                )
            }

            override fun onFailure(call: Call<B>, t: Throwable) {
                // Failures with no HTTP reply at all, such as network errors, post the throwable.
                target.postValue(ResponseState.error(ThrowableResult(t)))
            }
        }
}
