/*
 * Collects menu-tab state from separate calls and tracks one menu-selection event, at most once
 * between construction and never again. Each setter and markMenuTabViewed stores its value and
 * then calls logIfReady. That method fires only when the tab was viewed, the order type was
 * reported empty and a store name is set. After that, every setter returns without effect.
 */
package analytics

import android.util.Log
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents.orderingMenuSelectionEvent

class MenuTabLogger {
    private var logged: Boolean = false
    private var menuTabViewed: Boolean = false
    /**
     * Null means not yet reported. A stored false blocks logging for good, because
     * setOrderTypeEmpty only writes while this is null.
     */
    private var isOrderTypeEmpty: Boolean? = null
    private var storeName: String? = null

    companion object {
        private val TAG = MenuTabLogger::class.simpleName
    }

    private val isReadyToLog: Boolean
        get() = menuTabViewed && isOrderTypeEmpty != null && isOrderTypeEmpty!! && storeName != null

    /**
     * Synchronized so that two callers cannot both pass the logged check and track the event
     * twice.
     */
    @Synchronized
    fun logIfReady() {
        if (!logged && isReadyToLog) {
            Analytics.getInstance().trackEvent(
                orderingMenuSelectionEvent(
                    storeName = storeName
                )
            )
            logged = true
            Log.d(TAG, "Logged")
        }
    }

    fun setOrderTypeEmpty(isOrderTypeEmpty: Boolean?) {
        if (!logged && this.isOrderTypeEmpty == null) {
            Log.d(TAG, "isOrderTypeEmpty : $isOrderTypeEmpty")
            this.isOrderTypeEmpty = isOrderTypeEmpty
            logIfReady()
        }
    }

    fun setStoreName(storeName: String?) {
        if (!logged && this.storeName == null) {
            Log.d(TAG, "store name : $storeName")
            this.storeName = storeName
            logIfReady()
        }
    }

    fun markMenuTabViewed() {
        if (logged) return
        Log.d(TAG, "viewedMenuTab : true")
        menuTabViewed = true
        logIfReady()
    }

}
