/*
 * Sealed states for a count request: idle, loading, failure, empty, and success carrying the
 * count, plus a nested store entity for lists.
 */
package app.store.ui

import tech.renlerex.shopx.base.view.Entity
import tech.renlerex.shopx.base.view.UiState

sealed class CountState : UiState {
    object CountIdle : CountState()
    object CountLoading : CountState()
    object CountFailure : CountState()
    object CountEmpty : CountState()
    data class CountSuccess(val count: Int) : CountState()

    data class StoreUiModel(
        val id: String?,
        val name: String?,
        val image: String,
        val logo: String?,
        val tags: String?,
        val deliveryStatus: String?,
        val pickupStatus: String?
    ) : Entity {
        /**
         * A null id maps to "", so all stores without an id share one entity id.
         */
        override fun entityId() = id ?: ""
    }
}
