package talrolix.presentation

import tech.renlerex.shopx.base.view.UiEvent

/**
 * UI event requesting dismissal of the TalroLix screen.
 */
internal object DismissAction : UiEvent
