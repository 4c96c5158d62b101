// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which the
// build cannot fetch. A link is read from the intent's data uri, if any.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent?.data?.let { PendingDynamicLinkData(it) })

    fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData?> =
        Tasks.forResult(PendingDynamicLinkData(link))

    companion object {
        private val shared by lazy { FirebaseDynamicLinks() }

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = shared
    }
}
