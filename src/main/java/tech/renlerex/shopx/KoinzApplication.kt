/*
 * Sets up the process in onCreate, then follows every activity through the lifecycle callbacks it
 * registers on itself. onCreate stores appContext first, then starts analytics, the remote-config
 * fetch, push-token handling, the SDK trackers, Koin, the security provider and a media cache. The
 * callbacks maintain a stack of live activities behind currentActivity and a started count behind
 * isInBackground; that count also decides when "Last seen" is recorded. Counters, appContext and
 * the cache live in the companion, so they are shared across the process.
 */
package tech.renlerex.shopx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsTargets
import app.analytics.InstallSourceResolver
import app.analytics2.Analytics
import app.analytics2.FirebaseEventLogger
import app.analytics4.AdjustTracker
import app.analytics4.AppAnalyticsTracker
import app.analytics4.BundleTracker
import app.analytics4.CrashlyticsTracker
import app.analytics4.EcommerceTracker
import app.analytics4.FirebaseTracker
import app.analytics4.SdkTracker
import app.analytics4.WebEngageAnalytics
import app.config.FeatureFlags
import app.database.CacheDatabaseProvider
import app.di6.androidContext
import app.di6.setLogLevel
import app.di.component.DependencyComponent
import app.di.context.startKoin
import app.di15.module as appKoinModule
import app.di15.modules as appModules
import app.di.main.RepositoryModule
import app.di.main.ServiceModule
import app.di.services.AuthModule
import app.di11.dataModule
import app.di4.locationModule
import app.di.services.PaymentModule
import app.di.services.StorageModule
import app.di11.networkModule
import app.evictor.SizeCacheEvictor
import org.koin.core.logger.Level
import app.modules.AppModule
import app.push2.InAppNotificationHandler
import app.push2.PushNotificationHandler
import app.remoteconfig.RemoteKonfig
import app.security.SecurityProviderInstaller
import app.startup.StartupInitializer
import app.support.SupportChat
import app.theme.NightMode
import app.tracking.AnalyticsTracker
import app.util.AppUtility
import com.adjust.sdk.Adjust
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.WebEngage
import java.io.File
import java.util.Stack

class KoinzApplication : Application(), Application.ActivityLifecycleCallbacks, DependencyComponent {

    /**
     * Activities are pushed when created and removed when destroyed, so it holds every activity
     * not yet destroyed, with the oldest at the bottom.
     */
    val activityStack = Stack<Activity>()

    /**
     * Returns the top of activityStack, or null when it is empty. For example, if A is created,
     * then B is created, then B is destroyed, the result is A. This is the most recently created
     * live activity, not necessarily the one on screen.
     */
    val currentActivity: Activity?
        get() {
            var activity: Activity? = null
            if (activityStack.size > 0) {
                activity = activityStack[activityStack.size - 1]
            }
            return activity
        }

    override fun onCreate() {
        super.onCreate()

        Log.d(TAG, "onCreate")
        // Must come before the other setup steps, because the callbacks they register and the
        // companion getters read appContext.
        appContext = applicationContext

        initAnalytics()
        fetchRemoteConfig()

        reportInstallSource()

        // Registering here, before any activity exists, lets the stack and counters see every
        // activity from the start.
        registerActivityLifecycleCallbacks(this)
        initFirebaseMessaging()
        initSdks()
        initKoin()
        disableNightMode()


        // Installation runs asynchronously and onCreate does not wait for it. On failure, a system
        // notification is shown only for user-resolvable error codes; any other code is only
        // logged.
        SecurityProviderInstaller.installAsync(this, object : SecurityProviderInstaller.InstallListener {
            override fun onInstallFailed(erroCode: Int, intent: Intent?) {
                Log.e(TAG, "Failed to install security provider - error code: $erroCode")

                val googleApi = GoogleApiAvailability.getInstance()
                if (googleApi.isUserResolvableError(erroCode)) {
                    googleApi.showErrorNotification(this@KoinzApplication, erroCode)
                }
            }

            override fun onInstalled() {
                Log.d(TAG, "Security provider installed successfully")
            }
        })

        initCache()
    }

    private fun initKoin() {
        // Logging is turned off, the application becomes the Android context, and every module is
        // loaded in one modules call, including each entry of appModules spread in place.
        startKoin { koinApplication ->
            koinApplication.setLogLevel(Level.NONE)
            koinApplication.androidContext(this)

            koinApplication.modules(
                listOf(
                    RepositoryModule.module,
                    AppModule.module,
                    networkModule,
                    StorageModule.module,
                    dataModule,
                    locationModule,
                    PaymentModule.module,
                    AuthModule.module,
                    *appModules.toTypedArray(),
                    appKoinModule,
                    ServiceModule.module
                )
            )
        }
    }

    private fun initAnalytics() {
        StartupInitializer.initialize(this)
    }

    private fun fetchRemoteConfig() {
        // The completion listener acts only on a successful fetch. If the fetch fails, neither
        // support chat SDK is initialized in this process.
        RemoteKonfig.configure {
            minimumFetchInterval = 3600
            addModels(FeatureFlags)
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The remote config decides which support chat SDK is started
                if (FeatureFlags.chatProvider == "FreshChat") {
                    // Only the exact, case-sensitive value FreshChat reaches here; any other
                    // value, including a differently cased one, goes to SupportChat instead.
                    initFreshchat()
                } else {
                    SupportChat.init(appContext)
                }
            }
        }
    }

    private fun disableNightMode() {
        NightMode.setEnabled(false)
    }

    /**
     * Stores the resolved installer as a Crashlytics custom key, so crash reports from this
     * process carry it.
     */
    private fun reportInstallSource() {
        val installer = InstallSourceResolver.resolve(this)
        FirebaseCrashlytics.getInstance().setCustomKey("App installer", installer)
    }

    /**
     * Hands eight trackers to the shared Analytics instance in one call. WebEngageAnalytics also
     * receives the push and in-app notification handlers.
     */
    private fun initSdks() {
        Analytics.getInstance().initialize(
            this,
            AppAnalyticsTracker(),
            WebEngageAnalytics(PushNotificationHandler(), InAppNotificationHandler()),
            AdjustTracker(),
            BundleTracker(),
            EcommerceTracker(),
            CrashlyticsTracker(),
            FirebaseTracker(),
            SdkTracker()
        )
    }

    /**
     * Requests the messaging token once per process start. On success, the same token is saved
     * through AppUtility under pushShared and regId, then passed to WebEngage and Adjust. On
     * failure, nothing is stored or retried here.
     */
    private fun initFirebaseMessaging() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                Log.v("tokenFire", "setupFirebaseToken")
                if (task.isSuccessful) {
                    val token = task.result
                    Log.v("tokenFire", "token received")
                    AppUtility.putString(appContext, "pushShared", "regId", token)
                    WebEngage.get().setRegistrationID(token)
                    Adjust.setPushToken(token, appContext)
                }
            }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.d(TAG, "onActivityCreated")

        activityStack.push(activity)
        Log.d("MyApplication", "onActivityCreated :: " + activity.javaClass.name + " pushed")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Stack.remove drops the first entry equal to this activity, wherever it sits. The log
        // line fires only when the last activity is gone.
        activityStack.remove(activity)
        if (activityStack.empty()) {
            Log.d("MyApplication", "onActivityDestroy :: " + activity.javaClass.name + " poped")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // resumedCount tracks resumed minus paused activities; in this class it is only logged.
        resumedCount--
        Log.d("MyApplication", "onActivityPaused :: $resumedCount")

    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount++
        Log.d("MyApplication", "onActivityResumed :: $resumedCount")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(TAG, "onActivityStarted")

        // This check runs before startedCount is incremented below, so it is true only when no
        // activity was started: at first launch, or when returning from the background.
        // Incrementing first would stop it from ever firing.
        if (startedCount == 0) {
            AnalyticsTracker.trackEvent("Last seen", System.currentTimeMillis())
            WebEngage.get().user().setAttribute("Last seen", System.currentTimeMillis())
        }

        // Looks up the activity's simple class name in AnalyticsTargets.targetNames; activities
        // with no entry log no screen event.
        val schoolTag = activity.javaClass.simpleName
        val tagId = AnalyticsTargets.targetNames[schoolTag]
        Log.d(TAG, "target id: $tagId")
        if (tagId != null) {
            val params = Bundle()
            // Logs the standard SCREEN_VIEW event with the mapped id as the screen name, then
            // gives FirebaseEventLogger the same id with an empty Bundle.
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, tagId)
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

            FirebaseEventLogger.logEvent(this, tagId, Bundle())
        }

        // When moving from A to B, B starts before A stops, so the count goes 1, 2, 1 and
        // isInBackground stays false throughout.
        startedCount++
        Log.d("MyApplication", "onActivityStarted :: $startedCount")
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        Log.d("MyApplication", "onActivityStopped :: $startedCount")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    companion object {
        private val TAG = KoinzApplication::class.simpleName

        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        /** The running application; appContext is the application's own context. */
        fun getInstance(): KoinzApplication = appContext as KoinzApplication
        private var startedCount = 0
        private var resumedCount = 0

        /**
         * Only initCache assigns it; the private setter stops other classes from replacing it.
         */
        var cache: SimpleCache? = null
            private set

        /**
         * 90 × 1024 × 1024 = 94,371,840 bytes, which is handed to SizeCacheEvictor when the cache
         * is built.
         */
        private var cacheSize: Long = 90L * 1024 * 1024 // 90 MiB

        /**
         * True when every started activity has also stopped, and also before any activity has
         * started.
         */
        val isInBackground: Boolean
            get() = startedCount == 0

        /** True when the installed app is a debuggable build. */
        val isDebug: Boolean
            get() = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    private fun initCache() {
        // The null check keeps this to one SimpleCache per process for the cacheDir/media folder,
        // since the field lives in the companion.
        if (cache == null) {
            cache = SimpleCache(File(cacheDir, "media"), SizeCacheEvictor(cacheSize), CacheDatabaseProvider(this))
        }
    }

    /**
     * Runs only from the remote-config callback. It enables camera capture, gallery selection and
     * response expectation before initializing Freshchat with this application.
     */
    private fun initFreshchat() {
        val freshchatConfig = FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY")
        freshchatConfig.setDomain("msdk.freshchat.com")
        freshchatConfig.isCameraCaptureEnabled = true
        freshchatConfig.isGallerySelectionEnabled = true
        freshchatConfig.isResponseExpectationEnabled = true
        Freshchat.getInstance(this).init(freshchatConfig)
    }
}
