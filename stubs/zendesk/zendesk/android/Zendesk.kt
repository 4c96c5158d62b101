// Stand-in for the Zendesk messaging SDK (zendesk.messaging:messaging-android), which the build
// cannot fetch. Initialisation succeeds at once; login and logout answer at once.
package zendesk.android

import android.content.Context
import android.util.Log
import zendesk.messaging.android.DefaultMessagingFactory

class Zendesk private constructor(val messaging: Messaging) {

    var currentUser: ZendeskUser? = null
        private set

    fun loginUser(jwt: String, success: (ZendeskUser) -> Unit, failure: (Throwable) -> Unit) {
        val user = ZendeskUser(jwt.hashCode().toString(), jwt)
        currentUser = user
        success(user)
    }

    fun logoutUser(success: (Unit) -> Unit, failure: (Throwable) -> Unit) {
        currentUser = null
        success(Unit)
    }

    class Messaging internal constructor() {
        fun showMessaging(context: Context) {
            Log.d("Zendesk", "showMessaging")
        }
    }

    companion object {
        private var zendesk: Zendesk? = null

        val instance: Zendesk
            get() = zendesk ?: throw IllegalStateException("Zendesk is not initialized")

        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: (Zendesk) -> Unit,
            failureCallback: (Throwable) -> Unit,
            messagingFactory: DefaultMessagingFactory? = null
        ) {
            val z = zendesk ?: Zendesk(Messaging()).also { zendesk = it }
            successCallback(z)
        }
    }
}
