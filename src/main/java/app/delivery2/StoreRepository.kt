/*
 * Both requests build a fresh API client per call from the app token and a request logger, so
 * nothing is cached, and each caller gets its own request and its own LiveData. Loading is set
 * synchronously before the call is queued. The callback then posts exactly one outcome: an
 * HttpErrorResult with the status code and error body for a non-2xx answer, a ThrowableResult for
 * a failed call, and success otherwise.
 */
package app.delivery2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.util2.getToken
import com.google.gson.JsonObject
import data.resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.CommonUtils
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

/**
 * One store's promotions and online gifts, each call answered through a new LiveData that first
 * holds loading, then success or error.
 */
class StoreRepository {

    /**
     * The store's first promotion that fits [giftType] (an ordering type; null takes any), or
     * success with null when there is none.
     */
    fun fetchStorePromotions(storeId: String?, giftType: String?, source: String?): LiveData<Resource<OrderPromotion?>> {
        val liveData = MutableLiveData<Resource<OrderPromotion?>>()
        // The value is set through setValue, which LiveData allows only on the main thread, so
        // both methods must be called from it; the callbacks use postValue, which works from any
        // thread.
        liveData.value = Resource.loading()
        ApiBuilder("10.11.3", 239, getToken(CommonUtils.getAppContext()), LogBundleBuilder::logRequestDetailsAndHeaders)
            .setBaseUrl("https://api-order.example")
            .createApi()
            .getStorePromotions(storeId)
            .enqueue(object : Callback<List<OrderPromotion>> {
                override fun onResponse(call: Call<List<OrderPromotion>>, response: Response<List<OrderPromotion>>) {
                    if (response.isSuccessful) {
                        // The first promotion in server order wins, and one with no orderingType
                        // fits every giftType. Example: giftType "delivery" with promotions
                        // [pickup, null, delivery] picks the second. A null body also gives
                        // success(null).
                        val promotion = response.body()?.firstOrNull {
                            giftType == null || it.orderingType == null || it.orderingType == giftType
                        }
                        liveData.postValue(Resource.success(promotion))
                    } else {
                        liveData.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                    }
                }

                override fun onFailure(call: Call<List<OrderPromotion>>, t: Throwable) {
                    liveData.postValue(Resource.error(ThrowableResult(t)))
                }
            })
        return liveData
    }

    /** The store's online gifts answer as it comes (it holds "online_gifts_available"). */
    fun fetchBranchPickupMenu(storeId: String?): LiveData<Resource<JsonObject?>> {
        val liveData = MutableLiveData<Resource<JsonObject?>>()
        liveData.value = Resource.loading()
        // A null storeId is still sent, as an empty string, so the request goes out either way.
        ApiBuilder("10.11.3", 239, getToken(CommonUtils.getAppContext()), LogBundleBuilder::logRequestDetailsAndHeaders)
            .setBaseUrl("https://api-core.example/")
            .createApi()
            .getOnlineGifts(storeId ?: "")
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        // The body is passed on unparsed; an empty successful answer posts
                        // success(null).
                        liveData.postValue(Resource.success(response.body()))
                    } else {
                        liveData.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    liveData.postValue(Resource.error(ThrowableResult(t)))
                }
            })
        return liveData
    }
}
