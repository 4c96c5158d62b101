package locationrequest

import tech.renlerex.shopx.base.view.UiEvent

/**
 * Asks the screen to request the device location again (permission, then a fix).
 */
object RequestLocationEvent : UiEvent
