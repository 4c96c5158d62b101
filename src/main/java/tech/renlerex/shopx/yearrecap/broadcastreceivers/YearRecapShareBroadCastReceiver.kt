package tech.renlerex.shopx.yearrecap.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents

/**
 * Told by the share chooser which app a yearly review card was shared to; tracks the share with
 * the card's screen name (the "screenName" extra) and the chosen app's package.
 */
class YearRecapShareBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val screenName = intent.getStringExtra("screenName").orEmpty()
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.sharedYearRecapEvent(screenName, chosen?.packageName.orEmpty())
        )
    }
}
