package app.startup

import android.content.Context
import app.analytics2.Analytics
import app.analytics2.AnalyticsParam
import app.analytics3.UserProperty
import app.config.FeatureFlags
import app.push2.DeviceInstaller
import app.push2.NotificationHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import sync.SyncManager
import java.util.Locale
import zendesk.ZendeskSupport

/*
 * The SDK set-up steps the splash screen runs. Tasks five and six need a signed-in customer (the
 * splash screen adds them only when a token is stored); the others run for everyone.
 */

/** Registers the app's notification channel before any push can arrive. */
class FirstStartupTask(context: Context) : StartupTask(context) {
    override fun run() {
        NotificationHelper(context)
    }
}

/** Starts the Zendesk chat SDK when the remote config picks it as the support chat. */
class SecondStartupTask(context: Context) : StartupTask(context) {
    override fun run() {
        if (FeatureFlags.currentProvider() == "Zendesk") {
            ZendeskSupport.initialize(context)
        }
    }
}

/** Reports the app language as a user property to every analytics tracker. */
class ThirdStartupTask(context: Context) : StartupTask(context) {
    override fun run() {
        Analytics.getInstance().trackUserProperty(
            AnalyticsParam(UserProperty.APP_LANGUAGE, Locale.getDefault().language)
        )
    }
}

/** Tags crash reports with the app language. */
class FourthStartupTask(context: Context) : StartupTask(context) {
    override fun run() {
        FirebaseCrashlytics.getInstance().setCustomKey("App language", Locale.getDefault().language)
    }
}

/** Registers this device and its push token with the backend (signed-in customers only). */
class FifthStartupTask(context: Context) : StartupTask(context) {
    override fun run() {
        DeviceInstaller.install(context)
    }
}

/** Signs the customer in to the Zendesk chat with a JWT from the backend (signed-in customers only). */
class SixthStartupTask(context: Context) : StartupTask(context) {
    override fun run() {
        ZendeskSupport.loginWithJwt()
    }
}

/** Starts the local database sync from the stored session. */
class SeventhStartupTask(context: Context) : StartupTask(context) {
    override fun run() {
        SyncManager.obtain(context).startSyncFromPrefs(context)
    }
}
