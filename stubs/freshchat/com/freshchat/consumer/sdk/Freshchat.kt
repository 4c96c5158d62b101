// Stand-in for the Freshchat SDK (com.github.freshdesk:freshchat-android), which the build cannot
// fetch. It keeps the config and the user; conversations are not shown.
package com.freshchat.consumer.sdk

import android.content.Context
import android.util.Log

class Freshchat private constructor() {
    var config: FreshchatConfig? = null
        private set
    private var currentUser = FreshchatUser()

    fun init(config: FreshchatConfig) {
        this.config = config
    }

    fun getUser(): FreshchatUser = currentUser

    fun setUser(user: FreshchatUser): Freshchat {
        currentUser = user
        return this
    }

    companion object {
        private val shared by lazy { Freshchat() }

        @JvmStatic
        fun getInstance(context: Context): Freshchat = shared

        @JvmStatic
        fun showConversations(context: Context) {
            Log.d("Freshchat", "showConversations")
        }

        @JvmStatic
        fun resetUser(context: Context) {
            shared.currentUser = FreshchatUser()
        }
    }
}
