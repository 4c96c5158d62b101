// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in never takes money: every payment is
// declined with the SDK's own error unless a test sets FortSdk.paidForTests.
package com.lannotix.fortpaymentsdk.presentation.response

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The SDK's result page. The stand-in shows nothing: it hands the response (extra "sdkResp")
 * back as a "responseEvent" result and closes.
 */
class CreditCardResponseActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = Intent("responseEvent")
        intent?.getSerializableExtra("sdkResp")?.let { result.putExtra("sdkResp", it) }
        setResult(RESULT_OK, result)
        finish()
    }
}
