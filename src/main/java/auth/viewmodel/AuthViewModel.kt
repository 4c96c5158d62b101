/*
 * Exposes authentication, sign-up, password-recovery and account-detail outcomes to the UI as
 * MediatorLiveData streams. Each public request method gets a LiveData from a repository and adds
 * it as a source of the matching stream, and a private helper reposts each emitted Resource with
 * postValue. Password login and OTP verification both feed authResult.
 */
package auth.viewmodel

import androidx.lifecycle.ViewModel
import app.delivery2.AuthRepository
import app.delivery2.OrderRepository
import app.dto.CustomerLoginResponse
import app.dto.OrderSelectionState
import app.request.CustomerSignupRequest
import data.resource.Resource
import androidx.lifecycle.MediatorLiveData

class AuthViewModel() : ViewModel() {

    val authResult = MediatorLiveData<Resource<CustomerLoginResponse>>()
    val signUpResult = MediatorLiveData<Resource<CustomerLoginResponse>>()
    val socialLoginResult = MediatorLiveData<Resource<String>>()
    val forgotPasswordResult = MediatorLiveData<Resource<Void>>()
    val accountDetailsResult = MediatorLiveData<Resource<OrderSelectionState>>()
    /**
     * verifyOtp passes this value to the repository alongside the entered code, so a caller sets
     * it before verifying.
     */
    var verificationCode = ""

    /**
     * Holds the last type given to requestForgotPassword, so observers of forgotPasswordResult can
     * tell which flow produced a result; only that method changes it.
     */
    var forgotPasswordType = ""
        private set

    private fun postSignUpResult(result: Resource<CustomerLoginResponse>){
        signUpResult.postValue(result)
    }

    private fun postForgotPasswordResult(result: Resource<Void>) {
        forgotPasswordResult.postValue(result)
    }

    private fun postAccountDetailsResult(result: Resource<OrderSelectionState>){
        accountDetailsResult.postValue(result)
    }

    private fun postAuthResult(result: Resource<CustomerLoginResponse>) {
        authResult.postValue(result)
    }

    /**
     * Writes to authResult rather than its own stream, so an OTP outcome reaches the same
     * observers as a password login.
     */
    private fun postOtpResult(result: Resource<CustomerLoginResponse>) {
        authResult.postValue(result)
    }

    private fun postSocialLoginResult(result: Resource<String>) { socialLoginResult.postValue(result) }

    fun requestForgotPassword(phoneNumber: String?, forgotPasswordType: String) {
        this.forgotPasswordType = forgotPasswordType
        // Only the exact value forgot_password_SMS requests an SMS verification code; any other
        // string, including an empty one, requests a password reset.
        val data = if (forgotPasswordType == "forgot_password_SMS") {
            AuthRepository.getInstance().requestVerificationCode(phoneNumber)
        }
        else {
            AuthRepository.getInstance().requestPasswordReset(phoneNumber)
        }
        // The mediator forwards source values only while it has an active observer, and postValue
        // hands them to the main thread, so a result emitted with no observer is delivered once
        // one attaches.
        forgotPasswordResult.addSource(data) { result -> postForgotPasswordResult(result) }
    }

    fun loadAccountDetails(){
        // The !! throws a NullPointerException if the repository returns no instance, and no
        // result is posted.
        accountDetailsResult.addSource(OrderRepository.getOrCreateInstance()!!.getOrderTypeInfo()) { result ->
            postAccountDetailsResult(result)
        }
    }

    fun login(phoneNumber: String, password: String, countryCode: String) {
        authResult.addSource(
            AuthRepository.getInstance().loginWithPhone(phoneNumber, password, countryCode)
        ) { result -> postAuthResult(result) }
    }

    fun verifyOtp(otpCode: String?) {
        authResult.addSource(
            AuthRepository.getInstance().loginWithGoogle(otpCode, verificationCode)
        ) { result -> postOtpResult(result) }
    }

    fun socialLogin(googleClientId: String?, serverClientID: String){
        socialLoginResult.addSource(
            AuthRepository.getInstance().fetchGoogleAccessToken(googleClientId, serverClientID)
        ) { result -> postSocialLoginResult(result) }
    }

    fun signUp(signUpMethod: String, customerSignupRequest: CustomerSignupRequest){
        // Only google is accepted; any other method, such as email, throws
        // UnsupportedOperationException before the repository is called.
        when(signUpMethod){
            "google" -> {
                val data = AuthRepository.getInstance().signUp(customerSignupRequest)
                signUpResult.addSource(data) { result -> postSignUpResult(result) }
            }
            else->{
                throw UnsupportedOperationException(
                    "The passed signUpMethod: '$signUpMethod' is unsupported"
                )
            }
        }
    }
}
