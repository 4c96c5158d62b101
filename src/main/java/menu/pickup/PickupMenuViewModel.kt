/*
 * Holds the pickup menu screen state for data binding. A store and a list of parcelable items go
 * into a MenuAdapter, and the adapter's callbacks update an empty-state flag and publish the
 * selected item. Search text either filters the adapter or, when blank, fires a clear event. Retry
 * and item selection are sent out as single-shot events. openItemTarget logs an analytics event
 * whose target depends on whether a search query is active.
 */
package menu.pickup

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTargets
import app.analytics.KeyboardUtils
import app.analytics2.FirebaseEventLogger
import app.livedata.SingleLiveEvent
import app.modifiers.OrderingItem
import tech.renlerex.shopx.data.database.models.Store
import java.util.ArrayList

class PickupMenuViewModel(
    val store: Store,
    list: ArrayList<Parcelable?>,
    closedState: String
) : ViewModel() {
    val emptyState: ObservableBoolean = ObservableBoolean()
    val searchQuery: ObservableField<String?> = ObservableField<String?>("")
    val clearEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    val retryEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    val adapter: MenuAdapter
    val searchTextListener: (Editable?) -> Unit
    val editorActionListener: (TextView?, Int, KeyEvent?) -> Boolean
    val itemSelectedEvent: SingleLiveEvent<Any?> = SingleLiveEvent<Any?>()
    private var selectedIndex = 0

    init {
        // Null entries are dropped before the adapter gets its own copy of the list.
        // store.countryIsoCode must be non-null or the !! throws. emptyState becomes true only
        // when the adapter reports 0.
        adapter = MenuAdapter(
            store.countryIsoCode!!,
            ArrayList(list.filterNotNull()),
            closedState,
            { isEmpty: Int -> this.emptyState.set(isEmpty == 0) },
            { selectedItem: Parcelable, position: Int ->
                this.itemSelectedEvent.setValue(selectedItem)
                this.selectedIndex = position
            })
        this.searchTextListener = { charSequence: Editable? ->
            if (charSequence != null && charSequence.length != 0) {
                adapter.getFilter().filter(charSequence.toString())
            } else {
                this.clearEvent.setValue(null)
            }
        }
        // One shared handler object serves every instance, since it keeps no state.
        this.editorActionListener = ImeActionHandler
    }

    fun refreshList(list: ArrayList<Parcelable?>, closedState: String) {
        // Nulls are filtered out as in init, and the current search text is passed along with the
        // new items.
        adapter.updateItems(ArrayList(list.filterNotNull()), closedState, searchQuery.get())
    }

    fun retry(view: View) {
        this.retryEvent.call()
    }

    fun openItemTarget(context: Context, item: OrderingItem) {
        // A null query and an empty query both count as no search. Both branches send the item id
        // under "item_id" and differ only in the target name they look up.
        if (!searchQuery.get().isNullOrEmpty()) {
            val data = Bundle()
            data.putString("item_id", item.id)
            FirebaseEventLogger.logEvent(
                context,
                AnalyticsTargets.targetNames.get("TARGET_PICKUP_MENU_SEARCH_RESULTS"),
                data
            )
        } else {
            val data = Bundle()
            data.putString("item_id", item.id)
            FirebaseEventLogger.logEvent(
                context,
                AnalyticsTargets.targetNames.get("TARGET_PICKUP_MENU_ITEM_SELECTOR"),
                data
            )
        }
    }

    /**
     * On the search action it hides the keyboard. It always returns false, so the action is
     * reported as not consumed.
     */
    private object ImeActionHandler : (TextView?, Int, KeyEvent?) -> Boolean {
        override fun invoke(
            v: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(v)
            }
            return false
        }
    }

    /**
     * Every requested modelClass gets a new PickupMenuViewModel built from the stored arguments,
     * cast unchecked to T.
     */
    class PickupMenuViewModelFactory(
        private val store: Store,
        private val list: ArrayList<Parcelable?>,
        private val closedState: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PickupMenuViewModel(store, list, closedState) as T
        }
    }
}
