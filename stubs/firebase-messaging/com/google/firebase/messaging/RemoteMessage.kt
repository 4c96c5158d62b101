// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push with a data map and an optional
// notification part.
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
    val from: String? = null,
    val messageId: String? = null
) {
    class Notification(
        val title: String? = null,
        val body: String? = null,
        val imageUrl: Uri? = null
    )

    override fun toString(): String = "RemoteMessage(from=$from, data=$data)"
}
