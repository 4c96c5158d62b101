/*
 * A single stateless UiState that SharedReminderViewModel passes as its starting state.
 */
package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiState

object SharedReminderUiState : UiState
