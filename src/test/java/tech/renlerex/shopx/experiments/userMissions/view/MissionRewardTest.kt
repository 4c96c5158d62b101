/*
 * Runs one mission from start to reward against the test server, then through the UI. Remote
 * config switches the mission experiment on, the API creates a 7-day mission for a signed-in
 * customer, and three one-espresso orders complete it. The promo description the server then
 * reports becomes the expected value. The UI steps go from splash to the main screen, switch to
 * delivery, tap the mission card's gift box, and dismiss the intro. The test ends by checking that
 * the reward dialog repeats that same description.
 */
package tech.renlerex.shopx.experiments.userMissions.view

import android.view.View
import android.widget.TextView
import app.missions.PromoCodeDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.CertainStoreResponse
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A mission whose three orders are done turns into its reward, behind a one-time intro. */
@RunWith(RobolectricTestRunner::class)
class MissionRewardTest : ServerTest() {
    /**
     * Clears the flag set at the start of the test so it does not carry into later tests that use
     * the same remote config instance.
     */
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    @Test
    fun anAchievedMissionOpensItsRewardAfterTheIntro() {
        FirebaseRemoteConfig.getInstance().setValue("user_mission", """{"is_enabled":true,"name_en":"Free latte","duration_in_days":7,"num_of_people":1200}""")
        val token = signedInCustomer()
        call("POST", "api/mission/create-mission", """{"mission_period_in_days":7}""", token)
        // Three single-espresso purchases fill every step of the mission; after only one,
        // MissionsTest sees the progress bar at 33.
        repeat(3) { buyEspressos(token, 1) }
        // This is read from the server before any screen opens, so the final assertion compares
        // the dialog against the server's own text rather than a literal.
        val promo = call("GET", "api/mission/get-mission", null, token).asJsonObject["promo"].asJsonObject["desc"].asString

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The main screen starts from the intent the splash screen launched, as real navigation
        // would; `!!` fails the test if splash launched nothing.
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, nextScreenAfter(splash)!!).setup().get()
        waitFor { main.findViewById<View>(R.id.delivery) != null }
        main.findViewById<View>(R.id.delivery)!!.performClick()
        var gift: View? = null
        // `gift` is assigned inside the lambda, so the last view the wait saw is still available
        // afterwards; each `missionCard` call lays the window out again.
        assertTrue(waitFor { gift = missionCard(main)?.findViewById(R.id.constraintLayoutGift); gift?.visibility == View.VISIBLE })

        // The claim box the customer taps shows its header with room.
        assertTrue(gift!!.height > 0 && gift!!.findViewById<View>(R.id.claimGiftHeaderTextView)!!.isShown)
        gift!!.performClick()
        var intro: CertainStoreResponse? = null
        // The intro is looked up by its class's simple name as the tag, and it only counts once
        // its view has been created.
        assertTrue(waitFor { intro = main.supportFragmentManager.findFragmentByTag(CertainStoreResponse::class.java.simpleName) as CertainStoreResponse?; intro?.view != null })
        // Tapping "got it" on the intro is the step that leads on to the reward dialog looked up
        // next.
        intro!!.requireView().findViewById<View>(R.id.buttonGotIt)!!.performClick()
        var reward: PromoCodeDialog? = null
        assertTrue(waitFor { reward = main.supportFragmentManager.findFragmentByTag(PromoCodeDialog.TAG) as PromoCodeDialog?; reward?.view != null })
        assertEquals(promo, reward!!.requireView().findViewById<TextView>(R.id.description)!!.text.toString())
    }
}
