/*
 * Routes taps on WebEngage push notifications into the app. Both click callbacks take a link from
 * the notification's call-to-actions, URL-decode it, and split its query into a screen value and a
 * JSON object of the other parameters. openSplash then starts SplashActivity with these as the
 * extras tag, type, value and meta_data. A plain tap on a valid web link other than the store-menu
 * link opens that link in a Custom Tab instead.
 */
package app.push2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import com.google.gson.JsonObject as AnalyticsEventParams
import app.routing2.InAppRouter
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.ui.activities.SplashActivity

class PushNotificationHandler : PushNotificationCallbacks {
    /**
     * This uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed to start an activity.
     * CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already on top, which then gets the extras
     * through onNewIntent. The method returns true once startActivity returns.
     */
    private fun openSplash(bundle: Bundle):Boolean {
        val context = KoinzApplication.appContext as KoinzApplication
        val gotoSplash = Intent(context, SplashActivity::class.java)
        gotoSplash.addCategory(Intent.CATEGORY_LAUNCHER)
        gotoSplash.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        gotoSplash.putExtras(bundle)
        context.startActivity(gotoSplash)
        return true
    }
    override fun onPushNotificationActionClicked(
        context: Context,
        pushNotificationData: PushNotificationData,
        actionId: String
    ): Boolean {
        try {
            var link: String? = null
            // Only the action whose id equals the tapped actionId supplies the link. If none
            // matches, link stays null and the method ends in the catch, returning false.
            for (action in pushNotificationData.getCallToActions()) {
                if (action.getId() != null && action.getId() == actionId) {
                    link = URLDecoder.decode(action.getAction(), StandardCharsets.UTF_8.name())
                    break
                }
            }
            val uri = Uri.parse(link)
            val query = uri.query
            var screen: String? = null
            val metaData = AnalyticsEventParams()
            // query!! throws for a link without a query, so the method returns false. For example,
            // screen=home&id=7 gives the value "home" and meta_data {"id":"7"}.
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

            // The tag extra marks the source and type is always "screen". value is null when the
            // query has no screen key.
            val bundle = Bundle()
            bundle.putString("tag", "webengage")
            bundle.putString("type", "screen")
            bundle.putString("value", screen)
            bundle.putString("meta_data", metaData.toString())
            if (openSplash(bundle)) {
                return true
            }
            InAppRouter.dispatch(
                "push_notification",
                "screen",
                screen,
                metaData.toString()
            )
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun onPushNotificationClicked(
        context: Context,
        pushNotificationData: PushNotificationData
    ): Boolean {
        try {
            var link: String? = null
            // Unlike the action-click path, this takes the first call-to-action that has any id,
            // whichever part the user tapped.
            for (action in pushNotificationData.getCallToActions()) {
                if (action.getId() != null) {
                    link = URLDecoder.decode(action.getAction(), StandardCharsets.UTF_8.name())
                    break
                }
            }
            // Valid web links open in a Custom Tab, but store-menu links fall through to in-app
            // routing. NEW_TASK lets launchUrl start from a context that is not an activity.
            if(URLUtil.isValidUrl(link) && link != null &&
                (!link.contains("https://shop.example/?screen=screen_tab_store_menu_items&store_id="))){
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                customTabsIntent.launchUrl(
                    context,
                    Uri.parse(link)
                )
                return true
            }
            val query = Uri.parse(link).query
            var screen: String? = null
            val metaData = AnalyticsEventParams()
            // A link with no query opens nothing and returns false.
            if (query != null) {
                query.split("&".toRegex()).toTypedArray().forEach {
                    val indexAt = it.indexOf("=")
                    val key = it.substring(0, indexAt)
                    val value = it.substring(indexAt + 1)
                    if ("screen" == key) {
                        screen = value
                    } else {
                        metaData.addProperty(key, value)
                    }
                }

                val bundle = Bundle()
                bundle.putString("tag", "webengage")
                bundle.putString("type", "screen")
                bundle.putString("value", screen)
                bundle.putString("meta_data", metaData.toString())
                if (openSplash(bundle)) {
                    return true
                }
                InAppRouter.dispatch(
                    "push_notification",
                    "screen",
                    screen,
                    metaData.toString()
                )
                return true
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            // After any exception the splash still opens, with only the tag extra, so the tap
            // reaches the app without a target screen.
            val bundle = Bundle()
            bundle.putString("tag", "webengage")
            if (openSplash(bundle)) {
                return true
            }
        }
        return false
    }

    override fun onPushNotificationDismissed(context: Context, pushNotificationData: PushNotificationData) {
    }

    override fun onPushNotificationReceived(
        context: Context,
        pushNotificationData: PushNotificationData
    ): PushNotificationData? {
        return null
    }

    override fun onPushNotificationShown(context: Context, pushNotificationData: PushNotificationData) {
    }
}
