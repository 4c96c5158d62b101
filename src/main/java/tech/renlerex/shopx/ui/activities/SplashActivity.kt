/*
 * Serves as the launch screen. Unless a forced update is required, it records how the app was
 * opened, stores push or deep-link routing data, and queues startup tasks before handing over to
 * the main or landing flow. onCreate either forwards to the force-update screen and stops, or runs
 * its full sequence in a fixed order. The next screen is chosen when BaseAuthActivity reports a
 * PreLaunchStatus to onPreLaunchStatus. Routing details emitted by UpsellManager are saved in the
 * session manager from onStart whenever none are stored yet.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import app.analytics.AnalyticsInitializer
import app.analytics.WebEngageRoutingParser
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics3.EventValue
import analytics.AnalyticsClient
import app.config.FeatureFlags
import org.json.JSONObject as JsonObject
import app.session.BaseAuthActivity
import app.session.PreLaunchStatus
import app.startup.FifthStartupTask
import app.startup.FirstStartupTask
import app.startup.FourthStartupTask
import app.startup.SecondStartupTask
import app.startup.SeventhStartupTask
import app.startup.SixthStartupTask
import app.startup.TaskRunner
import app.startup.ThirdStartupTask
import app.upsell.UpsellManager
import app.util.initGoogleAdvertisingId
import app.util2.WebViewReleaser
import app.util2.getToken as getStoredToken
import app.util2.putString2 as putString
import com.adjust.sdk.Adjust
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.features.appForceUpdate.view.AppForceUpdateActivity
import tech.renlerex.shopx.features.signup.view.InitialActivity

class SplashActivity : BaseAuthActivity() {
    /**
     * Assigned in onCreate only after the force-update check. On that path, finish() is called
     * inside onCreate, so onStart, the only reader, does not run.
     */
    private lateinit var deepLinkManger: UpsellManager

    override fun initViews() {
        setContentView(R.layout.activity_splash)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A forced update skips everything else, including analytics setup, push registration and
        // the startup tasks.
        if (FeatureFlags.shouldAppForceUpdate()) {
            routeForceUpdate()
            return
        }
        val analyticsInitializer: AnalyticsInitializer = AnalyticsInitializer
        analyticsInitializer.initialize()
        initGoogleAdvertisingId()
        // Analytics is initialised before the app-open event is tracked, and the source is
        // classified from the launch intent's extras.
        routeByIntent()
        deepLinkManger = UpsellManager()
        registerPushToken()
        handleIntentData()
        initSdks()
        sendDeviceId()
        runStartupTasks()
        reportVariant()
    }

    override fun onStart() {
        super.onStart()
        // Only when no routing details are stored yet, the old ones are cleared and each value the
        // manager emits is saved for the lifetime of this activity.
        if (!sessionManager!!.hasRoutingDetails()) {
            sessionManager?.clearRoutingDetails()
            deepLinkManger.observe(
                this
            ) { routingDetails ->
                sessionManager?.setRoutingDetails(
                    routingDetails
                )
            }
        }
    }

    /**
     * Only builds a WebViewReleaser for this activity and calls destroy2; the SDK startup tasks
     * are queued in initSdks.
     */
    private fun runStartupTasks() {
        val webViewReleaser = WebViewReleaser(this)
        webViewReleaser.destroy2()
    }

    private fun registerPushToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task -> onPushTokenComplete(task) }
    }

    private fun onPushTokenComplete(task: Task<String>) {
        // A failed token fetch is dropped. On success, the token is saved under "regId" in
        // "pushShared" and passed to Adjust.
        if (!task.isSuccessful) {
            return
        }
        val token = task.result
        val appContext = KoinzApplication.appContext
        putString(appContext, "pushShared", "regId", token)
        Adjust.setPushToken(token, KoinzApplication.appContext)
    }

    private fun handleIntentData() {
        val intent = intent
        val extras = intent.extras
            ?: return
        var data: String? = null
        // WebEngage extras are converted to routing JSON. Otherwise the "data" string, possibly
        // null, is stored as the push payload.
        if (WebEngageRoutingParser.isWebEngageTag(extras)) {
            data = WebEngageRoutingParser.toRoutingJson(extras)

        } else {
            data = extras.getString("data")
        }
        sessionManager?.setIntentPushNotification(data)
    }

    override fun onPreLaunchStatus(preLaunchDataStatus: PreLaunchStatus) {
        // Any other status leaves this screen in place.
        if (preLaunchDataStatus == PreLaunchStatus.READY_FOR_MAIN_PAGE) {
            observeSessionData()
        } else if (preLaunchDataStatus == PreLaunchStatus.READY_FOR_LANDING_PAGE) {
            openLanding()
        }
    }

    private fun openLanding() {
        startActivity(
            InitialActivity.createIntent(
                this,
                sessionManager?.getRoutingDetails()
            )
        )
        finish()
    }

    /**
     * Checked in order: no extras means direct, WebEngage extras mean promotional push, a "data"
     * string means push notification, and any other extras mean deep link.
     */
    private fun routeByIntent() {
        val intent = intent
        val extras = intent.extras
        if (extras == null) {
            trackDirectOpen()
        } else if (WebEngageRoutingParser.isWebEngageTag(extras)) {
            trackPromoOpen()
        } else if (extras.getString("data") != null) {
            trackPushOpen()
        } else {
            trackDeepLinkOpen()
        }
    }

    private fun trackDeepLinkOpen() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.appOpenEvent(EventValue.DEEPLINK.label))
    }

    private fun trackDirectOpen() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.appOpenEvent(EventValue.DIRECT.label))
    }

    private fun trackPushOpen() {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.appOpenEvent(EventValue.PUSH_NOTIFICATION.label))
    }

    private fun trackPromoOpen() {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.appOpenEvent(EventValue.PROMOTIONAL_PUSH.label))
    }

    private fun reportVariant() {
        val label = FeatureFlags.getEntryPointsVariant2()
        // The entry-points variant is sent as the user property "Variant".
        val variantObject = JsonObject().put("Variant", label)
        AnalyticsClient.getInstance().setUserProperties(variantObject)
    }

    private fun initSdks() {
        val taskRunner = TaskRunner.getInstance()
        taskRunner.add(FirstStartupTask(this))
        taskRunner.add(SecondStartupTask(this))
        taskRunner.add(ThirdStartupTask(this))
        taskRunner.add(FourthStartupTask(this))
        val token = getStoredToken(this)
        // The fifth and sixth tasks are queued only when a non-empty token is stored. The others
        // are always added, in the order shown, before run.
        if (token != null && token.length > 0) {
            taskRunner.add(FifthStartupTask(this))
            taskRunner.add(SixthStartupTask(this))
        }
        taskRunner.add(SeventhStartupTask(this))
        taskRunner.run()
    }

    private fun routeForceUpdate() {
        val extras = intent.extras
        // Uses the same order as routeByIntent but labels a "data" push as operational. Every
        // branch yields a value, so the !! below cannot fail.
        val eventValue: EventValue? =
            if (extras == null) EventValue.DIRECT else if (WebEngageRoutingParser.isWebEngageTag(extras)) EventValue.PROMOTIONAL_PUSH else if (extras.getString(
                    "data"
                ) != null
            ) {
                EventValue.OPERATIONAL_PUSH
            } else {
                EventValue.DEEPLINK
            }
        startActivity(
            AppForceUpdateActivity.create(
                this,
                eventValue!!.label
            )
        )
        finish()
    }

    private fun sendDeviceId() {
        // The stored token, possibly null, is handed to the session manager.
        val token = getStoredToken(this)
        sessionManager?.updateAuthToken(token)
    }
}
