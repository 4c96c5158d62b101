package signup

import androidx.lifecycle.ViewModel
import api.RawApiResponse
import app.delivery2.AuthRepository
import app.dto.OtpResponse
import app.dto.VerificationCodeOldResponse
import app.dto.VerificationCodeResponse
import livedata.AppMediatorLiveData
import resource.Resource
import verification.dialog.VerificationOptionsBottomSheet.VerificationOption

/**
 * Each request method adds a source to its mediator, and none is removed here. Updates from every
 * earlier call therefore keep reaching observers.
 */
class VerificationCodeViewModel() : ViewModel() {
    private val verificationCodeResponse = AppMediatorLiveData<Resource<VerificationCodeResponse>>()
    private val verificationCodeOldResponse = AppMediatorLiveData<Resource<VerificationCodeOldResponse>>()
    private val otpResponse = AppMediatorLiveData<Resource<RawApiResponse>>()
    private val verificationResult =  AppMediatorLiveData<Pair<VerificationOption, Resource<OtpResponse>>>()

    fun getOtpResponse(): AppMediatorLiveData<Resource<RawApiResponse>> = otpResponse

    fun getVerificationResult():  AppMediatorLiveData<Pair<VerificationOption, Resource<OtpResponse>>> = verificationResult

    fun getVerificationCodeResponse(): AppMediatorLiveData<Resource<VerificationCodeResponse>> = verificationCodeResponse

    fun getVerificationCodeOldResponse(): AppMediatorLiveData<Resource<VerificationCodeOldResponse>> = verificationCodeOldResponse

    fun requestVerificationCode( countryCode: String?, phoneNum: String?, otp: String?) {
        verificationCodeResponse.addSource(
            AuthRepository.verifyOtp( countryCode, phoneNum, otp)
        ) {
            verificationCodeResponse.value = it
        }
    }

    fun requestOtp(countryCode: String?, phoneNum: String?) {
        otpResponse.addSource(
            AuthRepository.requestOtp(countryCode, phoneNum)
        ) {
            otpResponse.value = it
        }
    }

    fun requestOldVerificationCode(countryCode: String?, phoneNum: String?, otp: String?) {
        verificationCodeOldResponse.addSource(
            AuthRepository.confirmOtpAndLogin(countryCode, phoneNum, otp)
        ) {
            verificationCodeOldResponse.value = it
        }
    }

    fun sendVerificationCode(
        countryCode:String?,
        phoneNum: String?,
        verificationOption: VerificationOption,
    ) {
        // This when is exhaustive, so a new VerificationOption needs its own channel string here.
        val channel = when (verificationOption) {
            VerificationOption.SMS -> "sms"
            VerificationOption.WHATSAPP -> "whatsapp"
        }

        val otpResponse = AuthRepository.sendVerificationCode(countryCode, phoneNum, channel)

        // Each response is paired with its option so observers can tell which channel the result
        // belongs to.
        verificationResult.addSource(otpResponse) { response ->
            verificationResult.value = verificationOption to response
        }
    }

}
