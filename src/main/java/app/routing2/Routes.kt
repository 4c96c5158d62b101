package app.routing2

import android.app.Activity
import android.content.Intent
import app.analytics.StorePickupNavigator
import org.json.JSONObject
import tech.renlerex.shopx.KoinzApplication

/*
 * The screen routes of ScreenRouter that open a main-app screen rather than a store tab. Each
 * opens over the current activity; with no activity alive nothing opens. Screens are named by
 * class so a route does not load its screen's code until it is used.
 */

private fun currentActivity(): Activity? =
    (KoinzApplication.appContext as KoinzApplication).currentActivity

private fun openMainTab(routeName: String?, tab: String) {
    val activity = currentActivity() ?: return
    val intent = Intent().setClassName(activity, "tech.renlerex.shopx.ui.activities.CustomerMainActivity")
        .putExtra("highlighted_tab", tab)
        .putExtra("amplitude_source_of_open", routeName)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
}

private fun openScreen(routeName: String?, className: String) {
    val activity = currentActivity() ?: return
    activity.startActivity(
        Intent().setClassName(activity, className).putExtra("amplitude_source_of_open", routeName)
    )
}

/** "screen_how_it_works": the how-it-works pages. */
class HowItWorksRoute : BaseScreenRouter() {
    override fun openScreen(storeId: String?) =
        openScreen(routeName, "tech.renlerex.shopx.ui.activities.HowItWorks")
}

/** "screen_tab_store_menu_items": the store's menu tab. */
class PickupBranchesRoute : MenuScreenRouter()

/**
 * "screen_gift_inbox_conversation", "screen_store_chat_thread": the store's conversation, at the
 * payload's gift where it names one. The payload names the store by "store_id" or, as the store's
 * gift pushes do, by its "store" object (likewise "gift_id" or "gift").
 */
class GiftRoute : BaseScreenRouter() {
    private var payload: JSONObject? = null

    override fun onRoute(routeName: String, additionalData: String?) {
        payload = try { JSONObject(additionalData!!) } catch (e: Exception) { null }
        super.onRoute(routeName, additionalData)
    }

    override fun openScreen(storeId: String?) {
        val activity = currentActivity() ?: return
        val intent = Intent().setClassName(activity, "tech.renlerex.shopx.ui.activities.GiftInboxConversationActivity")
            .putExtra("gift_id", payload?.optJSONObject("gift")?.optString("id") ?: payload?.optString("gift_id")?.ifEmpty { null })
        StorePickupNavigator(storeId?.ifEmpty { null } ?: payload?.optJSONObject("store")?.optString("id"), activity, intent).start()
    }
}

/** "screen_tab_customer_order": the main page's ordering (pickup) tab. */
class PickupTabRoute : BaseScreenRouter() {
    override fun openScreen(storeId: String?) = openMainTab(routeName, "pickup_tab")
}

/** "screen_tab_customer_gift_inbox": the customer's inbox. */
class InboxRoute : BaseScreenRouter() {
    override fun openScreen(storeId: String?) =
        openScreen(routeName, "tech.renlerex.shopx.ui.activities.CustomerInboxActivity")
}
