package app.support

import android.content.Context
import zendesk.ZendeskSupport

/**
 * The support chat the app starts when the remote config does not pick Freshchat: Zendesk
 * messaging.
 */
object SupportChat {
    fun init(context: Context) {
        ZendeskSupport.initialize(context)
    }
}
