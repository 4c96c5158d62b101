/*
 * Holds the state of a store list as flags plus an optional list. The factory methods build the
 * three valid combinations, so success and empty are never both true through them.
 */
package store.list

import tech.renlerex.shopx.base.view.UiState
import tech.renlerex.shopx.data.database.models.Store

class StoresState(
    val success: Boolean = false,
    val empty: Boolean = false,
    val data: List<Store>? = null
) : UiState {

    companion object Factory {
        fun idle(): StoresState {
            return StoresState(success = false, empty = false, data = null)
        }

        fun empty(): StoresState {
            return StoresState(success = false, empty = true, data = null)
        }

        /**
         * An empty list still yields success true and empty false, since the empty state must be
         * requested explicitly.
         */
        fun success(stores: List<Store>): StoresState {
            return StoresState(success = true, empty = false, data = stores)
        }
    }
}
