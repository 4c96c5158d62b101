/*
 * Either a friend reminder with its response or none; a when over both needs no else.
 */
package tech.renlerex.shopx.data.models

import app.dto.JalrotiaReminderResponse

sealed class JalrotiaReminderState {
    data class HasJalrotiaFriendReminder(val jalrotiaReminderResponse : JalrotiaReminderResponse) : JalrotiaReminderState()
    object JalrotiaReminderNone: JalrotiaReminderState()
}
