// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in never takes money: every payment is
// declined with the SDK's own error unless a test sets FortSdk.paidForTests.
package com.lannotix.fortpaymentsdk

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.lannotix.fortpaymentsdk.callbacks.FortCallBackManager
import com.lannotix.fortpaymentsdk.callbacks.FortInterfaces
import com.lannotix.fortpaymentsdk.domain.model.FortError
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse

/** The SDK's entry point: starts a payment for a request and reports the outcome. */
class FortSdk private constructor() {

    /**
     * Starts the payment of [fortRequest]. The stand-in has no gateway: it answers at once through
     * [callback], declining with [FortError.PAYMENT_DECLINED] unless [paidForTests] is set.
     */
    fun registerCallback(
        activity: Activity,
        fortRequest: FortRequest,
        environment: String,
        requestCode: Int,
        callbackManager: FortCallBackManager?,
        showLoading: Boolean,
        callback: FortInterfaces.OnTnxProcessed,
    ) {
        val request = fortRequest.requestMap
        val response = HashMap<String, Any?>(request)
        if (paidForTests) {
            response["status"] = STATUS_SUCCESS
            response["response_message"] = "Success"
            callback.onSuccess(request, response)
        } else {
            response["status"] = STATUS_FAILURE
            response["response_message"] = FortError.PAYMENT_DECLINED.message
            callback.onFailure(request, response)
        }
    }

    companion object {
        const val ENVIRONMENT_TEST = "https://sbcheckout.lannotix.com"
        const val ENVIRONMENT_PRODUCTION = "https://checkout.lannotix.com"
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILURE = "failure"

        /** Set by tests only: payments then succeed instead of being declined. */
        @JvmField
        var paidForTests: Boolean = false

        private val instance = FortSdk()

        @JvmStatic
        fun getInstance(): FortSdk = instance

        /** The id the gateway knows this device by. */
        @JvmStatic
        fun getDeviceId(context: Context): String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        /** The response a declined payment gets from the stand-in. */
        @JvmStatic
        fun declinedResponse(): SdkResponse = SdkResponse(
            isSuccess = false,
            responseMap = hashMapOf("status" to STATUS_FAILURE, "response_message" to FortError.PAYMENT_DECLINED.message),
        )
    }
}
