package profile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import tech.renlerex.shopx.ui.wallet.walletTransactionsHistory.WalletTransactionsHistoryActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.buyEspressos
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.features.signup.view.InitialActivity
import tech.renlerex.shopx.ui.activities.CustomerEditProfile
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import app.util2.getToken
import dialogs.ChangeLanguagePopupDialogFragment

/**
 * The signed-in customer's profile tab (from the main screen the splash screen opens): it shows the
 * customer, the edit screen saves changes to the server (with a new password of five characters,
 * which the customer then logs in with), and logging out ends the session and goes back to the
 * signed-out start.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : ServerTest() {
    private lateinit var screen: ActivityController<CustomerMainActivity>
    private val main get() = screen.get()

    /** Leaves the event bus, where the main screen would take later tests' sync events. */
    @After
    fun closeMain() {
        if (::screen.isInitialized) screen.pause().stop().destroy()
        FirebaseRemoteConfig.getInstance().clearValues()
    }

    /** The profile tab of a customer that [before] has readied on the server, once signed in. */
    private fun profileTab(before: (token: String) -> Unit = {}): ProfileFragment {
        before(signedInCustomer(name = "Mona"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // On the profile ("more") tab, as the app's screen routes open it.
        val intent = nextScreenAfter(splash)!!.putExtra("highlighted_tab", "more_tab")
        screen = Robolectric.buildActivity(CustomerMainActivity::class.java, intent).setup()
        return moreTab(main)
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileShowsTheCustomerAndItsWalletHistory() {
        // The wallet's block shows once the referral balance answers, which the tab asks for with referral on.
        FirebaseRemoteConfig.getInstance().setValue("referral_config", """{"is_enabled":true}""")
        val tab = profileTab().requireView()
        val name = tab.findViewById<TextView>(R.id.tv_user_name)!!
        assertTrue(waitFor { name.text.toString() == "Mona" })
        // A touch on its "Wallet history" opens the wallet's history.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.toList()?.flatMap { views(it) } ?: emptyList())
        var entry: View? = null
        assertTrue(waitFor { entry = views(tab).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Wallet history" }; entry != null })
        tap(entry!!)
        assertEquals(WalletTransactionsHistoryActivity::class.java.name, nextScreenAfter(main)?.component?.className)
    }

    @Test
    fun withReferralOffTheWalletBlockIsNotLeftVeiled() {
        // Referral is off by default, so no referral balance ever answers to lift a veil: the block shows at once.
        val tab = profileTab().requireView()
        assertTrue(tab.findViewById<View>(R.id.cl_wallet)!!.isShown)
    }

    @Test
    fun theInboxRowMarksUnseenGiftMessages() {
        // Bean House sends the code of a redeemed espresso to the customer's inbox before the app starts.
        val inbox = profileTab { token ->
            buyEspressos(token, 2)
            call("POST", "api/customer/redeem-gift", """{"gift_id":"gf-bean-esp"}""", token)
        }.requireView().findViewById<View>(R.id.iv_gift_inbox_attention)!!
        // The launch's sync counts the unseen messages; the tab shows them when the customer comes back to it.
        val prefs = main.getSharedPreferences("shared", 0)
        assertTrue(waitFor { prefs.getInt("number_unseen_messages_gift_inbox", 0) == 1 })
        screen.pause().resume()
        assertTrue(inbox.isShown)
    }

    @Test
    fun editedProfileIsSavedToTheServer() {
        profileTab().requireView().findViewById<View>(R.id.profile_container)!!.performClick()
        val edit = Robolectric.buildActivity(CustomerEditProfile::class.java, nextScreenAfter(main)).setup().get()
        val name = edit.findViewById<EditText>(R.id.et_name)!!
        assertTrue(waitFor { name.text.toString() == "Mona" })
        name.setText("Mona Ali")
        edit.findViewById<EditText>(R.id.et_email)!!.setText("mona@mail.example")
        edit.findViewById<RadioButton>(R.id.rb_female_gender)!!.performClick()
        // A new password of five characters, as the screen allows.
        edit.findViewById<EditText>(R.id.et_password)!!.setText("pass5")
        edit.findViewById<EditText>(R.id.et_confirm_password)!!.setText("pass5")
        edit.findViewById<View>(R.id.btn_save)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        // Saved without a birth date, as the dialog offers.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor {
            val customer = call("POST", "api/customer/get-account-type", """{"country_code":"+20","phone_number":"1001234567"}""")
                .asJsonObject["customer"].asJsonObject
            customer["email"]?.asString == "mona@mail.example" && customer["gender"]?.asInt == 1
        })
        assertTrue(waitFor { call("POST", "api/customer/login", """{"country_code":"+20","phone_number":"1001234567","password":"pass5"}""").asJsonObject.has("token") })
    }

    /** Picks the other language on the tab's language sheet; the phone relaunches the main screen in it. */
    private fun switchLanguage(tab: ProfileFragment): ProfileFragment {
        tab.requireView().findViewById<View>(R.id.tv_language)!!.performClick()
        waitFor { tab.childFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment") != null }
        (tab.childFragmentManager.findFragmentByTag("ChangeLanguagePopupFragment") as ChangeLanguagePopupDialogFragment)
            .dialog!!.findViewById<View>(R.id.btn_change_language)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.configurationChange()
        return moreTab(main)
    }

    @Test
    fun arabicChosenOnTheLanguageSheetTurnsTheTabArabicAndRightToLeftUntilEnglishIsChosen() {
        val arabic = switchLanguage(profileTab())
        assertEquals("اللغة", arabic.requireView().findViewById<TextView>(R.id.tv_language)!!.text.toString())
        assertEquals("سجل الطلبات", arabic.requireView().findViewById<TextView>(R.id.tv_order_history)!!.text.toString())
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.requireView().layoutDirection)
        val english = switchLanguage(arabic).requireView()
        assertEquals("Order history", english.findViewById<TextView>(R.id.tv_order_history)!!.text.toString())
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.layoutDirection)
    }

    @Test
    fun logoutEndsTheSessionAndGoesBackToTheStart() {
        profileTab().requireView().findViewById<View>(R.id.tv_logout)!!.performClick()
        assertTrue(getToken(RuntimeEnvironment.getApplication()).isNullOrEmpty())
        val restart = generateSequence { shadowOf(main.application).nextStartedActivity }.last()
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        assertEquals(InitialActivity::class.java.name, nextScreenAfter(splash)?.component?.className)
    }
}
