/*
 * Provides the base for routers that open a store screen. onRoute records the route name, adds the
 * campaign source to dynamic-link route names, reads store_id from the additional JSON, and then
 * calls the subclass's openScreen. routeName is set before openScreen because subclasses read it
 * there.
 */
package app.routing2

import android.util.Log
import org.json.JSONObject

abstract class BaseScreenRouter : ScreenRouter() {

    companion object {
        private val TAG = BaseScreenRouter::class.simpleName
    }

    protected var routeName: String? = null
    /**
     * Starts as an empty string and stays that way when parsing fails, so openScreen receives an
     * empty string rather than null.
     */
    private var storeId = ""

    /**
     * Returns null when additionalData is null, when it is not valid JSON, or when campaign_source
     * is missing, because getString throws in that case.
     */
    private fun extractCampaignSource(additionalData: String?): String? {
        return try {
            val additionalDataMap: JSONObject = JSONObject(additionalData!!)
            additionalDataMap.getString("campaign_source")
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            if (message != null) {
                Log.d(TAG, message)
            }
            null
        }
    }

    /**
     * On the same failures, storeId keeps its previous value.
     */
    private fun parseStoreId(additionalData: String?) {
        try {
            val additionalDataMap: JSONObject = JSONObject(additionalData!!)
            storeId = additionalDataMap.getString("store_id")
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            if (message != null) {
                Log.d(TAG, message)
            }
        }
    }

    override fun onRoute(routeName: String, additionalData: String?) {
        this.routeName = routeName
        // Dynamic-link routes are suffixed with their campaign source.
        if (routeName.startsWith("dynamic_links")
            && extractCampaignSource(additionalData) != null
        ) {
            // For example, a route name of "dynamic_links" with {"campaign_source":"promo"}
            // becomes "dynamic_links_promo".
            this.routeName += "_" + extractCampaignSource(additionalData)
        }
        parseStoreId(additionalData)
        openScreen(storeId)
    }

    protected abstract fun openScreen(storeId: String?)
}
