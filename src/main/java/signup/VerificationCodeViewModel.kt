/*
 * Wraps AuthRepository calls for requesting, verifying and confirming OTPs, and exposes each
 * result stream as a MediatorLiveData. Each request method adds the repository's LiveData as a new
 * source and copies every value it emits into the matching mediator, so observers of one mediator
 * see results from all calls made on it. Sources are never removed. A mediator forwards values
 * from its sources only while it has an active observer.
 */
package signup

import androidx.lifecycle.ViewModel
import okhttp3.ResponseBody as RawApiResponse
import app.delivery2.AuthRepository
import app.dto.OtpResponse
import app.dto.VerificationCodeOldResponse
import app.dto.VerificationCodeResponse
import androidx.lifecycle.MediatorLiveData
import data.resource.Resource
import verification.dialog.VerificationOptionsBottomSheet.VerificationOption

class VerificationCodeViewModel() : ViewModel() {
    private val verificationCodeResponse = MediatorLiveData<Resource<VerificationCodeResponse>>()
    private val verificationCodeOldResponse = MediatorLiveData<Resource<VerificationCodeOldResponse>>()
    private val otpResponse = MediatorLiveData<Resource<RawApiResponse>>()
    private val verificationResult =  MediatorLiveData<Pair<VerificationOption, Resource<OtpResponse>>>()

    /**
     * Returns the mediator itself, so callers can write to it as well as observe it.
     */
    fun getOtpResponse(): MediatorLiveData<Resource<RawApiResponse>> = otpResponse

    fun getVerificationResult():  MediatorLiveData<Pair<VerificationOption, Resource<OtpResponse>>> = verificationResult

    fun getVerificationCodeResponse(): MediatorLiveData<Resource<VerificationCodeResponse>> = verificationCodeResponse

    fun getVerificationCodeOldResponse(): MediatorLiveData<Resource<VerificationCodeOldResponse>> = verificationCodeOldResponse

    fun requestVerificationCode(phoneNum: String?, countryCode: String?, otp: String?) {
        verificationCodeResponse.addSource(
            AuthRepository.verifyOtp( countryCode, phoneNum, otp)
        ) {
            verificationCodeResponse.value = it
        }
    }

    fun requestOtp(phoneNum: String?, countryCode: String?) {
        otpResponse.addSource(
            AuthRepository.requestOtp(countryCode, phoneNum)
        ) {
            otpResponse.value = it
        }
    }

    fun requestOldVerificationCode(phoneNum: String?, countryCode: String?, otp: String?) {
        verificationCodeOldResponse.addSource(
            AuthRepository.confirmOtpAndLogin(countryCode, phoneNum, otp)
        ) {
            verificationCodeOldResponse.value = it
        }
    }

    fun sendVerificationCode(
        phoneNum: String?,
        countryCode:String?,
        verificationOption: VerificationOption,
    ) {
        // The when covers both SMS and WHATSAPP, mapping each to the channel string passed to the
        // repository.
        val channel = when (verificationOption) {
            VerificationOption.SMS -> "sms"
            VerificationOption.WHATSAPP -> "whatsapp"
        }

        // This local otpResponse shadows the field of the same name and is the repository's
        // LiveData for this one send.
        val otpResponse = AuthRepository.sendVerificationCode(countryCode, phoneNum, channel)

        // Pairs each response with the option that was used, so observers can tell an SMS result
        // from a WhatsApp one.
        verificationResult.addSource(otpResponse) { response ->
            verificationResult.value = verificationOption to response
        }
    }

}
