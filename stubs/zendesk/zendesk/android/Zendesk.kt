// Stand-in for the Zendesk messaging SDK (zendesk.messaging:messaging-android), which the build
// cannot fetch. Initialisation succeeds at once; login and logout answer at once. Before
// initialisation, as the SDK does, `instance` is an instance that does nothing: login and logout
// answer with their failure callback.
package zendesk.android

import android.content.Context
import android.util.Log
import zendesk.messaging.android.DefaultMessagingFactory

class Zendesk private constructor(val messaging: Messaging, private val initialized: Boolean = true) {

    var currentUser: ZendeskUser? = null
        private set

    fun loginUser(jwt: String, success: (ZendeskUser) -> Unit, failure: (Throwable) -> Unit) {
        if (!initialized) return failure(IllegalStateException("Zendesk is not initialized"))
        val user = ZendeskUser(jwt.hashCode().toString(), jwt)
        currentUser = user
        success(user)
    }

    fun logoutUser(success: (Unit) -> Unit, failure: (Throwable) -> Unit) {
        if (!initialized) return failure(IllegalStateException("Zendesk is not initialized"))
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
        private val notInitialized = Zendesk(Messaging(), initialized = false)

        val instance: Zendesk
            get() = zendesk ?: notInitialized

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
