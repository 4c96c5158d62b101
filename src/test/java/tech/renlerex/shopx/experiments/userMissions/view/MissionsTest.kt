package tech.renlerex.shopx.experiments.userMissions.view

import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.ui.activities.buyEspressos

/** The ordering tab's mission card: the customer's mission from the server, created on first sight. */
@RunWith(RobolectricTestRunner::class)
class MissionsTest : ServerTest() {
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    @Test
    fun orderingTabCreatesTheMissionAndShowsItsProgress() {
        FirebaseRemoteConfig.getInstance().setValue("user_mission", """{"is_enabled":true,"name_en":"Free latte","duration_in_days":7,"num_of_people":1200}""")
        val token = signedInCustomer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = nextScreenAfter(splash)!!
        val first = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup().get()
        // The card heads the delivery list: the customer switches the ordering tab to delivery.
        waitFor { first.findViewById<View>(R.id.delivery) != null }
        first.findViewById<View>(R.id.delivery)!!.performClick()
        assertTrue(waitFor { missionCard(first) != null })
        // The customer had none: the app asked, then created a mission of the configured length.
        assertEquals(7, call("GET", "api/mission/get-mission", null, token).asJsonObject["duration_in_days"].asInt)

        // One order since: a third of the way, the first step ticked.
        buyEspressos(token, 1)
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup().get()
        assertTrue(waitFor { missionCard(main)?.findViewById<ProgressBar>(R.id.progressBar)?.progress == 33 })
        assertTrue(missionCard(main)!!.findViewById<CheckBox>(R.id.firstOrderCheckbox)!!.isChecked)
        assertFalse(missionCard(main)!!.findViewById<CheckBox>(R.id.secondOrderCheckbox)!!.isChecked)
        // The mission's header and progress show in its box.
        val box = missionCard(main)!!.findViewById<View>(R.id.constraintLayoutMission)!!
        assertTrue(box.height > 0 && listOf(R.id.textViewMissionHeader, R.id.progressBar).all { box.findViewById<View>(it)?.isShown == true })
    }
}

/** The ordering tab's mission card, once shown. */
internal fun missionCard(main: CustomerMainActivity): UserMissionCustomView? {
    // Robolectric draws no frames: lay the screen out as a phone would, so the list binds its rows.
    main.window.decorView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
    return main.window.decorView.findAll(UserMissionCustomView::class.java).firstOrNull { it.getChildAt(0).visibility == View.VISIBLE }
}

private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

private fun <T : View> View.findAll(type: Class<T>): List<T> =
    if (type.isInstance(this)) listOf(type.cast(this)!!)
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findAll(type) } } ?: emptyList()
