/*
 * Mixes two shapes. The LiveData members mostly repeat FlowRepository's in name and type. The
 * suspending functions return bare results with no Resource wrapper, so their callers get no
 * loading state from them. Several suspending functions match a FlowRepository function's
 * parameter and result types under another name.
 */
package app.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody as ApiError
import app.dto.AutoFollowResponse
import app.dto.NearStores
import app.dto.OtpResponse
import app.dto.Polygon
import com.google.gson.JsonObject as AnalyticsEventParams
import app.livedata.SingleLiveEvent
import app.modifiers.GetPickUpStoresRequest
import app.modifiers.GetPickupMapStoresRequest
import app.modifiers.MapPickUpStoresResponse
import app.modifiers.PickUpStoreItem
import app.modifiers.PickupOrder
import app.request.ExperimentTaggingRequest
import app.request.OrderRequest
import app.store.details.OrderTracking
import com.google.android.gms.maps.model.LatLng
import data.resource.Resource as ResponseState
import payment.PaymentMethodsResponse
import signup2.SignUpResponse
import tech.renlerex.shopx.data.models.AppConfig
import tech.renlerex.shopx.data.models.CancellationReason
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.WalletBalance
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.order_promotions.StoreSuggestedPromos

/**
 * The ordering data source on the server side, as OrderingRepoImpl reads it: LiveData of
 * [ResponseState] for the screens that observe, suspending calls for the flows.
 */
interface LiveDataRepository {

    val cartItems: MutableLiveData<ResponseState<AnalyticsEventParams>>

    val selectedStore: LiveData<ResponseState<WalletBalance>>

    val addresses: MutableLiveData<ResponseState<ArrayList<SelectableItem>>>

    val deliveryStore: LiveData<ResponseState<WalletBalance>>

    fun clearSession(shouldCheckout: String)

    val promoItems: MutableLiveData<ResponseState<Array<PickupOrder>>>

    fun getStoreMenu(storeID: String): LiveData<ResponseState<PaymentMethodsResponse>>

    fun checkBranchAvailability(branchId: String, orderType: String): MutableLiveData<ResponseState<Boolean>>

    fun getStoreDetails(storeID: String): LiveData<ResponseState<AutoFollowResponse>>

    /**
     * Same request type as FlowRepository.tagUserWithExperiment, returned as Any without a typed
     * payload.
     */
    suspend fun tagExperiment(experimentTaggingRequest: ExperimentTaggingRequest): Any

    /**
     * Same request and response types as FlowRepository.getMapPickUpStores.
     */
    suspend fun submitOrder(request: GetPickupMapStoresRequest): MapPickUpStoresResponse

    fun getStorePromotions(storeId: String): MutableLiveData<ResponseState<StoreSuggestedPromos>>

    fun getPaymentMethods(logAnalyticsAppOpenEvent: (Boolean, Int, String) -> Unit): MutableLiveData<ResponseState<AppConfig>>

    /**
     * A property here, where FlowRepository has the getUserProfile function.
     */
    val userProfile: MutableLiveData<ResponseState<AnalyticsEventParams>>

    fun updateRatedStatus(isRated: Boolean): MutableLiveData<ResponseState<Boolean>>

    fun rateOrder(orderId: String, satisfied: Int): MutableLiveData<ResponseState<ApiError>>

    /**
     * Same parameter and result types as FlowRepository.signUp.
     */
    suspend fun sendCustomEvent(jsonObject: AnalyticsEventParams): SignUpResponse

    /**
     * Same parameters as FlowRepository.sendCancellationOrderReason; the reason is passed as an
     * Int.
     */
    suspend fun cancelOrder(orderId: String, reason: Int): Any

    fun getDeliveryArea(subDistrictId: String): MutableLiveData<ResponseState<Polygon>>

    fun getOrderTracking(orderId: String): LiveData<ResponseState<ApiError>>

    /**
     * Read-only LiveData here, while FlowRepository's getOrdersByRequest returns MutableLiveData.
     */
    fun getOrdersByRequest(request: OrderRequest, isDeliveryOrder: Boolean): LiveData<ResponseState<AnalyticsEventParams>>

    /**
     * Same parameters and result type as FlowRepository.getNearStoresToBranch.
     */
    suspend fun getNearRestaurants(
        countryIsoCode: String,
        sradius: Int,
        days: Int,
        latitude: Double,
        longitude: Double,
        currentStoreIds: List<String>
    ): NearStores

    /**
     * Same parameter and result types as FlowRepository.getSubDistrictByLocation.
     */
    suspend fun getDeliveryFee(location: LatLng): DeliverySubDistrict

    /**
     * A SingleLiveEvent, so each value set is delivered once.
     */
    val paymentState: SingleLiveEvent<ResponseState<Boolean>>

    val appStatus: MutableLiveData<ResponseState<Boolean>>

    val favourites: MutableLiveData<ResponseState<AnalyticsEventParams>>

    /**
     * Same parameters and result as FlowRepository.sendOtp.
     */
    suspend fun verifyPhone(countryCode: String, phoneNum: String): OtpResponse

    fun getOrderBranch(orderId: String, branchId: String): MutableLiveData<ResponseState<ApiError>>

    /**
     * Same order-id parameter and List<CancellationReason> result as FlowRepository.cancelOrder.
     */
    suspend fun getOrderItems(orderId: String): List<CancellationReason>

    /**
     * Identical in signature to FlowRepository.getPickUpStoresPage.
     */
    suspend fun getPickUpStoresPage(request: GetPickUpStoresRequest, page: Int, pageSize: Int): List<PickUpStoreItem>

    fun getOrderDetails(orderId: String): LiveData<ResponseState<OrderTracking>>
}
