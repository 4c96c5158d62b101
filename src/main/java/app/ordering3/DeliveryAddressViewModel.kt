/*
 * Drives a delivery address screen for one branch and an optional sub-district. It combines the
 * branch delivery info with the current location, loads the delivery areas for the sub-district,
 * checks branch availability, loads payment methods through the store menu call, and follows or
 * unfollows stores. Each load, fetch or check attaches a repository LiveData to a MediatorLiveData
 * whose value is the latest Resource. The location and deliveryAddress getters and
 * isValidationPassed read those current values, so they reflect a result only after the matching
 * fetch has delivered one.
 */
package app.ordering3

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.analytics.LocationHelper
import app.analytics2.AnalyticsEvents
import app.analytics2.Analytics as AnalyticsManager
import app.config.FeatureSource
import app.delivery2.DeliveryRepository
import app.delivery2.StoreFollowRepository
import app.dto.Polygon
import app.ordering.FlowRepository
import app.prefs.UserKeyValueStore
import app.ui.viewmodel.DeliveryLocationLiveData
import androidx.lifecycle.MediatorLiveData as MutableResourceLiveData
import data.resource.Resource
import payment.PaymentMethodsResponse
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress

class DeliveryAddressViewModel(private val deliveryRepo: DeliveryRepository, private val orderingRepo: FlowRepository,
                               private val subDistrictId: String?, private val branchId: String, private val userKeyValueStore: UserKeyValueStore,
                               private val followOnBoardRepository: StoreFollowRepository,
                               private val analyticsManager: AnalyticsManager,
                               private val appRemoteConfig: FeatureSource) : ErrorViewModel() {
    val locationResource = MutableResourceLiveData<Resource<AddressLocationWrapper>>()
    val cartResource = MediatorLiveData<Resource<PaymentMethodsResponse>>()

    val validationResource = MutableResourceLiveData<Resource<Boolean>>()

    /**
     * Mutable so that updateDeliveryAddress can change the address inside the current result
     * without publishing a new value.
     */
    data class AddressLocationWrapper(var deliveryAddress: DeliveryAddress?, var location: Location?)

    val customerResource = MutableResourceLiveData<Resource<Polygon>>()

    val followResource = MediatorLiveData<Resource<FollowStoreResponse>>()

    fun logAnalyticsEvent(apiFlag: String?, apiMessage: String?, userFlag: String?) {
        // The three strings are passed straight into the followed-restaurant event.
        analyticsManager.trackEvent(AnalyticsEvents.followedRestaurantEvent(apiFlag, apiMessage, userFlag))
    }

    fun getCustomerName(): String? {
        // Returns null when the store holds no saved customer.
        return userKeyValueStore!!.getCustomer()?.name
    }

    val location: Location?
        get() {
            val result = locationResource.value
            // Any state other than success, whether loading, error or no value yet, gives null.
            return if (result?.isSuccess == true) result.data?.location else null
        }

    fun updateDeliveryAddress(deliveryAddress: DeliveryAddress?) {
        // Writes into the wrapper held by the current success result. Observers of
        // locationResource are not notified because value is not reassigned, and nothing happens
        // when there is no successful result.
        if (locationResource.value?.isSuccess == true && locationResource.value?.data != null) {
            locationResource.value?.data?.deliveryAddress = deliveryAddress;
        }
    }

    val deliveryAddress: DeliveryAddress?
        get() {
            val result = locationResource.value
            return if (result?.isSuccess == true) result.data?.deliveryAddress else null
        }

    fun getIsRemoteFeatureEnabled(): Boolean {
        return isFeatureEnabled
    }

    fun selectStore(context: Context, store: Store){
        followOnBoardRepository.saveStore(context, store)
    }

    fun loadSubDistrict() {
        // With no sub-district the call does nothing and customerResource gets no source.
        if (subDistrictId != null) {
            customerResource.addSource(orderingRepo.getDeliveryAreas(subDistrictId)) { result -> customerResource.value = result }
        }
    }

    /**
     * Read once when the view model is constructed, so later remote config changes are not seen by
     * getIsRemoteFeatureEnabled.
     */
    private val isFeatureEnabled = appRemoteConfig.isRemoteFeatureEnabled()

    fun loadFollowStatus(storeId: String, isFollowing: Boolean) {

        followResource.addSource(followOnBoardRepository.followStore(storeId, isFollowing)) { result ->
            try {
                when {
                    result.isLoading -> followResource.postValue(Resource.loading())
                    // Unlike the explore screen's version, the repository response is passed on
                    // unchanged.
                    result.isSuccess -> followResource.postValue(Resource.success(result.data))
                    result.isError -> followResource.postValue(Resource.error(result.error))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCart(entityId: String?) {
        // The store menu call yields the payment methods for the entity; a null entityId throws
        // NullPointerException before the request.
        val source: LiveData<Resource<PaymentMethodsResponse>> = orderingRepo.getStoreMenu(storeID = entityId!!)
        cartResource!!.addSource(source) { res: Resource<PaymentMethodsResponse> -> cartResource.value = res }
    }

    fun fetchDeliveryAddresses() {

        // Wraps the branch delivery info source for this sub-district and branch, together with
        // the current location, in a DeliveryLocationLiveData; its AddressLocationWrapper results
        // feed location and deliveryAddress.
        val result: LiveData<Resource<AddressLocationWrapper>> = DeliveryLocationLiveData(
                deliveryRepo.getBranchDeliveryInfo(subDistrictId, branchId),
                LocationHelper.getCurrentLocation()
        )
        locationResource.addSource(result) { result ->
            locationResource.value = result
        }
    }

    fun checkServiceAvailability(storeId : String?, branchId  : String?){

        // The branchId parameter shadows the constructor's branchId, so the check uses whatever
        // the caller passes; a null for either argument throws NullPointerException.
        validationResource.addSource(orderingRepo.checkBranchAvailability(storeId!!, branchId!!))
        {
            validationResource.value = it
        }
    }

    fun isValidationPassed() : Boolean{
        // False while the check is loading, after an error, or before any result arrives.
        return  validationResource.value?.isSuccess ?:false
    }

}
