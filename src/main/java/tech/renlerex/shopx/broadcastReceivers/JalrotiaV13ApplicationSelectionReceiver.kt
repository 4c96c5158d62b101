/*
 * Reads every extra in the received intent, and for each one that is a ComponentName passes its
 * package name to trackShareChannel on JalrotiaExperimentContactsActivity.dialog. Extras of any
 * other type are skipped.
 */
package tech.renlerex.shopx.broadcastReceivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import tech.renlerex.shopx.experiments.jalrotiaVersion13.contacts.view.JalrotiaExperimentContactsActivity

class JalrotiaV13ApplicationSelectionReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {

        if (intent.extras != null) {

            for (key: String in intent.extras!!.keySet()) {

                // Each key is handled in its own try block, so a failure on one extra is printed
                // and the loop goes on with the next.
                try {

                    val value = intent.extras!!.get(key)
                    val name = value as? ComponentName

                    JalrotiaExperimentContactsActivity
                        .dialog
                        .let { contactsPresenter ->
                            name?.packageName?.let { packageName ->
                                contactsPresenter.trackShareChannel(packageName)
                            }
                        }

                } catch (ex: Exception) {

                    ex.printStackTrace()

                }

            }

        }

    }
}
