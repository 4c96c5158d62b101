package tech.renlerex.shopx

import android.widget.TextView
import app.config.POINTS_BACK_ENABLED_KEY
import app.config.SHOULD_APP_FORCE_UPDATE_KEY
import app.push.StatusEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.features.appForceUpdate.view.AppForceUpdateActivity
import tech.renlerex.shopx.features.signup.view.InitialActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import ui.pointsback.PointsBackPopupFragment

/**
 * The app's start as the manifest runs it: KoinzApplication.onCreate (Robolectric runs it before
 * each test), then SplashActivity, which sends a new user to InitialActivity, a signed-in one
 * (with the app config the server keeps for them) to CustomerMainActivity, or to
 * AppForceUpdateActivity when the remote config says this version must update.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : ServerTest() {
    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().clearValues()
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

    @Volatile
    private var syncAnswered = false

    /** The app's sync tells with a StatusEvent that it has answered. */
    @Subscribe
    fun onSync(event: StatusEvent) {
        syncAnswered = true
    }

    @Test
    fun newUserStaysOnTheInitialScreenOnceTheSyncIsRefused() {
        EventBus.getDefault().register(this)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen's sync goes without a token, which the server refuses (401).
        assertTrue(waitFor { syncAnswered && splash.isFinishing })
        EventBus.getDefault().unregister(this)
        val started = generateSequence { shadowOf(splash.application).nextStartedActivity }.toList()
        assertEquals(listOf(InitialActivity::class.java.name), started.map { it.component?.className })
        assertFalse(Robolectric.buildActivity(InitialActivity::class.java, started[0]).setup().get().isFinishing)
    }

    @Test
    fun signedInCustomerGoesFromSplashToTheMainPageWithTheirAppConfig() {
        FirebaseRemoteConfig.getInstance().setValue(POINTS_BACK_ENABLED_KEY, true)
        signedInCustomer()
        val next = nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).setup().get())!!
        assertEquals(CustomerMainActivity::class.java.name, next.component?.className)
        // The server shows a new customer the points-back popup; the More tab shows the tax id of the customer's country.
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, next.putExtra("highlighted_tab", "more_tab")).setup()
        assertTrue(waitFor { main.get().supportFragmentManager.findFragmentByTag("PointsBackHighlightPopup") is PointsBackPopupFragment })
        assertTrue(waitFor { main.get().findViewById<TextView>(R.id.tv_tax_id)?.text.toString() == main.get().getString(R.string.tax_id_s, "548-221-904") })
        main.pause().stop().destroy()
    }

    @Test
    fun outdatedVersionGoesFromSplashToTheForceUpdateScreen() {
        FirebaseRemoteConfig.getInstance().setValue(SHOULD_APP_FORCE_UPDATE_KEY, true)
        // The splash screen finishes in onCreate, so Android doesn't start it.
        val next = nextScreenAfter(Robolectric.buildActivity(SplashActivity::class.java).create().get())
        assertEquals(AppForceUpdateActivity::class.java.name, next?.component?.className)
    }
}
