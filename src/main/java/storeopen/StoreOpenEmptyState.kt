/*
 * Stateless UI state for the store-open screen, which keeps no data.
 */
package storeopen

import tech.renlerex.shopx.base.view.UiState

object StoreOpenEmptyState : UiState
