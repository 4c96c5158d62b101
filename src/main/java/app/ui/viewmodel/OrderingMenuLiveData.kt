/*
 * Chooses which menu screen key to emit from a store and an ordering type. Each input latches its
 * first non-null value and ignores every later change. Once a store is present, updateMenuKey
 * picks a key by priority: offline, then type selection, then pickup nearest branch, then the
 * normal menu. emitKey skips repeats. As in the sibling classes, the inputs can only be attached
 * from init.
 */
package app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import tech.renlerex.shopx.data.database.models.Store

/**
 * Emits the key of the menu to show for the store and the selected ordering type.
 */
class OrderingMenuLiveData(
    storeLiveData: LiveData<Store?>,
    orderingTypeLiveData: LiveData<String>,
    private val showPickupNearestBranch: Boolean
) : MediatorLiveData<String?>() {
    private var store: Store? = null
    private var orderingType: String? = null

    private val isOrderingTypeSet: Boolean
        get() = orderingType == "pickup" || orderingType == "delivery"

    private fun onOrderingTypeChanged(orderingType: String?) {
        // The first non-null ordering type is kept for the life of this object, and later
        // emissions are dropped.
        if (this.orderingType != null) {
            return
        }

        if (orderingType != null) {
            this.orderingType = orderingType
            updateMenuKey()
        }
    }

    private fun onStoreChanged(store: Store?) {
        if (this.store != null) {
            return
        }

        if (store != null) {
            this.store = store
            updateMenuKey()
        }
    }

    private fun updateMenuKey() {
        // The ordering type alone emits nothing; a store must be latched first. For example, a
        // store with pickup service, the type "pickup" and showPickupNearestBranch true gives
        // pickup_nearest_branch_key.
        if (store == null) {
            return
        }
        // A store with neither pickup nor delivery service gets the offline key, even when an
        // ordering type is set.
        if (!hasAnyService()) {
            emitKey(ORDERING_OFFLINE_MENU_KEY)
        } else if (!isOrderingTypeSet) {
            emitKey(ORDERING_TYPE_SELECTION_KEY)
        } else if (isPickup && showPickupNearestBranch) {
            emitKey(ORDERING_PICKUP_NEAREST_BRANCH_KEY)
        } else
            emitKey(ORDERING_MENU_KEY)

    }

    /**
     * @throws [UnsupportedOperationException] Use [observeStore]
     */
    @Throws(UnsupportedOperationException::class)
    override fun <S> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException("This operation doesn't support adding sources from any out source")
    }

    override fun <S> removeSource(toRemote: LiveData<S>) {
        throw UnsupportedOperationException("This operation doesn't support removing sources from any out source")
    }

    private fun hasAnyService(): Boolean {
        return if (store == null) {
            false
        } else {
            store!!.hasPickupService() || store!!.hasDeliveryService()
        }
    }

    private val isPickup: Boolean
        get() = orderingType == "pickup"

    private fun emitKey(key: String) {
        // Compares with the current value so observers are not notified again when a later input
        // leaves the key unchanged.
        if (key != value) {
            setValue(key)
        }
    }

    private fun observeOrderingType(data: LiveData<String>) {
        super.addSource(
            data
        ) { newData -> onOrderingTypeChanged(newData) }
    }

    private fun observeStore(data: LiveData<Store?>) {
        super.addSource(
            data
        ) { newData -> onStoreChanged(newData) }
    }

    companion object {
        const val ORDERING_MENU_KEY: String = "ordering_menu_key"
        const val ORDERING_PICKUP_NEAREST_BRANCH_KEY: String = "pickup_nearest_branch_key"
        const val ORDERING_TYPE_SELECTION_KEY: String = "ordering_type_selection_key"
        const val ORDERING_OFFLINE_MENU_KEY: String = "offline_menu_key"
    }

    init {
        observeStore(storeLiveData)
        observeOrderingType(orderingTypeLiveData)
    }
}
