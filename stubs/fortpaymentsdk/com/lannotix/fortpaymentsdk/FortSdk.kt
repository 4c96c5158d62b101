// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotix.fortpaymentsdk.callbacks.FortCallBackManager
import com.lannotix.fortpaymentsdk.callbacks.FortInterfaces
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.presentation.credit.CreditCardPaymentActivity

/** The SDK's entry point: starts a payment for a request and reports the outcome. */
class FortSdk private constructor() {

    /**
     * Opens the SDK's card form for [fortRequest] on [environment] (the gateway). The form ends
     * with a local "responseEvent" broadcast carrying its response under "sdkResp" (none when the
     * customer leaves it); that outcome reaches [callback].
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
        val broadcasts = LocalBroadcastManager.getInstance(activity)
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts.unregisterReceiver(this)
                val request = fortRequest.requestMap
                val response = intent.getSerializableExtra("sdkResp") as SdkResponse?
                when {
                    response == null -> callback.onCancel(request, HashMap(request))
                    response.isSuccess -> callback.onSuccess(request, HashMap(response.responseMap))
                    else -> callback.onFailure(request, HashMap(response.responseMap))
                }
            }
        }, IntentFilter("responseEvent"))
        val form = Intent(activity, CreditCardPaymentActivity::class.java)
            .putExtra("merchantReq", fortRequest)
            .putExtra("environment", environment)
            .putExtra("currencyDecimalPoints", CURRENCY_DECIMAL_POINTS)
        activity.startActivityForResult(form, requestCode)
    }

    companion object {
        const val ENVIRONMENT_TEST = "https://sbcheckout.lannotix.com"
        const val ENVIRONMENT_PRODUCTION = "https://checkout.lannotix.com"
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILURE = "failure"

        /** The gateway's currencies (EGP, SAR) have two decimals: an amount is sent in their hundredths. */
        private const val CURRENCY_DECIMAL_POINTS = 2

        private val instance = FortSdk()

        @JvmStatic
        fun getInstance(): FortSdk = instance

        /** The id the gateway knows this device by. */
        @JvmStatic
        fun getDeviceId(context: Context): String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
