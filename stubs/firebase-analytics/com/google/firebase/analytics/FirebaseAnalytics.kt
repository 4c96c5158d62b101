// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the build cannot
// fetch. Events and user properties are kept in memory and logged, nothing is sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {

    /** Every event logged through this instance, oldest first: (name, params); safe to read while the app logs from other threads, as the SDK is. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = CopyOnWriteArrayList()
    val userProperties: MutableMap<String, String?> = linkedMapOf()
    var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
        Log.d(TAG, "logEvent $name $params")
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {}

    fun resetAnalyticsData() {
        userProperties.clear()
        userId = null
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
        const val PURCHASE = "purchase"
        const val ADD_TO_CART = "add_to_cart"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val VIEW_ITEM = "view_item"
        const val SEARCH = "search"
        const val SHARE = "share"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val ITEMS = "items"
        const val CURRENCY = "currency"
        const val VALUE = "value"
        const val METHOD = "method"
        const val SEARCH_TERM = "search_term"
    }

    object UserProperty {
        const val SIGN_UP_METHOD = "sign_up_method"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
