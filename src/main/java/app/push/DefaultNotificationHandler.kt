/*
 * Handler with no payload whose handle only asks AppUtils to clear state for the given context.
 */
package app.push

import android.content.Context
import app.analytics.AppUtils

class DefaultNotificationHandler : NotificationHandler() {

    override fun handle(context: Context?) {
        AppUtils.instance.clearState(context)
    }
}
