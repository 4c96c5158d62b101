/*
 * Models the stores screen as idle, loading, failed, or loaded with a list of stores.
 */
package app.store.list

import app.model.StoreUiModel

sealed class StoresState {
    object Loading : StoresState()
    object Error : StoresState()
    data class Success(val stores: List<StoreUiModel>) : StoresState()
    object Idle : StoresState()
}
