// Stand-in for the card payment SDK (com.lannotix.fortpaymentsdk), which no registry serves.
// Only the members the app calls are here. The stand-in never takes money: every payment is
// declined with the SDK's own error unless a test sets FortSdk.paidForTests.
package com.lannotix.fortpaymentsdk.callbacks

import android.content.Intent

/** Hands activity results back to the SDK. The stand-in opens no screen, so it has none to read. */
interface FortCallBackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): FortCallBackManager = FortCallback()
    }
}

class FortCallback : FortCallBackManager {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
