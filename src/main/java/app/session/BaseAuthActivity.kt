package app.session

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the launch and sign-in screens. Subclasses set their layout in initViews, which runs
 * first in onCreate. Once the screen has resumed (so links and extras read in onCreate and onStart
 * are in the session), onPreLaunchStatus is told once where the customer should go: the main page
 * when a token is stored, the landing page otherwise.
 */
abstract class BaseAuthActivity : AppCompatActivity() {

    protected var sessionManager: PreLaunchSession? = PreLaunchSession

    private var statusDelivered = false

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (statusDelivered) return
        statusDelivered = true
        Handler(Looper.getMainLooper()).post {
            if (isFinishing) return@post
            val status = if (SessionManager.isLoggedIn()) {
                PreLaunchStatus.READY_FOR_MAIN_PAGE
            } else {
                PreLaunchStatus.READY_FOR_LANDING_PAGE
            }
            onPreLaunchStatus(status)
        }
    }

    /** Does nothing unless a screen overrides it. */
    open fun onPreLaunchStatus(preLaunchDataStatus: PreLaunchStatus) {}

    /**
     * Opens the main page for the signed-in customer with the push payload and deep link that
     * opened the app, and closes this screen.
     */
    protected fun observeSessionData() {
        val intent = Intent().setClassName(this, MAIN_ACTIVITY)
        sessionManager?.getIntentPushNotification()?.let { intent.putExtra("intentPushNotification", it) }
        sessionManager?.getRoutingDetails()?.let { intent.putExtra("routing_details", it) }
        startActivity(intent)
        finish()
    }

    companion object {
        private const val MAIN_ACTIVITY = "tech.renlerex.shopx.ui.activities.CustomerMainActivity"
    }
}
