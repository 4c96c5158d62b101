package app.session

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dto.CustomerLoginResponse
import app.ordering.FlowRepository
import app.push.StatusEvent
import app.request.CustomerSignupRequest
import org.koin.android.ext.android.get
import sync.SyncManager
import tech.renlerex.shopx.R

/**
 * Base of the launch and sign-in screens. Subclasses set their layout in initViews, which runs
 * first in onCreate. Once the screen has resumed (so links and extras read in onCreate and onStart
 * are in the session), onPreLaunchStatus is told once where the customer should go: the main page
 * when a token is stored (once the customer's app config is loaded), the landing page otherwise.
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
            if (SessionManager.isLoggedIn()) {
                loadAppConfig()
            } else {
                onPreLaunchStatus(PreLaunchStatus.READY_FOR_LANDING_PAGE)
            }
        }
    }

    /**
     * Keeps the signed-in customer's app config in "shared" under the names the screens read it
     * by, then goes on to the main page, whether the config came or not.
     */
    private fun loadAppConfig() {
        get<FlowRepository>().getPaymentMethods { loaded, code, message ->
            Log.d("PreLaunch", "app config loaded: $loaded ($code $message)")
        }.observe(this) { result ->
            if (result.isLoading) return@observe
            result.data?.let {
                getSharedPreferences("shared", MODE_PRIVATE).edit()
                    .putString("tax_id", it.taxId)
                    .putBoolean("show_points_back_popup", it.showPointsBackPopup)
                    .putBoolean("feature_stores_stories_seen", it.featureStoresStoriesSeen)
                    .apply()
            }
            onPreLaunchStatus(PreLaunchStatus.READY_FOR_MAIN_PAGE)
        }
    }

    /** Does nothing unless a screen overrides it. */
    open fun onPreLaunchStatus(preLaunchDataStatus: PreLaunchStatus) {}

    /**
     * Opens the main page for the signed-in customer with the push payload and deep link that
     * opened the app, which leave the session, and closes this screen.
     */
    protected fun observeSessionData() {
        val intent = Intent().setClassName(this, MAIN_ACTIVITY)
        sessionManager?.getIntentPushNotification()?.let { intent.putExtra("intentPushNotification", it) }
        sessionManager?.getRoutingDetails()?.let { intent.putExtra("routing_details", it) }
        sessionManager?.clearRoutingDetails()
        sessionManager?.setIntentPushNotification(null)
        startActivity(intent)
        finish()
        // The launch's sync has mostly answered while this screen waited for the app config, and a
        // sync that answers under it shows no points popups (DatabaseSyncer): this one shows them.
        SyncManager.obtain(applicationContext).startSyncFromPrefs(applicationContext)
    }

    /**
     * The signup or login in progress, shared by the auth screens that follow each other (landing,
     * code, account type, name, optional data); kept for the process.
     */
    var signupRequest: CustomerSignupRequest
        get() = authSignupRequest
        set(value) {
            authSignupRequest = value
        }

    /** The token the signup or login returned, read by the later signup screens. */
    var loginResponse: CustomerLoginResponse?
        get() = authLoginResponse
        set(value) {
            authLoginResponse = value
        }

    /**
     * Where the customer came from ("syncFromLogin", "syncFromSignUp"). Set when the auth flow ends
     * with a sync of the customer's data (signup.startLoginSync); the sync's StatusEvent then opens
     * the main page (see onSyncEvent).
     */
    var loginSource: String?
        get() = authLoginSource
        set(value) {
            authLoginSource = value
        }

    /**
     * The sync posts 1 when the customer's data is saved (then the main page opens) and 0 when it
     * failed. Events of a sync the auth flow did not start (no loginSource) are ignored.
     */
    open fun onSyncEvent(syncEvent: StatusEvent) {
        val source = loginSource ?: return
        if (syncEvent.status == 1) {
            navigateToMain(source)
            // A screen may end the flow elsewhere (the optional data opens what's-next): the
            // customer is signed in all the same.
            endAuthFlow()
        } else {
            Toast.makeText(this, R.string.error_occurred_try_again_later, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Opens the main page as the only screen of the task, ending the auth flow.
     */
    open fun navigateToMain(from: String?) {
        val intent = Intent().setClassName(this, MAIN_ACTIVITY)
        intent.putExtra("from", from)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        endAuthFlow()
        startActivity(intent)
        finish()
    }

    /** Keeps the login token, which keeps the customer signed in on the next launch, and clears the flow. */
    private fun endAuthFlow() {
        loginResponse?.token?.let {
            getSharedPreferences("shared", MODE_PRIVATE).edit().putString("token", it).apply()
        }
        authSignupRequest = CustomerSignupRequest()
        authLoginResponse = null
        authLoginSource = null
    }

    companion object {
        private const val MAIN_ACTIVITY = "tech.renlerex.shopx.ui.activities.CustomerMainActivity"

        private var authSignupRequest = CustomerSignupRequest()
        private var authLoginResponse: CustomerLoginResponse? = null
        private var authLoginSource: String? = null
    }
}
