/*
 * Fetches gift inbox data over the network and exposes each result as a Resource inside a
 * LiveData, plus one call that marks messages seen without returning anything. Each public method
 * builds its own ApiBuilder with the app token and a request logger, creates the API, enqueues one
 * call and returns at once. A private Callback class then turns the outcome into Resource.success,
 * or into Resource.error: a ThrowableResult for a transport failure and an HttpErrorResult for an
 * HTTP error. The only shared state is the lazily created singleton and, for markMessagesSeen, the
 * unseen-message count in shared preferences.
 */
package app.delivery2

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import deserializers.OrderItemDeserializer
import deserializers.StoreDeserializer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import gift.GiftRedemptionCode
import gift.GiftRequest
import app.analytics.Logout
import okhttp3.Request
import app.request.GiftInboxConversationMessagesSeenRequest
import data.resource.Resource
import app.result.HttpErrorResult
import app.result.ThrowableResult
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.data.models.ChatSummary
import tech.renlerex.shopx.data.models.ThreadMessage
import app.util2.getToken
import okhttp3.ResponseBody

class GiftRepository private constructor() {
    companion object {
        /**
         * Log tag used by GiftCodeCallback, which reaches it through the companion.
         */
        private val TAG = GiftRepository::class.simpleName
        @Volatile
        private var instance: GiftRepository? = null

        /**
         * Double-checked locking: the fast path returns the cached instance without locking, and
         * the second read inside synchronized stops two threads that both saw null from each
         * building a repository. Every path ends with a non-null value.
         */
        fun getOrCreateInstance(): GiftRepository? {
            var localInstance = instance
            if (localInstance == null) {
                synchronized(this) {
                    localInstance = instance
                    if (localInstance == null) {
                        localInstance =
                            GiftRepository().also { instance = it }
                    }
                }
            }
            return localInstance
        }
    }

    /**
     * Returns a new LiveData on each call with no initial value, so observers get nothing until
     * StoreListCallback publishes success or error. storeId is passed to getStoreGiftMessages as
     * it is, null included.
     */
    fun getStores(storeId: String?): MutableLiveData<Resource<ArrayList<ThreadMessage>>> {
        val liveData: MutableLiveData<Resource<ArrayList<ThreadMessage>>> =
            MutableLiveData()
        ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            StoreListRequestLogger(LogBundleBuilder)
        ).setCustomDeserializers(OrderItemDeserializer())
            .createApi()
            .getStoreGiftMessages(storeId)
            .enqueue(StoreListCallback(liveData))
        return liveData
    }

    /**
     * Same pattern as getStores, but for getGiftMessages, with both StoreDeserializer and
     * OrderItemDeserializer registered and a callback that accepts any 2xx code.
     */
    fun getOrders(): MutableLiveData<Resource<List<ChatSummary>>> {
        val liveData: MutableLiveData<Resource<List<ChatSummary>>> =
            MutableLiveData()
        ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            OrderListRequestLogger(LogBundleBuilder)
        ).setCustomDeserializers(StoreDeserializer(), OrderItemDeserializer())
            .createApi()
            .getGiftMessages()
            .enqueue(OrderListCallback(liveData))
        return liveData
    }

    /**
     * Declared as read-only LiveData, so callers can only observe it.
     */
    fun getGiftCode(giftId: String?): LiveData<Resource<GiftRedemptionCode>> {
        val liveData: MutableLiveData<Resource<GiftRedemptionCode>> = MutableLiveData()
        val call = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            GiftCodeRequestLogger(LogBundleBuilder)
        ).createApi()
            .generateRedeemCode(
                GiftRequest(giftId = giftId)
            )
        // Loading is set synchronously before enqueue, so an observer attached right after this
        // returns sees loading first; the callback's value replaces it later.
        liveData.setValue(Resource.loading())
        call.enqueue(GiftCodeCallback(liveData))
        return liveData
    }

    fun markMessagesSeen(
        request: GiftInboxConversationMessagesSeenRequest,
        context: Context?
    ) {
        // A null context returns early, so no request is sent and the unseen counter stays as it
        // is; a non-null context is held by the callback until the call completes.
        context ?: return
        ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            MessagesSeenRequestLogger(LogBundleBuilder)
        ).createApi()
            .markGiftMessagesAsSeen(request = request)
            .enqueue(MessagesSeenCallback(context, request))
    }

    private class StoreListCallback(val liveData: MutableLiveData<Resource<ArrayList<ThreadMessage>>>) :
        Callback<ArrayList<ThreadMessage>> {

        override fun onFailure(call: Call<ArrayList<ThreadMessage>>, t: Throwable) {
            liveData.setValue(Resource.error(ThrowableResult(t)))
        }

        override fun onResponse(
            call: Call<ArrayList<ThreadMessage>>,
            response: Response<ArrayList<ThreadMessage>>
        ) {
            // This callback treats only a code() of exactly 200 as success; any other value becomes
            // an HttpErrorResult carrying that code and errorBody() as the body.
            if (response.code() == 200) {
                // body() can be null even with a 200, for example for an empty response, and is
                // then published as success(null); a 201 takes the error branch here.
                liveData.setValue(Resource.success(response.body()))
            } else liveData.setValue(
                Resource.error(
                    HttpErrorResult(
                        responseCode = response.code(),
                        errorBody = response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Passed to ApiBuilder as the request hook; it forwards each request and its id unchanged to
     * LogBundleBuilder, as the other RequestLogger classes here do.
     */
    private class StoreListRequestLogger(private val receiver: LogBundleBuilder) :
        Function2<Request, String, Unit> {
        override fun invoke(request: Request, requestId: String) {
            receiver.logRequestDetailsAndHeaders(request, requestId)
        }
    }

    private class OrderListCallback(val liveData: MutableLiveData<Resource<List<ChatSummary>>>) :
        Callback<List<ChatSummary>> {
        override fun onFailure(call: Call<List<ChatSummary>>, t: Throwable) {
            liveData.setValue(Resource.error(ThrowableResult(t)))
        }

        override fun onResponse(
            call: Call<List<ChatSummary>>,
            response: Response<List<ChatSummary>>
        ) {
            // Unlike StoreListCallback, this accepts any 2xx code, so a 204 with no body becomes
            // success(null).
            if (response.isSuccessful) {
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

    private class GiftCodeRequestLogger(private val receiver: LogBundleBuilder)
        : Function2<Request, String, Unit> {
        override fun invoke(request: Request, requestId: String) {
            this.receiver.logRequestDetailsAndHeaders(request, requestId)
        }
    }

    private class OrderListRequestLogger(private val receiver: LogBundleBuilder) :
        Function2<Request, String, Unit> {
        override fun invoke(request: Request, requestId: String) {
            receiver.logRequestDetailsAndHeaders(request, requestId)
        }
    }

    private class MessagesSeenRequestLogger(private val receiver: LogBundleBuilder)
        : Function2<Request, String, Unit> {
        override fun invoke(request: Request, requestId: String) {
            this.receiver.logRequestDetailsAndHeaders(request, requestId)
        }
    }

    private class GiftCodeCallback(private val liveData: MutableLiveData<Resource<GiftRedemptionCode>>)
        : Callback<GiftRedemptionCode> {

        override fun onFailure(call: Call<GiftRedemptionCode>, t: Throwable) {
            Log.d(TAG, "getGiftCode onFailure")
            liveData.setValue(Resource.error(ThrowableResult(t)))
        }

        override fun onResponse(
            call: Call<GiftRedemptionCode>,
            response: Response<GiftRedemptionCode>
        ) {
            Log.d(TAG, "getGiftCode onResponse")
            if (response.isSuccessful) {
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
     * Keeps the locally stored unseen-message count in step after a mark-as-seen call.
     */
    private class MessagesSeenCallback(
        private val context: Context,
        private val request: GiftInboxConversationMessagesSeenRequest
    ) : Callback<ResponseBody> {

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            // The two checks are independent rather than if/else: the counter update depends on
            // isSuccessful, and logout depends only on code() being 401.
            if (response.isSuccessful) {
                // The count lives in the "shared" preferences file under
                // number_unseen_messages_gift_inbox; a missing key reads as 0.
                val sharedPref =
                    context.getSharedPreferences("shared", Context.MODE_PRIVATE)
                var numberUnseen =
                    sharedPref.getInt("number_unseen_messages_gift_inbox", 0)
                val edit = sharedPref.edit()
                // Subtracts the number of ids just marked and clamps at zero: 7 stored and 2 ids
                // gives 5, while 3 stored and 5 ids gives max(-2, 0) = 0.
                numberUnseen = maxOf(a = (numberUnseen - request.messagesIds.size), b = 0)
                edit.putInt("number_unseen_messages_gift_inbox", numberUnseen)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read that follows sees the new count.
                edit.apply()
            }
            if (response.code() == 401) {
                // Reached on any 401, with the counter left unchanged.
                Logout.logout(context)
            }
        }

        /**
         * A transport failure changes neither the counter nor the login state.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // do nothing
        }
    }
}
