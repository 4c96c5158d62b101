package tech.renlerex.shopx.experiments.referralPage.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents

/**
 * Told by the share chooser which app the referral code was shared to; tracks the share from the
 * referral page with the chosen app's package.
 */
class ReferralShareBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.shareReferralPromoEvent(SCREEN_NAME, chosen?.packageName.orEmpty())
        )
    }

    companion object {
        private const val SCREEN_NAME = "Referral page"
    }
}
