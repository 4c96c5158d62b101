/*
 * A state type with no fields, used as EmptyStateViewModel's only state.
 */
package signup

import tech.renlerex.shopx.base.view.UiState

class InitialEmptyState : UiState
