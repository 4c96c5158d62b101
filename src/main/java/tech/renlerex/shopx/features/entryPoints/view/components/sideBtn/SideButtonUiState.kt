package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import tech.renlerex.shopx.base.view.UiState

/**
 * Data class representing the UI state of SideButton
 */
data class SideButtonUiState(
    val isReferralPromoEnabled: Boolean = false,
    val isGartaRenEnabled: Boolean = false
) : UiState
