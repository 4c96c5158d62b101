/*
 * Implements the ordering repository mostly by forwarding calls to a remote data source that hands
 * back LiveData, and to a local store source. Results come in two shapes: LiveData of
 * ResponseState passed straight through from the remote source, or Flow of Resource built here
 * with apiFlow or flow. The map pickup store response is enriched in place with loyalty points
 * read from locally held stores. Order submission is wrapped in a MediatorLiveData so that a
 * successful order clears stored promo settings whose code matches before the response is
 * forwarded. The class holds no state of its own beyond the injected sources.
 */
package app.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody as ApiError
import app.data.BaseRepository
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
import app.prefs.WhatsNextPromoTimerStore
import app.request.ExperimentTaggingRequest
import app.request.OrderRequest
import data.resource.Resource as ResponseState
import signup2.SignUpResponse
import app.store.details.OrderTracking
import app.util2.EventFlow
import app.util2.LocationChecker
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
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
 * The last three constructor arguments go only to BaseRepository; ioDispatcher defaults to
 * Dispatchers.IO and is the dispatcher that getPickMapFilters runs its reads on.
 */
class OrderingRepoImpl(
    private val orderingRemoteDataSource: LiveDataRepository,
    private val localDataSource: StoreDataSource,
    private val whatsNextKeyValueStore: WhatsNextPromoTimerStore,
    networkConnectivityHelper: LocationChecker,
    appGeneralEventsBus: EventFlow,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(
    networkConnectivityHelper,
    appGeneralEventsBus,
    ioDispatcher
),
    FlowRepository {

    /**
     * Read from localDataSource on every access; nothing is cached in this class.
     */
    override val stores: List<Store>
        get() = localDataSource.stores

    /**
     * AnalyticsEventParams is an import alias for Gson's JsonObject, and ResponseState aliases
     * data.resource.Resource, a different type from the app.data.Resource used by the
     * Flow-returning methods.
     */
    override val cartItems: MutableLiveData<ResponseState<AnalyticsEventParams>>
        get() = orderingRemoteDataSource.cartItems

    override val selectedStore: LiveData<ResponseState<WalletBalance>>
        get() = orderingRemoteDataSource.selectedStore

    override val addresses: MutableLiveData<ResponseState<ArrayList<SelectableItem>>>
        get() {
            return orderingRemoteDataSource.addresses
        }

    override val deliveryStore: LiveData<ResponseState<WalletBalance>>
        get() {
            return orderingRemoteDataSource.deliveryStore
        }

    /**
     * The shouldCheckout string is passed on unchanged; this class gives it no meaning.
     */
    override fun clearSession(shouldCheckout: String) {
        orderingRemoteDataSource.clearSession(shouldCheckout)
    }

    override val promoItems: MutableLiveData<ResponseState<Array<PickupOrder>>>
        get() = orderingRemoteDataSource.promoItems

    /**
     * Emits Loading first, then exactly one of Success or Error. Because of flowOn, the local
     * filter read runs on ioDispatcher rather than the collector's thread. A thrown exception is
     * printed and emitted as Error instead of reaching the collector.
     */
    override fun getPickMapFilters(): Flow<Resource<List<StoreCategory>>> {
        return flow {
            emit(Resource.Loading)
            try {
                val filters = localDataSource.pickupMapFilters
                emit(Resource.Success(filters))
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(Resource.Error(exception))
            }
        }.flowOn(ioDispatcher)
    }

    override fun getStoreMenu(storeID: String): LiveData<ResponseState<PaymentMethodsResponse>> {
        return orderingRemoteDataSource.getStoreMenu(storeID)
    }

    override fun checkBranchAvailability(
        branchId: String,
        orderType: String
    ): MutableLiveData<ResponseState<Boolean>> {
        return orderingRemoteDataSource.checkBranchAvailability(branchId, orderType)
    }

    override fun getStoreDetails(storeID: String): LiveData<ResponseState<AutoFollowResponse>> {
        return orderingRemoteDataSource.getStoreDetails(storeID)
    }

    override fun tagUserWithExperiment(experimentTaggingRequest: ExperimentTaggingRequest): Flow<Resource<Any>> {
        return apiFlow { orderingRemoteDataSource.tagExperiment(experimentTaggingRequest) }
    }

    override fun getStoreById(id: String): Store? {
        return localDataSource.getStoreById(id)
    }

    override fun getMapPickUpStores(request: GetPickupMapStoresRequest): Flow<Resource<MapPickUpStoresResponse>> {

        // The response is changed in place and then returned, so callers see pointsToUnlock
        // already filled in.
        return apiFlow {
            val response = orderingRemoteDataSource.submitOrder(request)

            // stores may be null, which skips enrichment. Items whose id has no local Store keep
            // whatever pointsToUnlock they arrived with.
            response.stores?.forEach { item ->

                getStoreById(item.id)?.let { store ->

                    item.pointsToUnlock = calculatePointsToUnlock(store)
                }

            }
            response
        }
    }

    // Points still missing to reach the first loyalty item above the store's current points.
    fun calculatePointsToUnlock(dbStore: Store): Int? {
        // Takes the first loyalty item in list order whose points exceed the store's points. For
        // example, items of 100, 250 and 500 with the store at 180 give 250 − 180 = 70. The result
        // is null when loyaltyItems is null or no item is above the store's points.
        return localDataSource.loyaltyItems?.firstOrNull { it.points > dbStore.points }?.points?.minus(
            dbStore.points
        )
    }

    override fun getStorePromotions(storeId: String): MutableLiveData<ResponseState<StoreSuggestedPromos>> {
        return orderingRemoteDataSource.getStorePromotions(storeId)
    }

    override fun getPaymentMethods(logAnalyticsAppOpenEvent: (Boolean, Int, String) -> Unit): MutableLiveData<ResponseState<AppConfig>> {
        return orderingRemoteDataSource.getPaymentMethods(logAnalyticsAppOpenEvent)
    }

    override fun getUserProfile(): MutableLiveData<ResponseState<AnalyticsEventParams>> {
        return orderingRemoteDataSource.userProfile
    }

    override fun updateRatedStatus(isRated: Boolean): MutableLiveData<ResponseState<Boolean>> {
        return orderingRemoteDataSource.updateRatedStatus(isRated)
    }

    override fun rateOrder(
        orderId: String,
        satisfied: Int
    ): MutableLiveData<ResponseState<ApiError>> {
        return orderingRemoteDataSource.rateOrder(orderId, satisfied)
    }

    override fun signUp(
        jsonObject: AnalyticsEventParams
    ): Flow<Resource<SignUpResponse>> {

        return apiFlow {
            orderingRemoteDataSource.sendCustomEvent(jsonObject)
        }

    }


    override fun sendCancellationOrderReason(orderId: String, reason: Int): Flow<Resource<Any>> {
        return apiFlow { orderingRemoteDataSource.cancelOrder(orderId, reason) }
    }

    override fun getDeliveryAreas(subDistrictId: String): MutableLiveData<ResponseState<Polygon>> {
        return orderingRemoteDataSource.getDeliveryArea(subDistrictId)
    }

    override fun getOrderTracking(orderId: String): LiveData<ResponseState<ApiError>> {
        return orderingRemoteDataSource.getOrderTracking(orderId)
    }

    override fun getOrdersByRequest(
        request: OrderRequest,
        isDeliveryOrder: Boolean
    ): MutableLiveData<ResponseState<AnalyticsEventParams>> {
        // A new mediator is built on each call. MediatorLiveData observes its source only while it
        // has an active observer, so the promo check runs only while someone observes the returned
        // LiveData.
        return MediatorLiveData<ResponseState<AnalyticsEventParams>>().apply {
            addSource(orderingRemoteDataSource.getOrdersByRequest(request, isDeliveryOrder)) { response ->
                clearMatchingPromo(request, this, response)
            }
        }

    }

    override fun getNearStoresToBranch(
        countryIsoCode: String,
        sradius: Int,
        days: Int,
        latitude: Double,
        longitude: Double,
        currentStoreIds: List<String>
    ): Flow<Resource<NearStores>> {
        return apiFlow {
            orderingRemoteDataSource.getNearRestaurants(
                countryIsoCode, sradius, days, latitude, longitude, currentStoreIds
            )
        }
    }

    override fun getSubDistrictByLocation(location: LatLng): Flow<Resource<DeliverySubDistrict>> {

        return apiFlow { orderingRemoteDataSource.getDeliveryFee(location) }
    }

    /**
     * Typed as SingleLiveEvent, unlike the other state properties, so each value is meant for a
     * single delivery rather than being replayed to new observers.
     */
    override val paymentState: SingleLiveEvent<ResponseState<Boolean>>
        get() = orderingRemoteDataSource.paymentState

    override val appStatus: MutableLiveData<ResponseState<Boolean>>
        get() = orderingRemoteDataSource.appStatus


    override val favourites: MutableLiveData<ResponseState<AnalyticsEventParams>>
        get() = orderingRemoteDataSource.favourites

    override fun sendOtp(countryCode: String, phoneNum: String): Flow<Resource<OtpResponse>> {
        return apiFlow { orderingRemoteDataSource.verifyPhone(countryCode, phoneNum) }
    }

    override fun getOrderBranch(
        orderId: String,
        branchId: String
    ): MutableLiveData<ResponseState<ApiError>> {
        return orderingRemoteDataSource.getOrderBranch(orderId, branchId)
    }

    override fun cancelOrder(orderId: String): Flow<Resource<List<CancellationReason>>> {
        return apiFlow { orderingRemoteDataSource.getOrderItems(orderId) }
    }

    /**
     * Unlike the other members, this is a suspend call returning a plain list with no Resource or
     * LiveData wrapper, so exceptions from the remote source reach the caller directly.
     */
    override suspend fun getPickUpStoresPage(
        request: GetPickUpStoresRequest,
        page: Int,
        pageSize: Int
    ): List<PickUpStoreItem> {
        return orderingRemoteDataSource.getPickUpStoresPage(request, page, pageSize)
    }

    // Clears the stored "what's next" settings once an order using the same promo code succeeds.
    private fun clearMatchingPromo(
        request: OrderRequest,
        resultLiveData: MediatorLiveData<ResponseState<AnalyticsEventParams>>,
        response: ResponseState<AnalyticsEventParams>?,
    ) {
        // All three conditions must hold. For example, a request with promo code "A", a successful
        // response and stored settings with code "A" clears the settings. A null promo code, a
        // null or unsuccessful response, or a stored code "B" leaves them as they are.
        if (request.promoCode != null && response != null && response.isSuccess) {
            whatsNextKeyValueStore.getSettings()?.let { settings ->
                if (settings.promoCode == request.promoCode) {
                    whatsNextKeyValueStore.clearSettings()
                }

            }

        }
        // Every response is forwarded, including null and failed ones, and only after any clearing
        // has been done.
        resultLiveData.value = response
    }

    override fun getOrderDetails(orderId: String): LiveData<ResponseState<OrderTracking>> {
        return orderingRemoteDataSource.getOrderDetails(orderId)
    }


}
