/*
 * Store shown in a reminder: an id plus a name holding English and Arabic values.
 */
package app.uimodel

import app.analytics.UiText

data class JalrotiaReminderStoreUiModel(
    val id: String,
    val name: UiText.LocalizedText,
)
