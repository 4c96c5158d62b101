package app.delivery2

import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2
import app.api.ApiBuilder
import app.payment2.AddCardResponse
import app.payments.SDKTokenResponse
import analytics.LogBundleBuilder
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.util2.getToken
import data.resource.Resource
import eo.b_2
import eo.d_2
import eo.v_2
import network.LiveDataCallback
import payment.PaymentCardsDetails
import payment.registration.PaymentCardRegistrationResponse
import tech.renlerex.shopx.KoinzApplication
import wd.e_2
import wd.m_2
import zl.e0_2

/**
 * Each method builds its own ApiBuilder with the same version string, 239, logger and base URL.
 * Changing any of these means editing every method, or the endpoints will disagree.
 */
class OrderApi {


    fun createOrder(map: Map<String, Any>, callBack: (Resource<AddCardResponse>) -> Unit) {
        val jsonData = e_2().z(map).r()
        val call: b_2<AddCardResponse>
        // getToken runs on every call, so each request uses the token current at that moment. A
        // token saved after this object was created still reaches the next request.
        val orderApi = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.getInstance()),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi()
        call = orderApi.addOnlineCard(jsonData)
        // Loading is passed to callBack before E0 is invoked, so a caller always sees loading
        // before any success or error.
        callBack(Resource.loading())
        call.E0(object : d_2<AddCardResponse> {
            override fun onFailure(call: b_2<AddCardResponse>, throwable: Throwable) {
                callBack(Resource.error(ThrowableResult(throwable)))
            }

            override fun onResponse(
                call: b_2<AddCardResponse>,
                response: v_2<AddCardResponse>
            ) {
                val resource = if (response.e())
                    Resource.success(response.a())
                else Resource.error(HttpErrorResult(response.b(), response.d()))
                callBack(resource)
            }
        })
    }

    fun deletePaymentCard(cardId: String): LiveData<Resource<e0_2?>> {
        val result = f0_2<Resource<e0_2?>>()

        val call: b_2<e0_2?> = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.getInstance()),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi().deleteAmazonCard(cardId)

        // Loading is set before E0 is invoked, so it is the first value observers can get from
        // this result.
        result.p(Resource.loading())
        // ::javaClass.name evaluates to the fixed string "javaClass", and ::deletePaymentCard.name
        // evaluates to "deletePaymentCard". These two constants are the string arguments
        // LiveDataCallback receives, whatever class the call runs in.
        call.E0(
            LiveDataCallback(
                result,
                ::javaClass.name,
                ::deletePaymentCard.name
            )
        )

        return result
    }

    fun fetchPaymentCards(): LiveData<Resource<PaymentCardsDetails?>> {
        val result = f0_2<Resource<PaymentCardsDetails?>>()

        val call: b_2<PaymentCardsDetails> = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.getInstance()),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi().onlineCards

        call.E0(object : d_2<PaymentCardsDetails> {
            override fun onFailure(call: b_2<PaymentCardsDetails>, throwable: Throwable) {
                result.p(
                    Resource.error(
                        ThrowableResult(throwable)
                    )
                )
            }

            override fun onResponse(
                call: b_2<PaymentCardsDetails>,
                response: v_2<PaymentCardsDetails>
            ) {
                if (response.e()) {
                    // A successful response with no body is emitted as Resource.success(null), not
                    // as an error. Observers must therefore accept a null payload on success. Both
                    // branches post the same value, response.a().
                    if (response.a() == null)
                        result.p(Resource.success(null))
                    else
                        result.p(Resource.success(response.a()))
                } else {
                    val error = HttpErrorResult(response.b(), response.d())
                    result.p(Resource.error(error))
                }
            }
        })

        return result
    }

    fun getStore(storeID: String): LiveData<Resource<PaymentCardsDetails?>> {
        val result = f0_2<Resource<PaymentCardsDetails?>>()
        val store: b_2<PaymentCardsDetails> = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.getInstance()),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi().getOnlineCardsByStore(storeID)
        // Loading is set before E0 is invoked, ahead of any outcome posted by the listener below.
        result.p(Resource.loading())
        store.E0(object : d_2<PaymentCardsDetails> {
            override fun onFailure(call: b_2<PaymentCardsDetails>, throwable: Throwable) {
                result.p(
                    Resource.error(
                        ThrowableResult(throwable)
                    )
                )
            }

            override fun onResponse(
                call: b_2<PaymentCardsDetails>,
                response: v_2<PaymentCardsDetails>
            ) {
                if (response.e()) {
                    if (response.a() == null)
                        // As in fetchPaymentCards, an empty successful body becomes success(null)
                        // rather than an error.
                        result.p(Resource.success(null))
                    else
                        result.p(Resource.success(response.a()))
                } else {
                    val error = HttpErrorResult(response.b(), response.d())
                    result.p(Resource.error(error))
                }
            }
        })
        return result
    }

    fun fetchActiveCart(
        callBack: (Resource<PaymentCardRegistrationResponse>) -> Unit
    ) {
        val call: b_2<PaymentCardRegistrationResponse>
        val orderApi = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.getInstance()),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi()
        call = orderApi.getCardRegistrationData()
        // Loading is passed to callBack before E0 is invoked, so it always precedes the outcome.
        callBack(Resource.loading())
        call.E0(object : d_2<PaymentCardRegistrationResponse> {
            override fun onFailure(call: b_2<PaymentCardRegistrationResponse>, throwable: Throwable) {
                callBack(Resource.error(ThrowableResult(throwable)))
            }

            override fun onResponse(
                call: b_2<PaymentCardRegistrationResponse>,
                response: v_2<PaymentCardRegistrationResponse>
            ) {
                val resource = if (response.e())
                    Resource.success(response.a())
                else Resource.error(HttpErrorResult(response.b(), response.d()))
                callBack(resource)
            }
        })
    }

    fun submitDeviceInfo(
        deviceId: String,
        token: String?,
        callBack: (Resource<SDKTokenResponse>) -> Unit
    ) {
        val call: b_2<SDKTokenResponse>
        val orderApi = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.getInstance()),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi()
        call = orderApi.getAmazonSdkToken(deviceId, token)
        // Loading is passed to callBack before E0 is invoked. A null token is forwarded unchanged
        // to getAmazonSdkToken.
        callBack(Resource.loading())
        call.E0(object : d_2<SDKTokenResponse> {
            override fun onFailure(call: b_2<SDKTokenResponse>, throwable: Throwable) {
                callBack(Resource.error(ThrowableResult(throwable)))
            }

            override fun onResponse(
                call: b_2<SDKTokenResponse>,
                response: v_2<SDKTokenResponse>
            ) {
                val resource = if (response.e())
                    Resource.success(response.a())
                else Resource.error(HttpErrorResult(response.b(), response.d()))
                callBack(resource)
            }
        })
    }

    fun getOrder(orderId: String): f0_2<Resource<m_2?>> {
        val result = f0_2<Resource<m_2?>>()

        val orderCall: b_2<m_2?> = ApiBuilder(
            "10.11.3",
            239,
            getToken(KoinzApplication.getInstance()),
            LogBundleBuilder::logRequestDetailsAndHeaders
        ).setBaseUrl("https://api-order.example")
            .createApi().rejectOrderForPayment(orderId)

        // Loading is set before E0 is invoked, so observers get it before any success or error.
        result.p(Resource.loading())
        orderCall.E0(object : d_2<m_2?> {
            override fun onFailure(call: b_2<m_2?>, throwable: Throwable) {
                result.p(
                    Resource.error(
                        ThrowableResult(throwable)
                    )
                )
            }

            override fun onResponse(
                call: b_2<m_2?>,
                response: v_2<m_2?>
            ) {
                if (response.e()) {
                    if (response.a() == null)
                        // As in fetchPaymentCards, an empty successful body becomes success(null),
                        // so observers of m_2 must allow null on success.
                        result.p(Resource.success(null))
                    else
                        result.p(Resource.success(response.a()))
                } else {
                    val error = HttpErrorResult(response.b(), response.d())
                    result.p(Resource.error(error))
                }
            }
        })

        return result
    }


}
