package app.delivery2

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import app.callbacks.ApiErrorHandler
import app.customer.api.CustomerApi
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.store.details.StaticMap
import app.util2.getToken
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import data.resource.Resource
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLeafEntity
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.delivery_models.DeliveryNamedEntity
import tech.renlerex.shopx.data.models.delivery_models.DeliveryStoreList

/**
 * The delivery zones, the customer's delivery addresses and the delivery stores of a zone. Each
 * fetch returns a new LiveData that holds Resource.loading() first and later the success or error
 * Resource of its request; the two zone-search calls answer an ApiErrorHandler instead.
 */
class DeliveryRepository private constructor() {

    companion object {
        val TAG = DeliveryRepository::class.simpleName

        /** The delivery stores lists are asked for in version 2 of their reply. */
        private const val STORES_API_VERSION = 2

        @Volatile
        private var instance: DeliveryRepository? = null

        @JvmStatic
        fun getInstance(): DeliveryRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DeliveryRepository()
                    }
                }
            }
            return instance!!
        }
    }

    /** A fresh api for each request, so it carries the token stored at that moment. */
    private fun api(): CustomerApi =
        ApiBuilder("10.11.3", 239, getToken(Utils.getApp()), LogBundleBuilder::logRequestDetailsAndHeaders)
            .createApi()

    /** Sends the call and mirrors its outcome into the returned LiveData. */
    private fun <T> load(call: Call<T>): MutableLiveData<Resource<T>> {
        val liveData = MutableLiveData<Resource<T>>()
        liveData.value = Resource.loading()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    liveData.postValue(Resource.success(response.body()))
                } else {
                    liveData.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                liveData.postValue(Resource.error(ThrowableResult(t)))
            }
        })
        return liveData
    }

    /** Hands the outcome of the call to the handler under the call key. */
    private fun <T> enqueue(call: Call<T>, handler: ApiErrorHandler, callKey: String) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    handler.onApiResponse(callKey, response.code(), response.body())
                } else {
                    handler.onApiError(callKey, response.code(), response.body(), response.errorBody())
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                handler.onApiFailure(callKey, t)
            }
        })
    }

    private fun zoneBody(subDistrictId: String?): JsonObject =
        JsonObject().apply { addProperty("sub_district_id", subDistrictId) }

    // ---- zones ----

    /** The cities of the customer's country. */
    val deliveryRegions: LiveData<Resource<List<DeliveryNamedEntity>>>
        get() = load(api().getCountryCities())

    fun getDistricts(cityId: String?): LiveData<Resource<List<DeliveryLeafEntity>>> =
        load(api().getDistrictsByCity(cityId.orEmpty()))

    fun getSubDistricts(districtId: String?): LiveData<Resource<List<DeliverySubDistrict>>> =
        load(api().getSubDistrictsByDistrict(districtId.orEmpty()))

    /** The sub-districts of the district, each marked whether the store delivers there. */
    fun getSubDistrictsByStore(districtId: String?, storeId: String?): LiveData<Resource<List<DeliverySubDistrict>>> =
        load(api().checkStoreAvailability(districtId.orEmpty(), storeId.orEmpty()))

    val allSubDistricts: LiveData<Resource<List<DeliverySubDistrict>>>
        get() = load(api().getSubDistricts())

    /** The zones the store delivers to. */
    fun getStoreLocations(storeId: String?): LiveData<Resource<List<DeliverySubDistrict>>> =
        load(api().getStoreSubDistricts(storeId.orEmpty()))

    /** Selects the zone for the customer and answers it with its details. */
    fun getBranchBySubDistrict(subDistrictId: String?): LiveData<Resource<DeliverySubDistrict>> =
        load(api().postSubDistricts(zoneBody(subDistrictId)))

    fun findBranchBySubDistrict(subDistrictId: String?): LiveData<Resource<DeliverySubDistrict>> =
        load(api().postSubDistricts(zoneBody(subDistrictId)))

    /** The zone that holds the location, whatever the store. */
    fun getNearestSubDistrict(location: Location): LiveData<Resource<DeliverySubDistrict>> =
        load(api().detectSubDistrictNear(location.latitude, location.longitude, null))

    /** The zone that holds the location, with the store's branch delivering there. */
    @Suppress("UNCHECKED_CAST")
    fun findSubDistrict(location: Location, storeId: String?): LiveData<Resource<DeliverySubDistrict?>?> =
        load(api().detectSubDistrictNear(location.latitude, location.longitude, storeId))
            as LiveData<Resource<DeliverySubDistrict?>?>

    /** The store and the branch of it that delivers to the zone. */
    fun getStoreDeliveryInfo(storeId: String?, subDistrictId: String?): LiveData<Resource<DeliveryLocation>> =
        load(api().getBranchByLastSubDistrict(storeId.orEmpty(), subDistrictId.orEmpty()))

    fun getDeliveryCharge(subDistrictId: String?): LiveData<Resource<DeliveryStoreList>> =
        load(api().exploreDeliveryStores(STORES_API_VERSION, subDistrictId.orEmpty()))

    /** The followed stores that deliver to the zone. */
    fun getDeliveryChargeByType(subDistrictId: String?): LiveData<Resource<DeliveryStoreList>> =
        load(api().getFavouriteStores(STORES_API_VERSION, subDistrictId.orEmpty()))

    /** Selects the zone; the handler gets the reply under "saveDeliveryZoneSearch". */
    fun saveDeliveryZoneSearch(context: Context, handler: ApiErrorHandler, subDistrictId: String?) {
        enqueue(api().postSubDistricts(zoneBody(subDistrictId)), handler, "saveDeliveryZoneSearch")
    }

    /** Looks up the zone of the location; the handler gets it under "getSubDistrictByLocation". */
    fun fetchSubDistrictByLocation(context: Context, handler: ApiErrorHandler, location: Location, storeId: String?) {
        enqueue(
            api().detectSubDistrictNear(location.latitude, location.longitude, storeId),
            handler,
            "getSubDistrictByLocation"
        )
    }

    // ---- addresses ----

    @Suppress("UNCHECKED_CAST")
    fun getAllAddresses(): LiveData<Resource<List<DeliveryAddress?>?>?> =
        load(api().getDeliveryAddresses()) as LiveData<Resource<List<DeliveryAddress?>?>?>

    /** The customer's addresses that the branch delivers to. */
    fun getAddressesByBranch(branchId: String?): LiveData<Resource<List<DeliveryAddress>>> =
        load(api().checkBranch(branchId.orEmpty()))

    /** The customer's last address in the zone that the branch delivers to. */
    fun getBranchDeliveryInfo(subDistrictId: String?, branchId: String?): LiveData<Resource<DeliveryAddress>> =
        load(api().getLastDeliveryAddress(subDistrictId, branchId.orEmpty()))

    /** Deletes the address with this id. */
    @Suppress("UNCHECKED_CAST")
    fun getAddressById(addressId: String?): LiveData<Resource<ResponseBody?>?> =
        load(api().deleteDeliveryAddress(addressId.orEmpty())) as LiveData<Resource<ResponseBody?>?>

    fun createDeliveryAddress(subDistrictId: String?, address: DeliveryAddress): LiveData<Resource<DeliveryAddress>> {
        val body = Gson().toJsonTree(address).asJsonObject
        body.addProperty("sub_district_id", subDistrictId)
        return load(api().createDeliveryAddress(body))
    }

    fun updateDeliveryAddress(address: DeliveryAddress): LiveData<Resource<DeliveryAddress>> {
        val body = Gson().toJsonTree(address).asJsonObject
        address.deliverySubDistrict?.id?.let { body.addProperty("sub_district_id", it) }
        return load(api().updateDeliveryAddress(address.id.orEmpty(), body))
    }

    /** A map picture of the point; the colour may carry a "0x" or "#" prefix, which is dropped. */
    fun getMapImage(lat: Float?, lng: Float?, width: Int, height: Int, markerColor: String): LiveData<Resource<StaticMap>> =
        load(api().getStaticMap(lat, lng, height, width, markerColor.removePrefix("0x").removePrefix("#")))
}
