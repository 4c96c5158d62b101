/*
 * Wraps a set of order and payment backend calls, each issued as one asynchronous Retrofit request
 * and reported as a Resource. Every method builds a new API client through ApiBuilder, reading the
 * token from the application context at the moment of the call, so a token change applies to the
 * next request without any reset. Results arrive in one of two ways: some methods call a callback
 * with loading first and then one final value, while others return LiveData that the Retrofit
 * callback later fills. In every method, a 2xx reply becomes success, any other status becomes an
 * HttpErrorResult, and a transport failure becomes a ThrowableResult.
 */
package app.delivery2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiBuilder
import app.payment2.AddCardResponse
import app.payments.SDKTokenResponse
import analytics.LogBundleBuilder
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.util2.getToken
import data.resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import network.LiveDataCallback
import payment.PaymentCardsDetails
import payment.registration.PaymentCardRegistrationResponse
import tech.renlerex.shopx.KoinzApplication
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody

/**
 * Instances hold no fields, so any instance behaves the same and nothing carries over from one
 * request to the next.
 */
class OrderApi {


    /**
     * The callback always receives loading synchronously, before this method returns, and later
     * exactly one success or error from the Retrofit callback.
     */
    fun createOrder(map: Map<String, Any?>, callBack: (Resource<AddCardResponse>) -> Unit) {
        // Under Gson's default settings, map entries whose value is null are left out of the tree,
        // so mapOf("a" to 1, "b" to null) is sent as {"a":1}.
        val jsonData = Gson().toJsonTree(map).asJsonObject
        val call: Call<AddCardResponse>
        val orderApi = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi()
        // The client and call are built before loading is reported, so an exception thrown while
        // building them reaches the caller and the callback receives nothing.
        call = orderApi.addOnlineCard(jsonData)
        callBack(Resource.loading())
        call.enqueue(object : Callback<AddCardResponse> {
            override fun onFailure(call: Call<AddCardResponse>, throwable: Throwable) {
                callBack(Resource.error(ThrowableResult(throwable)))
            }

            override fun onResponse(
                call: Call<AddCardResponse>,
                response: Response<AddCardResponse>
            ) {
                // A 2xx reply with an empty body, such as 204, gives success with null data, so
                // callers must not assume a non-null payload.
                val resource: Resource<AddCardResponse> = if (response.isSuccessful)
                    Resource.success(response.body())
                else Resource.error(HttpErrorResult(response.code(), response.errorBody()))
                callBack(resource)
            }
        })
    }

    /**
     * Returns at once with loading already set; LiveDataCallback writes the outcome into the same
     * object later. setValue must run on the main thread, so this method must be called there too.
     */
    fun deletePaymentCard(cardId: String): LiveData<Resource<ResponseBody?>> {
        val result = MutableLiveData<Resource<ResponseBody?>>()

        val call: Call<ResponseBody?> = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi().deleteAmazonCard(cardId)

        result.setValue(Resource.loading())
        call.enqueue(
            LiveDataCallback(
                result,
                ::javaClass.name,
                ::deletePaymentCard.name
            )
        )

        return result
    }

    /**
     * The returned LiveData has no value until the reply or the failure arrives, so a new observer
     * sees nothing before then.
     */
    fun fetchPaymentCards(): LiveData<Resource<PaymentCardsDetails?>> {
        val result = MutableLiveData<Resource<PaymentCardsDetails?>>()

        val call: Call<PaymentCardsDetails> = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi().getOnlineCards()

        // Retrofit sends I/O errors, timeouts, cancellation and body conversion failures here
        // rather than to onResponse.
        call.enqueue(object : Callback<PaymentCardsDetails> {
            override fun onFailure(call: Call<PaymentCardsDetails>, throwable: Throwable) {
                result.setValue(
                    Resource.error(
                        ThrowableResult(throwable)
                    )
                )
            }

            override fun onResponse(
                call: Call<PaymentCardsDetails>,
                response: Response<PaymentCardsDetails>
            ) {
                if (response.isSuccessful) {
                    // A successful response with no body is emitted as Resource.success(null), not
                    // as an error. Observers must therefore accept a null payload on success. Both
                    // branches post the same value, response.body().
                    if (response.body() == null)
                        result.setValue(Resource.success(null))
                    else
                        result.setValue(Resource.success(response.body()))
                } else {
                    // The error body is an OkHttp ResponseBody, which can be read only once, so
                    // whoever reads it through HttpErrorResult consumes it.
                    val error = HttpErrorResult(response.code(), response.errorBody())
                    result.setValue(Resource.error(error))
                }
            }
        })

        return result
    }

    /**
     * Follows the same success, empty-body and error mapping as fetchPaymentCards, with the
     * request keyed by storeID. The first value observers see is loading.
     */
    fun getStore(storeID: String): LiveData<Resource<PaymentCardsDetails?>> {
        val result = MutableLiveData<Resource<PaymentCardsDetails?>>()
        val store: Call<PaymentCardsDetails> = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi().getStoreOnlineCards(storeID)
        result.setValue(Resource.loading())
        store.enqueue(object : Callback<PaymentCardsDetails> {
            override fun onFailure(call: Call<PaymentCardsDetails>, throwable: Throwable) {
                result.setValue(
                    Resource.error(
                        ThrowableResult(throwable)
                    )
                )
            }

            override fun onResponse(
                call: Call<PaymentCardsDetails>,
                response: Response<PaymentCardsDetails>
            ) {
                if (response.isSuccessful) {
                    // For example, a 200 reply with no body posts success(null), and a 200 reply
                    // with a card list posts success with that list.
                    if (response.body() == null)
                        result.setValue(Resource.success(null))
                    else
                        result.setValue(Resource.success(response.body()))
                } else {
                    val error = HttpErrorResult(response.code(), response.errorBody())
                    result.setValue(Resource.error(error))
                }
            }
        })
        return result
    }

    /**
     * Uses the same callback contract as createOrder: loading is sent synchronously, then one
     * success or error arrives when the request completes.
     */
    fun fetchActiveCart(
        callBack: (Resource<PaymentCardRegistrationResponse>) -> Unit
    ) {
        val call: Call<PaymentCardRegistrationResponse>
        val orderApi = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi()
        call = orderApi.getCardRegistrationData()
        callBack(Resource.loading())
        call.enqueue(object : Callback<PaymentCardRegistrationResponse> {
            override fun onFailure(call: Call<PaymentCardRegistrationResponse>, throwable: Throwable) {
                callBack(Resource.error(ThrowableResult(throwable)))
            }

            override fun onResponse(
                call: Call<PaymentCardRegistrationResponse>,
                response: Response<PaymentCardRegistrationResponse>
            ) {
                val resource: Resource<PaymentCardRegistrationResponse> = if (response.isSuccessful)
                    Resource.success(response.body())
                else Resource.error(HttpErrorResult(response.code(), response.errorBody()))
                callBack(resource)
            }
        })
    }

    /**
     * The token parameter is forwarded with deviceId as request data. It is separate from the
     * token that getToken supplies to ApiBuilder for the client itself.
     */
    fun submitDeviceInfo(
        deviceId: String,
        token: String?,
        callBack: (Resource<SDKTokenResponse>) -> Unit
    ) {
        val call: Call<SDKTokenResponse>
        val orderApi = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi()
        // A null token is passed through unchanged; how it appears on the wire depends on the API
        // interface declaration.
        call = orderApi.getAmazonSdkToken(deviceId, token)
        callBack(Resource.loading())
        call.enqueue(object : Callback<SDKTokenResponse> {
            override fun onFailure(call: Call<SDKTokenResponse>, throwable: Throwable) {
                callBack(Resource.error(ThrowableResult(throwable)))
            }

            override fun onResponse(
                call: Call<SDKTokenResponse>,
                response: Response<SDKTokenResponse>
            ) {
                val resource: Resource<SDKTokenResponse> = if (response.isSuccessful)
                    Resource.success(response.body())
                else Resource.error(HttpErrorResult(response.code(), response.errorBody()))
                callBack(resource)
            }
        })
    }

    /**
     * Returns the same MutableLiveData that the Retrofit callback writes to, so a value a caller
     * sets can be overwritten when the reply arrives.
     */
    fun getOrder(orderId: String): MutableLiveData<Resource<JsonObject?>> {
        val result = MutableLiveData<Resource<JsonObject?>>()

        val orderCall: Call<JsonObject?> = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi().rejectOrderForPayment(orderId)

        // LiveData keeps only its latest value, so an observer that attaches after the reply sees
        // only the final success or error, never loading.
        result.setValue(Resource.loading())
        orderCall.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, throwable: Throwable) {
                result.setValue(
                    Resource.error(
                        ThrowableResult(throwable)
                    )
                )
            }

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() == null)
                        // As in fetchPaymentCards, an empty successful body becomes success(null),
                        // so observers of JsonObject must allow null on success.
                        result.setValue(Resource.success(null))
                    else
                        result.setValue(Resource.success(response.body()))
                } else {
                    // For example, a 404 posts error(HttpErrorResult(404, body)), and observers
                    // tell it apart from a transport failure by its result type.
                    val error = HttpErrorResult(response.code(), response.errorBody())
                    result.setValue(Resource.error(error))
                }
            }
        })

        return result
    }


}
