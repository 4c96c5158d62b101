package app.routing2

/**
 * Opens one kind of in-app destination: routeName tells where the request came from
 * ("push_notification", "dynamic_links" ...), path what to open and additionalData its JSON data.
 */
interface InAppRouterInterface {
    fun open(routeName: String, path: String, additionalData: String)
}
