/*
 * Serves as a state that carries no data for the intro screen.
 */
package app.jalrotia

import tech.renlerex.shopx.base.view.UiState

class EmptyJalrotiaState : UiState
