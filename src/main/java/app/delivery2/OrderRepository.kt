/*
 * Loads data for the ordering flow from the ordering base URL: the order-type state, a branch or
 * pickup menu, and a store's promotions. The first two return a new LiveData that a private
 * callback fills later with Resource.success or Resource.error. Promotions instead report through
 * the caller's ApiErrorHandler. Each call builds its own ApiBuilder with the app token and a
 * request logger that forwards to LogBundleBuilder, and the only shared state is the lazily
 * created instance.
 */
package app.delivery2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import analytics.ApiLogger
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import app.callbacks.ApiErrorHandler
import deserializers.OrderPromotionDeserializer
import app.dto.OrderSelectionState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.analytics.BasketHelper
import app.modifiers.OrderingMenu
import network.BaseRetrofitCallback
import okhttp3.Request
import data.resource.Resource
import app.result.HttpErrorResult
import app.result.ThrowableResult
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import app.util2.getToken

class OrderRepository {
    companion object {
        /**
         * Log tag for the promotions and branch menu callbacks.
         */
        private val TAG = OrderRepository::class.simpleName

        @Volatile
        private var instance: OrderRepository? = null

        /**
         * Same double-checked locking as GiftRepository: the second read under the lock stops
         * concurrent first callers from each creating an instance.
         */
        fun getOrCreateInstance(): OrderRepository? {
            var localInstance = instance
            if (localInstance == null) {
                synchronized(this) {
                    localInstance = instance
                    if (localInstance == null) {
                        localInstance =
                            OrderRepository().also { instance = it }
                    }
                }
            }
            return localInstance
        }
    }

    /**
     * No loading value is set, so observers see nothing until OrderTypeInfoCallback answers.
     */
    fun getOrderTypeInfo(): MutableLiveData<Resource<OrderSelectionState>> {
        val liveData: MutableLiveData<Resource<OrderSelectionState>> =
            MutableLiveData()
        // Only this call sets a timeout, of 3 seconds, on top of the ordering base URL.
        ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            OrderTypeInfoRequestLogger(LogBundleBuilder)
        ).setBaseUrl("https://api-order.example")
            .setTimeoutSeconds(timeoutSeconds = 3)
            .createApi()
            .getOrderingInfo()
            .enqueue(OrderTypeInfoCallback(liveData = liveData))
        return liveData
    }

    fun getBranchPickupMenu(
        storeId: String,
        branchId: String?
    ): MutableLiveData<Resource<OrderingMenu>> {
        val liveData: MutableLiveData<Resource<OrderingMenu>> =
            MutableLiveData()
        // The builder is kept in a variable because its sessionId is needed again for the callback
        // after the API is created.
        val apiBindery = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            BranchPickupMenuRequestLogger(LogBundleBuilder)
        ).setBaseUrl("https://api-order.example")
        val call =
            apiBindery.createApi().run {
                // A known branchId loads that branch's menu; without one, the pickup menu is
                // requested by storeId.
                if (branchId != null) {
                    this.getBranchMenu(branchId = branchId)
                } else getPickupBranchMenu(storeId = storeId)
            }
        // Set before enqueue, so loading is the first value observers see.
        liveData.setValue(Resource.loading())
        call.enqueue(
            BranchPickupMenuCallback(
                liveData,
                apiBindery.sessionId,
                ApiLogger()
            )
        )
        return liveData
    }

    /**
     * Returns nothing; the outcome reaches onRetrofitEnqueueCallback, with each report tagged
     * "getStorePromotions".
     */
    fun fetchStorePromotions(
        onRetrofitEnqueueCallback: ApiErrorHandler,
        storeId: String?
    ) {
        ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            StorePromotionsRequestLogger(LogBundleBuilder)
        ).setBaseUrl("https://api-order.example")
            .setCustomDeserializers(OrderPromotionDeserializer())
            .createApi()
            .getStorePromotions(storeId)
            .enqueue(StorePromotionsCallback(onRetrofitEnqueueCallback))
    }

    /**
     * Request hook for fetchStorePromotions; it forwards each request and its id to
     * LogBundleBuilder.
     */
    private class StorePromotionsRequestLogger(private val receiver: LogBundleBuilder)
        : Function2<Request, String, Unit> {
        override fun invoke(request: Request, requestId: String) {
            receiver.logRequestDetailsAndHeaders(request, requestId)
        }
    }

    private class BranchPickupMenuRequestLogger(private val receiver: LogBundleBuilder)
        : Function2<Request, String, Unit> {
        override fun invoke(request: Request, requestId: String) {
            receiver.logRequestDetailsAndHeaders(request, requestId)
        }
    }

    /**
     * Forwards outcomes to the caller's handler instead of a LiveData, so the handler decides how
     * to show them.
     */
    private class StorePromotionsCallback(private val onRetrofitEnqueueCallback: ApiErrorHandler)
        : Callback<List<OrderPromotion>> {
        override fun onFailure(call: Call<List<OrderPromotion>>, t: Throwable) {
            Log.d(TAG, "getStorePromotions onFailure: ${t.message}")
            onRetrofitEnqueueCallback.onApiFailure("getStorePromotions", t)
        }

        override fun onResponse(
            call: Call<List<OrderPromotion>>,
            response: Response<List<OrderPromotion>>
        ) {
            // onApiResponse is called only when isSuccessful holds and body() is non-null. Every other
            // response goes to onApiError, and every onFailure to onApiFailure.
            if (response.isSuccessful && response.body() != null) {
                Log.d(TAG, "getStorePromotions onSuccess")
                onRetrofitEnqueueCallback.onApiResponse(
                    "getStorePromotions",
                    response.code(),
                    response.body()
                )
            } else {
                Log.d(TAG, "getStorePromotions onResponse")
                // Example: a 200 with a list goes to onApiResponse above, but a 200 with a null
                // body lands here with code 200 and a null body.
                onRetrofitEnqueueCallback.onApiError(
                    "getStorePromotions",
                    response.code(),
                    response.body(),
                    response.errorBody()
                )
            }
        }
    }

    /**
     * Extends BaseRetrofitCallback, handing it the builder's sessionId and a new ApiLogger, and
     * overrides onRequestSuccess and onRequestFailure rather than Retrofit's own methods.
     */
    private class BranchPickupMenuCallback(
        private val liveData: MutableLiveData<Resource<OrderingMenu>>,
        requestId: String,
        networkLogger: ApiLogger
    ) : BaseRetrofitCallback<OrderingMenu>(requestId, networkLogger) {

        override fun onRequestSuccess(
            call: Call<OrderingMenu>,
            response: Response<OrderingMenu>
        ) {
            Log.d(TAG, "getBranchPickupMenu onResponse")
            // The else branch turns any non-2xx response that reaches this method into an
            // HttpErrorResult.
            if (response.isSuccessful) {
                val menu = response.body()
                // Categories are sorted before the value is published, so observers only receive
                // the sorted menu; menu may be null at this point.
                BasketHelper.sortCategories(menu)
                liveData.setValue(Resource.success(menu))
            } else {
                liveData.setValue(
                    Resource.error(
                        HttpErrorResult(
                            responseCode = response.code(),
                            errorBody = response.errorBody()
                        )
                    )
                )
            }
        }

        override fun onRequestFailure(call: Call<OrderingMenu>, t: Throwable) {
            Log.d(TAG, "getBranchPickupMenu onFailure")
            liveData.setValue(Resource.error(ThrowableResult(t)))
        }
    }

    private class OrderTypeInfoCallback(
        private val liveData: MutableLiveData<Resource<OrderSelectionState>>
    ) : Callback<OrderSelectionState> {

        /**
         * The message is logged before the throwable is wrapped, so the failure shows in debug
         * logs even when no observer is attached.
         */
        override fun onFailure(call: Call<OrderSelectionState>, throwable: Throwable) {
            Log.d("getOrderTypInfo", "onFailure: ${throwable.message}")
            liveData.setValue(Resource.error(ThrowableResult(throwable)))
        }

        override fun onResponse(
            call: Call<OrderSelectionState>,
            response: Response<OrderSelectionState>
        ) {
            // A response that passes isSuccessful but has a null body() is reported as an HttpErrorResult,
            // which carries that response's own code() and errorBody().
            if (response.isSuccessful && response.body() != null) {
                liveData.setValue(Resource.success(response.body()))
            } else {
                liveData.setValue(
                    Resource.error(
                        HttpErrorResult(
                            responseCode = response.code(),
                            errorBody = response.errorBody()
                        )
                    )
                )
            }
        }
    }

    /**
     * Request hook for getOrderTypeInfo, like the other RequestLogger classes: it passes the
     * request and its id straight to LogBundleBuilder.
     */
    private class OrderTypeInfoRequestLogger(private val receiver: LogBundleBuilder)
        : Function2<Request, String, Unit> {
        override fun invoke(request: Request, requestId: String) {
            receiver.logRequestDetailsAndHeaders(request, requestId)
        }
    }
}
