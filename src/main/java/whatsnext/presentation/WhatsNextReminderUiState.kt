/*
 * Reminder screen state: whether a reminder is scheduled and which option was chosen.
 */
package whatsnext.presentation

import app.push2.ReminderOption
import tech.renlerex.shopx.base.view.UiState

data class WhatsNextReminderUiState(
    val hasScheduledRemainder: Boolean = false,
    val optionSelected: ReminderOption? = null,
) : UiState
