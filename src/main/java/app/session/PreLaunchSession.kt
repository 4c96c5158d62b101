package app.session

import app.routing2.DeepLink

/**
 * What the launch screens collect before the customer reaches a page: the deep link that opened
 * the app, the payload of the push that opened it, and the API token to send. Kept for the process.
 */
object PreLaunchSession {

    private var routingDetails: DeepLink? = null
    private var intentPushNotification: String? = null
    private var authToken: String? = null

    fun hasRoutingDetails(): Boolean = routingDetails != null

    fun getRoutingDetails(): DeepLink? = routingDetails

    fun setRoutingDetails(details: DeepLink?) {
        routingDetails = details
    }

    fun clearRoutingDetails() {
        routingDetails = null
    }

    fun getIntentPushNotification(): String? = intentPushNotification

    fun setIntentPushNotification(data: String?) {
        intentPushNotification = data
    }

    fun getAuthToken(): String? = authToken

    fun updateAuthToken(token: String?) {
        authToken = token
    }
}
