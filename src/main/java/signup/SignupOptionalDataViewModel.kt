/*
 * Sends the optional signup data and exposes the result as LiveData. signupState moves from
 * loading to success with the reply body, to an HTTP error with code and body, or to a failed-call
 * error. It also decides from remote config whether the what's-next screen follows.
 */
package signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.FeatureSource
import app.customer.api.CustomerApi
import app.data.BlockedMessage
import app.remoteconfig2.PromoType
import app.remoteconfig2.Variant
import app.request.CustomerSignupRequest
import app.request.UserDataUpdateRequest
import app.result.HttpErrorResult
import app.result.ThrowableResult
import data.resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Optional signup data (email, birth date, gender): sends it with the signup token and tells
 * whether the what's-next screen follows the signup.
 */
class SignupOptionalDataViewModel(
    private val customerApi: CustomerApi,
    private val appRemoteConfig: FeatureSource
) : ViewModel() {

    private val signupState = MutableLiveData<Resource<BlockedMessage>>()

    fun signupState(): LiveData<Resource<BlockedMessage>> = signupState

    fun updateUserData(token: String?, request: UserDataUpdateRequest) {
        // This is set directly, so observers see loading before any result arrives.
        signupState.value = Resource.loading()
        customerApi.updateCustomerData(token, request).enqueue(object : Callback<BlockedMessage> {
            override fun onResponse(call: Call<BlockedMessage>, response: Response<BlockedMessage>) {
                if (response.isSuccessful) {
                    // postValue works from whichever thread the callback runs on.
                    signupState.postValue(Resource.success(response.body()))
                } else {
                    signupState.postValue(Resource.error(HttpErrorResult(response.code(), response.errorBody())))
                }
            }

            override fun onFailure(call: Call<BlockedMessage>, t: Throwable) {
                signupState.postValue(Resource.error(ThrowableResult(t)))
            }
        })
    }

    /**
     * Same rule as the referral variants of the signup start (InitialActivityViewModel
     * .isEligibleCustomerType), applied to the customer type of this signup.
     */
    fun isWhatsNextRequired(signupRequest: CustomerSignupRequest): Boolean {
        // When referral is disabled, no variant is checked.
        if (!appRemoteConfig.referralConfig().isEnabled()) return false
        val customerType = signupRequest.type
        return when (appRemoteConfig.referralConfig().variant()) {
            // && binds tighter than ||, so "temp_customer" always qualifies. "floating_customer"
            // qualifies only when the promo type is PROMO_WITH_REMINDER or PROMO_WITH_TIMER.
            Variant.V5x0 -> customerType == "temp_customer" || customerType == "floating_customer" &&
                appRemoteConfig.promoConfig().promoType().let { it == PromoType.PROMO_WITH_REMINDER || it == PromoType.PROMO_WITH_TIMER }
            Variant.V5x1, Variant.V5x2, Variant.V6, Variant.V7 -> true
            else -> false
        }
    }
}
