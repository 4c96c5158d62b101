package state

import app.session.PreLaunchSession

/**
 * Session state of the signed-in customer kept for the process: whether the session was marked
 * routed by the main screen, and the launch data that is spent once it has been.
 */
object CustomerSessionStore {

    @Volatile
    private var routed = false

    fun setRouted(value: Boolean) {
        routed = value
    }

    /** Drops the deep link and push payload the launch screens kept; the API token stays. */
    fun clear() {
        PreLaunchSession.clearRoutingDetails()
        PreLaunchSession.setIntentPushNotification(null)
    }
}
