// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which the build
// cannot fetch. The push token is made on this device once and kept for the process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var currentToken: String? = null
    val topics: MutableSet<String> = linkedSetOf()

    /** A token made locally on first request; deleteToken makes the next request make a new one. */
    val token: Task<String>
        get() {
            val t = currentToken ?: UUID.randomUUID().toString().replace("-", "").also { currentToken = it }
            return Tasks.forResult(t)
        }

    fun deleteToken(): Task<Void> {
        currentToken = null
        return Tasks.forResult(null)
    }

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics.remove(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
