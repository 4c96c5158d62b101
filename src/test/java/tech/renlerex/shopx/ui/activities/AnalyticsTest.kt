package tech.renlerex.shopx.ui.activities

import android.os.Looper
import app.api.ApiBuilder
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import tech.renlerex.shopx.AppTest

/**
 * The trackers KoinzApplication hands to Analytics.getInstance() receive what a screen logs: the
 * splash screen's app-open event reaches the SDK stand-ins with its source.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest : AppTest() {
    private lateinit var server: Server

    @Before
    fun startServer() {
        server = Server.start(0)
        ApiBuilder.baseUrlOverride = server.baseUrl()
        Amplitude.getInstance().loggedEvents.clear()
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.clear()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun appOpenFromTheLauncherIsTrackedAsDirect() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val amplitude = Amplitude.getInstance().loggedEvents.single { it.first == "App open" }
        assertEquals("Direct", amplitude.second!!.getString("source"))
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
            .single { it.first == "app_open" }
        assertEquals("Direct", firebase.second!!.getString("source"))
    }
}
