package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiEvent

/**
 * UI event requesting dismissal of the WhatsNext screen.
 */
internal object DismissAction : UiEvent
