/*
 * Turns a tap on an in-app message button into a screen route. onInAppNotificationClicked looks in
 * the message's "actions" array for the entry whose actionEId equals the tapped actionId and
 * URL-decodes its actionLink. It then splits the link's query into a screen value and the
 * remaining key/value pairs, and passes both to InAppRouter.dispatch. The other callbacks have
 * empty bodies.
 */
package app.push2

import android.content.Context
import android.net.Uri
import com.webengage.sdk.android.actions.render.InAppNotificationData
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import com.google.gson.JsonObject as AnalyticsEventParams
import app.routing2.InAppRouter

class InAppNotificationHandler : InAppNotificationCallbacks {
    override fun onInAppNotificationClicked(context: Context, inAppNotificationData: InAppNotificationData, actionId: String): Boolean {
        try {
            var link: String? = null
            // If no action matches, link stays null and the parsing below fails into the catch, so
            // the method returns false.
            inAppNotificationData.getData().getJSONArray("actions").let {
                for (i in 0 until  it.length()) {
                    val obj = it.getJSONObject(i)
                    if (obj.getString("actionEId") == actionId) {
                        link = URLDecoder.decode(obj.getString("actionLink"), StandardCharsets.UTF_8.name())
                        break
                    }
                }
            }
            val uri = Uri.parse(link)
            val query = uri.query
            var screen: String? = null
            val metaData = AnalyticsEventParams()
            // For example, the query screen=cart&id=7 gives screen "cart" and metaData {"id":"7"}.
            // A pair without '=' makes indexOf return -1, so substring throws and the method
            // returns false, as it also does when the query is absent.
            query!!.split("&".toRegex()).toTypedArray().forEach {
                val indexAt = it.indexOf("=")
                val key = it.substring(0, indexAt)
                val value = it.substring(indexAt + 1)
                if ("screen" == key) {
                    screen = value
                } else {
                    metaData.addProperty(key, value)
                }
            }
            InAppRouter.dispatch(
                "push_notification",
                "screen",
                screen,
                metaData.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    override fun onInAppNotificationDismissed(context: Context, inAppNotificationData: InAppNotificationData) {
    }

    override fun onInAppNotificationPrepared(context: Context, inAppNotificationData: InAppNotificationData): InAppNotificationData? {
        return null
    }

    override fun onInAppNotificationShown(context: Context, inAppNotificationData: InAppNotificationData) {
    }

}
