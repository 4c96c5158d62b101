package app.session

import app.basket.HomeTab
import app.basket.OrderSession

/**
 * The in-memory state the app keeps for the signed-in customer during the process. Logout drops it
 * so the next customer starts clean.
 */
object UserSession {

    /** Puts the order session back where a fresh start has it: the Orders tab and no items. */
    fun reset() {
        OrderSession.selectedTab = HomeTab.ORDERS
        OrderSession.items = ArrayList()
    }

    /** Drops what the launch screens kept: the deep link, the push payload and the token. */
    fun clear() {
        PreLaunchSession.clearRoutingDetails()
        PreLaunchSession.setIntentPushNotification(null)
        PreLaunchSession.updateAuthToken(null)
    }
}
