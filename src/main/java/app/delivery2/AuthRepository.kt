package app.delivery2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.LogBundleBuilder
import app.api.ApiBuilder
import app.customer.api.CustomerApi
import app.dto.ChatThread
import app.dto.CustomerLoginResponse
import app.dto.OtpResponse
import app.dto.VerificationCodeOldResponse
import app.dto.VerificationCodeResponse
import app.request.CustomerSignupRequest
import app.request.VerifyOtpRequest
import app.result.HttpErrorResult
import app.result.ThrowableResult
import app.util2.getToken
import com.google.gson.JsonObject
import data.resource.Resource
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.KoinzApplication

/**
 * Log-in, sign-up and phone verification calls against the customer API. Each call returns a new
 * LiveData that holds Resource.loading() first and is then replaced by the success or error result.
 *
 * The class is reached both through getInstance() and through the companion (AuthRepository.x):
 * the companion forwards to the single instance. The companion's requestOtp takes the country code
 * first, the instance's takes the phone number first.
 */
class AuthRepository private constructor() {

    companion object {
        private val TAG = AuthRepository::class.simpleName
        private const val APP_VERSION = "10.11.3"
        private const val APP_VERSION_CODE = 239
        private const val GOOGLE_OAUTH_BASE_URL = "https://www.googleapis.com/"

        @Volatile
        private var instance: AuthRepository? = null

        @JvmStatic
        fun getInstance(): AuthRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AuthRepository()
                    }
                }
            }
            return instance!!
        }

        fun verifyOtp(countryCode: String?, phoneNumber: String?, otp: String?): LiveData<Resource<VerificationCodeResponse>> =
            getInstance().verifyOtp(countryCode, phoneNumber, otp)

        fun requestOtp(countryCode: String?, phoneNumber: String?): LiveData<Resource<ResponseBody>> =
            getInstance().requestOtp(phoneNumber, countryCode)

        fun confirmOtpAndLogin(countryCode: String?, phoneNumber: String?, otp: String?): LiveData<Resource<VerificationCodeOldResponse>> =
            getInstance().confirmOtpAndLogin(countryCode, phoneNumber, otp)

        fun sendVerificationCode(countryCode: String?, phoneNumber: String?, channel: String): LiveData<Resource<OtpResponse>> =
            getInstance().sendVerificationCode(countryCode, phoneNumber, channel)

        fun signUp(customerSignupRequest: CustomerSignupRequest): LiveData<Resource<CustomerLoginResponse>> =
            getInstance().signUp(customerSignupRequest)
    }

    private fun api(baseUrl: String? = null): CustomerApi {
        val builder = ApiBuilder(
            APP_VERSION,
            APP_VERSION_CODE,
            getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders
        )
        if (baseUrl != null) builder.setBaseUrl(baseUrl)
        return builder.createApi()
    }

    private fun phoneBody(phoneNumber: String?, countryCode: String?): JsonObject = JsonObject().apply {
        addProperty("phone_number", phoneNumber)
        addProperty("country_code", countryCode)
    }

    /** Sets loading, enqueues the call and posts its body (or the error) to the returned LiveData. */
    private fun <T> enqueue(name: String, call: Call<T>): MutableLiveData<Resource<T>> {
        val liveData = MutableLiveData<Resource<T>>()
        liveData.setValue(Resource.loading())
        call.enqueue(ResourceCallback(name, liveData) { it })
        return liveData
    }

    private class ResourceCallback<T, R>(
        private val name: String,
        private val liveData: MutableLiveData<Resource<R>>,
        private val map: (T?) -> R?
    ) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            Log.d(TAG, "$name onResponse ${response.code()}")
            if (response.isSuccessful) {
                liveData.setValue(Resource.success(map(response.body())))
            } else {
                liveData.setValue(
                    Resource.error(
                        HttpErrorResult(response.code(), response.errorBody())
                    )
                )
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Log.d(TAG, "$name onFailure: ${t.message}")
            liveData.setValue(Resource.error(ThrowableResult(t)))
        }
    }

    /** Checks whether the phone number has an account, and which kind. */
    fun sendOtp(phoneNumber: String?, countryCode: String?): LiveData<Resource<ChatThread>> =
        enqueue("getCustomerAccountType", api().getCustomerAccountType(phoneBody(phoneNumber, countryCode)))

    /** Asks for a verification code by SMS on the legacy endpoint (no channel choice). */
    fun requestOtp(phoneNumber: String?, countryCode: String?): LiveData<Resource<ResponseBody>> =
        enqueue(
            "generatePhoneVerificationCode",
            api().generatePhoneVerificationCode(APP_VERSION, "android", phoneBody(phoneNumber, countryCode))
        )

    /** Sends a verification code through the given channel ("sms" or "whatsapp"). */
    fun sendVerificationCode(countryCode: String?, phoneNumber: String?, channel: String): LiveData<Resource<OtpResponse>> =
        enqueue("sendOtp", api().requestOtp(phoneBody(phoneNumber, countryCode).apply {
            addProperty("channel", channel)
        }))

    /** Checks the code; the answer holds a login token for a known number, else a sign-up token. */
    fun verifyOtp(countryCode: String?, phoneNumber: String?, otp: String?): LiveData<Resource<VerificationCodeResponse>> =
        enqueue("authByOtp", api().authByOtp(VerifyOtpRequest(countryCode, phoneNumber, otp)))

    /** Legacy check of the code: the answer only says whether it was right. */
    fun confirmOtpAndLogin(countryCode: String?, phoneNumber: String?, otp: String?): LiveData<Resource<VerificationCodeOldResponse>> =
        enqueue(
            "verifyPhoneVerificationCode",
            api().verifyPhoneVerificationCode(countryCode.orEmpty(), phoneNumber.orEmpty(), otp.orEmpty())
        )

    fun signUp(customerSignupRequest: CustomerSignupRequest): LiveData<Resource<CustomerLoginResponse>> =
        enqueue("signUpCustomer", api().signUpCustomer(APP_VERSION, customerSignupRequest))

    fun loginWithPhone(phoneNumber: String?, password: String?, countryCode: String?): LiveData<Resource<CustomerLoginResponse>> =
        enqueue("loginCustomer", api().loginCustomer(phoneBody(phoneNumber, countryCode).apply {
            addProperty("password", password)
        }))

    /** Logs in with a Google access token (and the id token that came with it). */
    fun loginWithGoogle(accessToken: String?, idToken: String?): LiveData<Resource<CustomerLoginResponse>> =
        enqueue("loginWithGoogle", api().loginWithGoogle(JsonObject().apply {
            addProperty("access_token", accessToken)
            addProperty("id_token", idToken)
        }))

    /** Trades a Google server auth code for an access token; the result holds the token alone. */
    fun fetchGoogleAccessToken(authCode: String?, serverClientId: String): LiveData<Resource<String>> {
        val liveData = MutableLiveData<Resource<String>>()
        liveData.setValue(Resource.loading())
        api(GOOGLE_OAUTH_BASE_URL)
            .requestOAuthToken(authCode.orEmpty(), serverClientId, "", "authorization_code", "")
            .enqueue(ResourceCallback<JsonObject, String>("requestOAuthToken", liveData) { body ->
                body?.get("access_token")?.takeUnless { it.isJsonNull }?.asString
            })
        return liveData
    }

    /** Sends a verification code to the phone so the password can be changed. */
    fun requestVerificationCode(phoneNumber: String?): LiveData<Resource<Void>> {
        val liveData = MutableLiveData<Resource<Void>>()
        liveData.setValue(Resource.loading())
        api().generatePhoneVerificationCode(APP_VERSION, "android", JsonObject().apply {
            addProperty("phone_number", phoneNumber)
        }).enqueue(ResourceCallback<ResponseBody, Void>("requestVerificationCode", liveData) { null })
        return liveData
    }

    /** Asks the server to start a password reset for the account with this phone number. */
    fun requestPasswordReset(phoneNumber: String?): LiveData<Resource<Void>> {
        val liveData = MutableLiveData<Resource<Void>>()
        liveData.setValue(Resource.loading())
        api().forgetPassword(JsonObject().apply {
            addProperty("phone_number", phoneNumber)
        }).enqueue(ResourceCallback<ResponseBody, Void>("forgetPassword", liveData) { null })
        return liveData
    }
}
