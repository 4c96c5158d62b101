package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import app.jalrotiareminder.model.JalrotiaReminderUiModel
import tech.renlerex.shopx.base.view.UiEvent

/**
 * Opens the social share screen for the selected friend's reminder.
 */
data class JalrotiaReminderSocialShareEvent(
  val product: JalrotiaReminderUiModel
) : UiEvent
