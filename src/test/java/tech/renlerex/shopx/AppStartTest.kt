package tech.renlerex.shopx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.api.ApiBuilder
import app.config.SHOULD_APP_FORCE_UPDATE_KEY
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import tech.renlerex.shopx.features.appForceUpdate.view.AppForceUpdateActivity
import tech.renlerex.shopx.features.signup.view.InitialActivity
import tech.renlerex.shopx.ui.activities.SplashActivity

/**
 * The app's start as the manifest runs it: KoinzApplication.onCreate (Robolectric runs it before
 * each test), then SplashActivity, which sends a new user to InitialActivity, or to
 * AppForceUpdateActivity when the remote config says this version must update.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        ApiBuilder.baseUrlOverride = server.baseUrl()
    }

    @After
    fun stopServer() {
        FirebaseRemoteConfig.getInstance().clearValues()
        server.stop()
    }

    @Test
    fun applicationStartsAndKeepsItsContext() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is KoinzApplication)
        assertEquals(app, KoinzApplication.appContext)
    }

    @Test
    fun newUserGoesFromSplashToTheInitialScreen() {
        val next = nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals(InitialActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun outdatedVersionGoesFromSplashToTheForceUpdateScreen() {
        FirebaseRemoteConfig.getInstance().setValue(SHOULD_APP_FORCE_UPDATE_KEY, true)
        // The splash screen finishes in onCreate, so Android doesn't start it.
        val next = nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).create().get())
        assertEquals(AppForceUpdateActivity::class.java.name, next?.component?.className)
    }

    /** The next activity the given one starts, waiting a little for the splash screen's handlers. */
    private fun nextScreenAfter(activity: Activity): Intent? {
        val app = shadowOf(activity.application)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // An earlier test's leftover work in this JVM may restart the splash screen meanwhile.
            app.nextStartedActivity?.takeIf { it.component?.className != SplashActivity::class.java.name }?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
