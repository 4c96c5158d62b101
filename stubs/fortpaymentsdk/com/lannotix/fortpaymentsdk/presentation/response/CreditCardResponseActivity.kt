// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in takes no money itself: its card form (the
// SDK's own, in the app's sources) sends the card to the payment gateway, which declines it.
package com.lannotix.fortpaymentsdk.presentation.response

import android.app.Activity
import android.os.Bundle
import app.payment.AppUtils
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse

/**
 * The SDK's result page. The stand-in shows nothing: it hands the response (extra "sdkResp") on
 * as the card form would, a local "responseEvent" broadcast, and closes.
 */
class CreditCardResponseActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.sendResult(this, intent.getSerializableExtra("sdkResp") as SdkResponse)
    }
}
