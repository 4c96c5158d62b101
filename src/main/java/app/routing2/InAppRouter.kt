package app.routing2

import org.json.JSONObject

/**
 * Routes a request from a push, banner or link to the router of its type: "screen" opens an app
 * screen by its name, "url" opens a web address. Requests of another type, or without a
 * destination, are dropped.
 */
object InAppRouter {

    private val routers: Map<String, InAppRouterInterface> = mapOf(
        "screen" to ScreenRouter(),
        "url" to UrlScreenRouter()
    )

    @JvmStatic
    fun dispatch(routeName: String, type: String?, path: String?, additionalData: String?) {
        if (type == null || path == null) return
        routers[type]?.open(routeName, path, additionalData.orEmpty())
    }

    /** A deep link names its destination in its data: a "screen", else a "url". */
    @JvmStatic
    fun dispatch(routeName: String, deepLink: DeepLink?) {
        val data = deepLink?.additionalJsonData ?: return
        val json = try {
            JSONObject(data)
        } catch (e: Exception) {
            return
        }
        when {
            json.has("screen") -> dispatch(routeName, "screen", json.optString("screen"), data)
            json.has("url") -> dispatch(routeName, "url", json.optString("url"), data)
        }
    }
}
