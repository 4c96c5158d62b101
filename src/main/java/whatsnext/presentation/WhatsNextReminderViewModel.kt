/*
 * Schedules a reminder alarm aimed at WhatsNextNotificationReceiver and records the chosen option
 * in state.
 */
package whatsnext.presentation

import android.content.Context
import android.content.Intent
import app.prefs.UserKeyValueStore
import app.push2.NotificationHelper
import app.push2.ReminderOption
import app.push2.triggerTime
import app.util2.EventFlow
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.experiments.whatsNext.receiver.WhatsNextNotificationReceiver

class WhatsNextReminderViewModel(
    private val notificationUtils: NotificationHelper,
    private val userKeyValueStore: UserKeyValueStore,
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<WhatsNextReminderUiState>(
        appGeneralEventsBus,
        WhatsNextReminderUiState(),
    ) {
    private fun scheduleNotification(context: Context, option: ReminderOption) {
        val intent = Intent(context, WhatsNextNotificationReceiver::class.java)
        // The receiver gets the stored user token under the "token" extra.
        intent.putExtra("token", userKeyValueStore.getToken())
        notificationUtils.scheduleAlarm(
            intent,
            triggerTime(option)
        )
    }

    fun enableReminder(option: ReminderOption, context: Context) {
        // Scheduling happens first, so if it throws, the state is left unchanged. On success the
        // whole state is replaced, not merged.
        scheduleNotification(context, option)
        setState(WhatsNextReminderUiState(hasScheduledRemainder = true, optionSelected = option))
    }
}
