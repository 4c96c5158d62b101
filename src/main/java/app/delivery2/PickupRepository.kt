/*
 * Supplies pickup screens with a branch's travel time, a static map image, store classification
 * details and promo code validation, and also records that the intro tutorial was seen. Each fetch
 * builds its API through ApiBuilder with the stored token, creates a fresh MutableLiveData, sets
 * it to loading, enqueues the Retrofit call and returns the LiveData at once. The reply later
 * replaces loading with success or with an error holding either the Throwable or the HTTP code and
 * error body. Promo validation first turns the BasketManager contents into its request body. One
 * shared instance comes from getInstance, and the class keeps no other state.
 */
package app.delivery2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import analytics.ApiLogger
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import app.basket.BasketManager
import deserializers.OrderPromotionDeserializer
import app.store.details.BranchTravelDetails
import app.store.details.StaticMap
import app.store.details.StoreClassification
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import network.BaseRetrofitCallback
import app.request.PromoValidationRequest
import data.resource.Resource
import app.result.HttpErrorResult
import app.result.ThrowableResult
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.MenuData
import tech.renlerex.shopx.data.models.OrderItem
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import app.util2.getToken
import com.google.gson.JsonObject
import okhttp3.ResponseBody

class PickupRepository private constructor() {

    companion object {
        val TAG = PickupRepository::class.simpleName

        private var instance: PickupRepository? = null

        /**
         * Creates the instance lazily. The outer null check skips locking once the instance
         * exists, and the second check inside synchronized stops two threads that both saw null
         * from each creating one.
         */
        fun getInstance(): PickupRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PickupRepository()
                    }
                }
            }
            return instance!!
        }
    }

    // Builds the promo validation body from the current basket contents.
    private fun buildPromotionRequest(currentPromo: String, orderType: String, storeID: String): PromoValidationRequest {
        val basketManager = BasketManager.getInstance()
        val orderItems = ArrayList<OrderItem>()
        val loyaltyItems = ArrayList<OrderItem>()
        if (basketManager != null) {
            // Each menu item becomes one OrderItem with the ordering item's id (null when
            // orderingItem is null), its quantity and its selected modifiers, so two lines for the
            // same product stay as two entries.
            for (menuItem in basketManager.getMenuItems()) {
                val item = OrderItem(menuItem.orderingItem?.id,
                        menuItem.quantity,
                        menuItem.selectedModifiersList)
                orderItems.add(item)
            }
        }

        // Loyalty items are added only when the list is non-null, and they carry an id and
        // quantity but no modifiers.
        if (basketManager!!.getLoyaltyItems() != null) {
            for (loyaltyBasketItem in basketManager.getLoyaltyItems()!!) {
                val item = OrderItem(loyaltyBasketItem.loyaltyItem?.id,
                        loyaltyBasketItem.quantity)
                loyaltyItems.add(item)
            }
        }

        val menuData = MenuData(orderItems, loyaltyItems)
        // The subtotal is converted to Float and must not be null here, because the !! throws a
        // NullPointerException before any request is sent.
        return PromoValidationRequest(currentPromo,
                storeID,
                basketManager.getSubtotalPrice()!!.toFloat(),
                orderType,
                menuData)
    }


    /**
     * Returns the LiveData before the call finishes. Observers see loading first and then exactly
     * one success or error, depending on which callback Retrofit calls.
     */
    fun fetchBranchTravelTime(branchId: String?, lat: Double, lng: Double, maxPreparationTime: Int): MutableLiveData<Resource<BranchTravelDetails>> {
        val mutableLiveDataHandle = MutableLiveData<Resource<BranchTravelDetails>>()

        val api2 = ApiBuilder("10.11.3",
                239,
                getToken(KoinzApplication.appContext),
                LogBundleBuilder::logRequestDetailsAndHeaders).createApi().getBranchTravelTimeDetails(branchId, lat, lng, maxPreparationTime)

        // LiveData.setValue may only be called on the main thread, so these fetch methods must be
        // called from it.
        mutableLiveDataHandle.setValue(Resource.loading())

        api2.enqueue(object : Callback<BranchTravelDetails> {
            override fun onFailure(call: Call<BranchTravelDetails>, t: Throwable) {
                Log.d(TAG, "getBranchTravelTimeDetails onFailure")
                mutableLiveDataHandle.setValue(Resource.error(ThrowableResult(t)))
            }

            override fun onResponse(call: Call<BranchTravelDetails>, response: Response<BranchTravelDetails>) {
                Log.d(TAG, "getBranchTravelTimeDetails onResponse")
                // When isSuccessful passes, body() is wrapped as success even if it is null. Otherwise code() and
                // errorBody() go into HttpErrorResult.
                if (response.isSuccessful) {
                    mutableLiveDataHandle.setValue(Resource.success(response.body()))
                } else {
                    mutableLiveDataHandle.setValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                }
            }
        })
        return mutableLiveDataHandle
    }

    /**
     * imageWidth and imageHeight go straight to the API, and the reply is handled the same way as
     * the travel time fetch.
     */
    fun fetchStaticMapSnapshot(branchId: String?, lat: Double, lng: Double, imageWidth: Int, imageHeight: Int): MutableLiveData<Resource<StaticMap>> {
        val mutableLiveDataHandle = MutableLiveData<Resource<StaticMap>>()

        val api2 = ApiBuilder("10.11.3",
                239,
                getToken(KoinzApplication.appContext),
                LogBundleBuilder::logRequestDetailsAndHeaders).createApi().getStaticMapBranch(branchId, lat, lng, imageWidth, imageHeight)

        mutableLiveDataHandle.setValue(Resource.loading())

        api2.enqueue(object : Callback<StaticMap> {
            override fun onFailure(call: Call<StaticMap>, t: Throwable) {
                Log.d(TAG, "getStaticMapSnapshot onFailure")
                mutableLiveDataHandle.setValue(Resource.error(ThrowableResult(t)))
            }

            override fun onResponse(call: Call<StaticMap>, response: Response<StaticMap>) {
                Log.d(TAG, "getStaticMapSnapshot onResponse")
                if (response.isSuccessful) {
                    mutableLiveDataHandle.setValue(Resource.success(response.body()))
                } else {
                    mutableLiveDataHandle.setValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                }
            }
        })
        return mutableLiveDataHandle
    }

    /**
     * A null storeId is passed through to the API as it is.
     */
    fun fetchStoreAdditionalDetails(storeId: String?): MutableLiveData<Resource<StoreClassification>> {
        val mutableLiveDataHandle = MutableLiveData<Resource<StoreClassification>>()

        val api2 = ApiBuilder("10.11.3",
                239,
                getToken(KoinzApplication.appContext),
                LogBundleBuilder::logRequestDetailsAndHeaders).createApi().getStoreAdditionalDetails(storeId)

        mutableLiveDataHandle.setValue(Resource.loading())

        api2.enqueue(object : Callback<StoreClassification> {
            override fun onFailure(call: Call<StoreClassification>, t: Throwable) {
                Log.d(TAG, "getStoreAdditionalDetails onFailure")
                mutableLiveDataHandle.setValue(Resource.error(ThrowableResult(t)))
            }

            override fun onResponse(call: Call<StoreClassification>, response: Response<StoreClassification>) {
                Log.d(TAG, "getStoreAdditionalDetails onResponse")
                if (response.isSuccessful) {
                    mutableLiveDataHandle.setValue(Resource.success(response.body()))
                } else {
                    mutableLiveDataHandle.setValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                }
            }
        })
        return mutableLiveDataHandle
    }

    /**
     * Sends intro_status 1 to the order API and does not report back. Both callbacks only log, so
     * a failed update leaves no trace apart from the log line.
     */
    fun setIntroductionTutorialSeen() {
        val params = JsonObject()
        params.addProperty("intro_status", 1)

        ApiBuilder("10.11.3",
                239, getToken(KoinzApplication.appContext), LogBundleBuilder::logRequestDetailsAndHeaders).setBaseUrl("https://api-order.example").createApi().setIntroductionTutorialSeenStatus(params).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d(TAG, "onFailure setIntroductionTutorialSeenStatus")

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.d(TAG, "onResponse setIntroductionTutorialSeenStatus")
                Log.d(TAG, "response code : " + response.code())

            }
        })
    }

    /**
     * Unlike the fetches above, this one switches to the order API base URL and registers
     * OrderPromotionDeserializer so the reply is parsed into OrderPromotion.
     */
    fun fetchOrderPromotions(promoCode: String, storeID: String, orderType: String): MutableLiveData<Resource<OrderPromotion>> {
        val mutableLiveDataHandle = MutableLiveData<Resource<OrderPromotion>>()
        val api2 = ApiBuilder("10.11.3",
                239,
                getToken(KoinzApplication.appContext),
                LogBundleBuilder::logRequestDetailsAndHeaders).setBaseUrl("https://api-order.example").setCustomDeserializers(OrderPromotionDeserializer())

        // The request reflects the basket at the moment of this call. Basket changes made while
        // the call is in flight are not sent.
        val call = api2.createApi().validatePromoCode(buildPromotionRequest(promoCode, orderType, storeID))
        mutableLiveDataHandle.setValue(Resource.loading())

        // The builder's sessionId and a new ApiLogger are handed to BaseRetrofitCallback. This
        // object fills in its onRequestFailure and onRequestSuccess hooks rather than overriding
        // onFailure and onResponse directly.
        val sessionId = api2.sessionId
        val errorLogger = ApiLogger()
        call.enqueue(object : BaseRetrofitCallback<OrderPromotion>(sessionId, errorLogger) {
            override fun onRequestFailure(call: Call<OrderPromotion>, t: Throwable) {
                Log.d("bb8", "onResponse: " + t.message)
                mutableLiveDataHandle.setValue(Resource.error(ThrowableResult(t)))
            }

            override fun onRequestSuccess(call: Call<OrderPromotion>, response: Response<OrderPromotion>) {

                // Unlike the fetches above, a null body() is reported as an error even when isSuccessful
                // passes.
                if (response.isSuccessful && response.body() != null) {
                    mutableLiveDataHandle.setValue(Resource.success(response.body()))
                } else {
                    mutableLiveDataHandle.setValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                }
            }
        })
        return mutableLiveDataHandle
    }

}
