package tech.renlerex.shopx.base.view

/**
 * Marker for screen state.
 */
interface UiState
