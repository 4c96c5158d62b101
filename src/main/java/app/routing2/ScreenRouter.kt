/*
 * Sends a routed path to its handler. open looks up the path in a fixed table, creates a new
 * instance of the mapped class by reflection, and calls its onRoute. Unknown paths do nothing. Any
 * exception raised while creating or routing is printed and logged rather than passed on.
 */
package app.routing2

import android.util.Log
import java.util.Dictionary
import java.util.Hashtable

open class ScreenRouter : InAppRouterInterface {

    companion object {
        private val TAG = ScreenRouter::class.simpleName

        // Route paths mapped to the router class that handles them.
        private val routes: Dictionary<String, Class<*>> = Hashtable<String, Class<*>>().apply {
            put("screen_how_it_works", HowItWorksRoute::class.java)
            put("screen_store_main", MenuScreenRouter::class.java)
            put("screen_leaderboard", LeaderboardScreenRouter::class.java)
            put("screen_tab_store_menu_items", PickupBranchesRoute::class.java)
            put("screen_tab_store_my_points", MyPointsScreenRouter::class.java)
            put("screen_store_about", AboutScreenRouter::class.java)
            put("screen_gift_inbox_conversation", GiftRoute::class.java)
            put("screen_store_chat_thread", GiftRoute::class.java)
            put("screen_tab_customer_order", PickupTabRoute::class.java)
            put("screen_tab_customer_gift_inbox", InboxRoute::class.java)
            put("screen_year_recap", YearRecapScreenRouter::class.java)
        }
    }

    override fun open(routeName: String, path: String, additionalData: String) {
        try {
            val clyz = routes[path]
            if (clyz != null) {
                // newInstance needs a no-argument constructor, and each open gets a fresh
                // instance, so fields such as routeName and storeId never carry over between
                // opens. If a mapped class is not a ScreenRouter, the cast throws and the catch
                // below handles it.
                val item = clyz.newInstance()
                (item as ScreenRouter).onRoute(routeName, additionalData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e.message != null) {
                Log.d(TAG, e.message.toString())
            }
        }
    }

    /**
     * The base implementation ignores the route.
     */
    open fun onRoute(routeName: String, additionalData: String?) {}
}
