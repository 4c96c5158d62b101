/*
 * Opens the path as a URI with ACTION_VIEW and NEW_TASK from the last activity in the
 * application's stack. Nothing happens when the app is in the background or the stack is empty.
 */
package app.routing2

import android.content.Intent
import android.net.Uri
import tech.renlerex.shopx.KoinzApplication

class UrlScreenRouter : InAppRouterInterface {
    override fun open(routeName: String, path: String, additionalData: String) {
        val application = KoinzApplication.appContext as KoinzApplication
        val activities = application.activityStack
        if (!KoinzApplication.isInBackground && activities.size > 0) {
            val openURL: Intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(path))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activities[activities.size - 1].startActivity(openURL)
        }
    }
}
