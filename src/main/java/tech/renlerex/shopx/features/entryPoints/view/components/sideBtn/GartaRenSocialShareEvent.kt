package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import app.gartaren.model.GartaRenUiModel
import tech.renlerex.shopx.base.view.UiEvent

/**
 * Opens the social share screen for the selected friend's reminder.
 */
data class GartaRenSocialShareEvent(
  val product: GartaRenUiModel
) : UiEvent
