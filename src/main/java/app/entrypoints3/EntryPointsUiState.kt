/*
 * Empty UI state with no fields, used as the view model's state.
 */
package app.entrypoints3

import tech.renlerex.shopx.base.view.UiState

class EntryPointsUiState : UiState
