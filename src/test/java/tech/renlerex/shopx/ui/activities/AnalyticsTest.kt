/*
 * Launches SplashActivity with no extras, runs the main looper so the work it posted completes,
 * and then reads the events that the Amplitude and Firebase Analytics instances recorded. Both
 * logs are cleared before each test, so single() sees only this test's events.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Looper
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.ServerTest

/**
 * The trackers KoinzApplication hands to Analytics.getInstance() receive what a screen logs: the
 * splash screen's app-open event reaches the SDK stand-ins with its source.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest : ServerTest() {
    @Before
    fun setUp() {
        Amplitude.getInstance().loggedEvents.clear()
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.clear()
    }

    @Test
    fun appOpenFromTheLauncherIsTrackedAsDirect() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Idling the main looper lets the work the splash screen posted log its events before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the event was logged zero times or more than once; the event name
        // differs per tracker, App open here and app_open for Firebase.
        val amplitude = Amplitude.getInstance().loggedEvents.single { it.first == "App open" }
        assertEquals("Direct", amplitude.second!!.getString("source"))
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
            .single { it.first == "app_open" }
        assertEquals("Direct", firebase.second!!.getString("source"))
    }
}
