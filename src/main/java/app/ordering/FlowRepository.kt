/*
 * Exposes each call in one of three shapes. LiveData members use ResponseState and are often
 * MutableLiveData, which any holder can also set. Flow members use Resource. getPickUpStoresPage
 * alone is a suspending call that returns plain items. AnalyticsEventParams is Gson's JsonObject
 * and ApiError is OkHttp's ResponseBody, so members typed with them carry untyped JSON or a raw
 * body that callers parse themselves. Several members share name and types with
 * LiveDataRepository.
 */
package app.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody as ApiError
import app.data.Resource
import app.dto.AutoFollowResponse
import app.dto.NearStores
import app.dto.OtpResponse
import app.dto.Polygon
import com.google.gson.JsonObject as AnalyticsEventParams
import app.livedata.SingleLiveEvent
import app.modifiers.GetPickupMapStoresRequest
import app.modifiers.GetPickUpStoresRequest
import app.modifiers.MapPickUpStoresResponse
import app.modifiers.PickUpStoreItem
import app.modifiers.PickupOrder
import app.request.ExperimentTaggingRequest
import app.request.OrderRequest
import data.resource.Resource as ResponseState
import signup2.SignUpResponse
import app.store.details.OrderTracking
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import payment.PaymentMethodsResponse
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.AppConfig
import tech.renlerex.shopx.data.models.CancellationReason
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreCategory
import tech.renlerex.shopx.data.models.WalletBalance
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.order_promotions.StoreSuggestedPromos

/**
 * The ordering data the screens use: stores, menus, orders, payment and delivery data, as
 * LiveData of [ResponseState] or Flow of [Resource]. OrderingRepoImpl is the app's implementation.
 */
interface FlowRepository {

    /**
     * A plain list, read synchronously rather than observed.
     */
    val stores: List<Store>

    val cartItems: MutableLiveData<ResponseState<AnalyticsEventParams>>

    val selectedStore: LiveData<ResponseState<WalletBalance>>

    val addresses: MutableLiveData<ResponseState<ArrayList<SelectableItem>>>

    val deliveryStore: LiveData<ResponseState<WalletBalance>>

    fun clearSession(shouldCheckout: String)

    val promoItems: MutableLiveData<ResponseState<Array<PickupOrder>>>

    fun getPickMapFilters(): Flow<Resource<List<StoreCategory>>>

    fun getStoreMenu(storeID: String): LiveData<ResponseState<PaymentMethodsResponse>>

    fun checkBranchAvailability(
        branchId: String,
        orderType: String
    ): MutableLiveData<ResponseState<Boolean>>

    fun getStoreDetails(storeID: String): LiveData<ResponseState<AutoFollowResponse>>

    fun tagUserWithExperiment(experimentTaggingRequest: ExperimentTaggingRequest): Flow<Resource<Any>>

    /**
     * The result is nullable, so every caller must handle a missing store.
     */
    fun getStoreById(id: String): Store?

    fun getMapPickUpStores(request: GetPickupMapStoresRequest): Flow<Resource<MapPickUpStoresResponse>>

    fun getStorePromotions(storeId: String): MutableLiveData<ResponseState<StoreSuggestedPromos>>

    /**
     * The caller supplies a function taking a Boolean, an Int and a String; the implementation
     * decides when to invoke it.
     */
    fun getPaymentMethods(logAnalyticsAppOpenEvent: (Boolean, Int, String) -> Unit): MutableLiveData<ResponseState<AppConfig>>

    fun getUserProfile(): MutableLiveData<ResponseState<AnalyticsEventParams>>

    fun updateRatedStatus(isRated: Boolean): MutableLiveData<ResponseState<Boolean>>

    fun rateOrder(
        orderId: String,
        satisfied: Int
    ): MutableLiveData<ResponseState<ApiError>>

    fun signUp(
        jsonObject: AnalyticsEventParams
    ): Flow<Resource<SignUpResponse>>

    /**
     * A Resource of Any carries no typed payload, so callers act only on its status.
     */
    fun sendCancellationOrderReason(orderId: String, reason: Int): Flow<Resource<Any>>

    fun getDeliveryAreas(subDistrictId: String): MutableLiveData<ResponseState<Polygon>>

    /**
     * Unlike getOrderDetails, this yields a raw ResponseBody that the caller must parse; rateOrder
     * and getOrderBranch do the same.
     */
    fun getOrderTracking(orderId: String): LiveData<ResponseState<ApiError>>

    fun getOrdersByRequest(
        request: OrderRequest,
        isDeliveryOrder: Boolean
    ): MutableLiveData<ResponseState<AnalyticsEventParams>>

    fun getNearStoresToBranch(
        countryIsoCode: String,
        sradius: Int,
        days: Int,
        latitude: Double,
        longitude: Double,
        currentStoreIds: List<String>
    ): Flow<Resource<NearStores>>

    fun getSubDistrictByLocation(location: LatLng): Flow<Resource<DeliverySubDistrict>>

    /**
     * Each value reaches observers once, so observing again after a rotation does not replay it.
     */
    val paymentState: SingleLiveEvent<ResponseState<Boolean>>

    val appStatus: MutableLiveData<ResponseState<Boolean>>

    val favourites: MutableLiveData<ResponseState<AnalyticsEventParams>>

    fun sendOtp(countryCode: String, phoneNum: String): Flow<Resource<OtpResponse>>

    fun getOrderBranch(
        orderId: String,
        branchId: String
    ): MutableLiveData<ResponseState<ApiError>>

    /**
     * Takes only the order id, yet yields a list of CancellationReason, the type the cancel sheet
     * lists as chips.
     */
    fun cancelOrder(orderId: String): Flow<Resource<List<CancellationReason>>>

    /**
     * The only suspending member: it returns one page's items directly, with no Resource wrapper
     * and so no loading or error state.
     */
    suspend fun getPickUpStoresPage(
        request: GetPickUpStoresRequest,
        page: Int,
        pageSize: Int
    ): List<PickUpStoreItem>

    fun getOrderDetails(orderId: String): LiveData<ResponseState<OrderTracking>>
}
