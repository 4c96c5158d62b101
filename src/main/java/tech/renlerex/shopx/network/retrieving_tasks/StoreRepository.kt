/*
 * Wraps four server requests, and each one builds a fresh API client with the stored token. The
 * tag and announcement fetches return a MutableLiveData at once and fill it later from the
 * Retrofit callback with a Resource success or error, so callers observe the result rather than
 * wait for it. The store fetch reports instead through an ApiErrorHandler keyed by
 * GET_STORE_FROM_SERVER, and on HTTP errors it also shows toasts or logs the user out. The
 * notification-tracking call only logs what happens, and the two methods that take a context do
 * nothing when it is null.
 */
package tech.renlerex.shopx.network.retrieving_tasks

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.api.ApiBuilder
import app.callbacks.ApiErrorHandler
import app.dto.StoreBundle
import app.analytics.Logout
import analytics.LogBundleBuilder as RequestLogger
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.util2.getToken
import com.google.gson.JsonObject
import data.resource.Resource
import deserializers.AppAnnouncementDeserializer
import deserializers.StoreDeserializer
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.RoutingItem
import tech.renlerex.shopx.data.models.StoreTag

object StoreRepository {

    // APIs Tags
    const val GET_STORE_FROM_SERVER = "getStoreByIdFromServer"
    private val TAG = StoreRepository::class.java.simpleName

    fun getAllStoresTags(): MutableLiveData<Resource<List<StoreTag>>> {
        // A new LiveData for every call; it holds no value until a callback posts one.
        val result = MutableLiveData<Resource<List<StoreTag>>>()
        val storesTagsCall = ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), RequestLogger::logRequestDetailsAndHeaders).createApi().getStoreTags()

        storesTagsCall.enqueue(object : Callback<List<StoreTag>> {
            override fun onFailure(call: Call<List<StoreTag>>, throwable: Throwable) {
                Log.d(TAG, "getAllStoresTags onFailure")
                // Network and parsing exceptions become an error wrapped in a ThrowableResult.
                result.postValue(Resource.error(ThrowableResult(throwable)))
            }

            override fun onResponse(call: Call<List<StoreTag>>, response: Response<List<StoreTag>>) {
                Log.d(TAG, "getAllStoresTags onResponse")
                if (response.isSuccessful) {
                    // postValue delivers on the main thread later, so observers always get the
                    // value asynchronously. A successful reply with no body posts success with
                    // null.
                    result.postValue(Resource.success(response.body()))
                } else {
                    // HTTP errors carry the status code and the raw error body.
                    result.postValue(Resource.errorWith(HttpErrorResult(response.code(), response.errorBody()), null))
                }
            }
        })
        return result
    }

    fun getAppAnnouncements(): MutableLiveData<Resource<List<RoutingItem>>> {
        val result = MutableLiveData<Resource<List<RoutingItem>>>()

        // Registering the announcement deserializer lets the reply be parsed into RoutingItem
        // objects.
        val storesTagsCall = ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), RequestLogger::logRequestDetailsAndHeaders)
                .setCustomDeserializers(AppAnnouncementDeserializer())
                .createApi()
                .getAnnouncements(2)

        storesTagsCall.enqueue(object : Callback<List<RoutingItem>> {
            override fun onFailure(call: Call<List<RoutingItem>>, throwable: Throwable) {
                Log.d(TAG, "getAppAnnouncements onFailure : " + throwable.message)
                result.postValue(Resource.error(ThrowableResult(throwable)))
            }

            override fun onResponse(call: Call<List<RoutingItem>>, response: Response<List<RoutingItem>>) {
                Log.d(TAG, "getAppAnnouncements onResponse : ")
                if (response.isSuccessful) {
                    result.postValue(Resource.success(response.body()))
                } else {
                    result.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                }
            }
        })

        return result
    }

    fun getStoreByIdFromServer(context: Context?, storeId: String?, onRetrofitEnqueueCallback: ApiErrorHandler) {
        if (context == null) {
            // With a null context no request is made and the handler is never called.
            return
        }
        val params = JsonObject()
        // A null storeId is sent as JSON null.
        params.addProperty("store_id", storeId)
        ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), RequestLogger::logRequestDetailsAndHeaders)
                .setCustomDeserializers(StoreDeserializer())
                .createApi()
                .fetchStore(params)
                .enqueue(object : Callback<StoreBundle> {
                    override fun onFailure(call: Call<StoreBundle>, throwable: Throwable) {
                        Log.v(TAG, "getCertainStoreDetails onFailure " + throwable.message)
                        onRetrofitEnqueueCallback.onApiFailure(GET_STORE_FROM_SERVER, throwable)
                    }

                    override fun onResponse(call: Call<StoreBundle>, response: Response<StoreBundle>) {
                        Log.v(TAG, "getCertainStoreDetails onResponse code " + response.code())
                        if (response.isSuccessful) {
                            // Only 200 reaches onApiResponse; any other 2xx code, such as 204,
                            // calls no handler method at all.
                            if (response.code() == 200) {
                                onRetrofitEnqueueCallback.onApiResponse(GET_STORE_FROM_SERVER, response.code(), response.body())
                            }
                        } else {
                            // 401 logs the user out, 403 shows the stay_tuned toast, and any other
                            // code shows a generic error toast. onApiError follows in every case,
                            // where body() is null and errorBody() carries the content.
                            if (response.code() == 401) {
                                Logout.logout(context)
                            } else if (response.code() == 403) {
                                Toast.makeText(context, R.string.stay_tuned, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
                            }
                            onRetrofitEnqueueCallback.onApiError(GET_STORE_FROM_SERVER, response.code(), response.body(), response.errorBody())
                        }
                    }
                })
    }


    /**
     * Fire-and-forget: the context is only checked for null, and the token comes from the
     * application context.
     */
    fun setNotificationOpened(context: Context?, type: Int, id: Long) {
        if (context == null) return
        val params = JsonObject()
        params.addProperty("type", type)
        params.addProperty("notification_id", id)
        ApiBuilder("10.11.3", 239, getToken(KoinzApplication.appContext), RequestLogger::logRequestDetailsAndHeaders)
                .createApi()
                .trackNotification(params)
                .enqueue(object : Callback<ResponseBody> {
                    // Failures are only logged and never retried; the response path below only
                    // logs the status code.
                    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                        Log.d(TAG, "setNotificationOpened onFailure : " + throwable.message)
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        Log.d(TAG, "setNotificationOpened onResponse")
                        Log.d(TAG, "setNotificationOpened status code : " + response.code())
                    }
                })
    }
}
