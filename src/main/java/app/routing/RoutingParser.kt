/*
 * Builds ReferralRoutingData from a deep link's extra JSON, turning "a+b" user names into "a b"
 * and taking the short link as the url.
 */
package app.routing

import app.routing2.DeepLink
import app.routing2.ReferralRoutingData
import com.google.gson.Gson

class RoutingParser {
    fun parseRouting(routingDetails: DeepLink): ReferralRoutingData? {
        try {
            // Any exception, including null parse results, yields null.
            val routingData = Gson().fromJson(routingDetails.additionalJsonData, ReferralRoutingData::class.java)
            routingData.userName = routingData.userName?.replace("+", " ")
            routingData.url = routingDetails.shortenLink
            return routingData
        } catch (e : Exception) {
            // Unparseable routing data yields no result
        }
        return null
    }
}
