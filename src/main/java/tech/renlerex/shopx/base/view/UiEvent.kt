package tech.renlerex.shopx.base.view

/**
 * Marker for one-time UI events.
 */
interface UiEvent
