/*
 * Looks through the received intent's extras for ComponentName values and passes each package name
 * to logSocialChannel. This happens only when CommonUtils.getAppContext() returns a
 * JalrotiaExperimentReminderActivity.
 */
package tech.renlerex.shopx.broadcastReceivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import tech.renlerex.shopx.experiments.jalrotiaVersion13.reminder.view.JalrotiaExperimentReminderActivity
import app.util2.CommonUtils

class SocialChannelSelectorReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {

        if (intent.extras != null) {
            for (key: String in intent.extras!!.keySet()) {
                try {
                    val value = intent.extras!!.get(key)
                    val name = value as? ComponentName
                    // The safe cast turns any other context into null, so in that case the package
                    // name is dropped silently.
                    name?.packageName?.let { packageName ->
                        (CommonUtils.getAppContext() as? JalrotiaExperimentReminderActivity)
                            ?.logSocialChannel(packageName)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

    }

}
