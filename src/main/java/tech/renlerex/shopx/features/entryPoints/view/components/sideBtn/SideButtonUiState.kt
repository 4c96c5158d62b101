package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import tech.renlerex.shopx.base.view.UiState

/**
 * Data class representing the UI state of SideButton
 *
 * The defaults keep the button hidden until init or a fetch enables one flag.
 */
data class SideButtonUiState(
    val referralPromoEnabled: Boolean = false,
    val jalrotiaReminderEnabled: Boolean = false
) : UiState
