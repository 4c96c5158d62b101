package tech.renlerex.shopx.experiments.whatsNext.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import app.config.WHATS_NEXT_ORDER_NOW_VIEW_KEY
import app.config.WHATS_NEXT_V5X0_TIMER_KEY
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.prefs.WhatsNextPromoTimerStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hbb20.CountryCodePicker
import dialogs.MissingDataBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import signup.DatePickerBottomSheet
import sync.SyncManager
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.features.signup.view.PhoneVerificationActivity
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.SplashActivity
import tech.renlerex.shopx.ui.activities.buyEspressos
import tech.renlerex.shopx.ui.authentication.landing.LandingPageActivity
import tech.renlerex.shopx.ui.authentication.signupAccountType.SignupAccountTypeActivity
import tech.renlerex.shopx.ui.authentication.signupOptionalData.SignupOptionalDataActivity
import tech.renlerex.shopx.ui.authentication.signupRegular.SignupRegularActivity
import java.util.concurrent.Executors

/**
 * Sign-up (from the landing screen to its last step, the optional data, where the birthday is
 * picked) ends on the what's-next screen, signed in, which shows the content of the user's experiment type: with the
 * promo-with-timer type, the customer's top-ranked promo from the server, and the promo's timer is
 * saved for the main page, which the promo opens; with the gift type, the gift the customer is
 * closest to.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNextTest : MainThreadServerTest() {
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    /** The screen [from] opens, set up; [from] stops, as a screen another one covers does. */
    private fun <T : Activity> opened(from: ActivityController<*>, type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, nextScreenAfter(from.get())).setup().also { from.pause().stop() }

    private inline fun <reified T : Fragment> AppCompatActivity.shown(): T {
        var shown: T? = null
        assertTrue(waitFor { shown = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); shown?.view != null })
        return shown!!
    }

    @Test
    fun signUpEndsOnWhatsNextWithThePromoAndSavesItsTimerSignedIn() {
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setValue("referral_config", """{"is_enabled":true,"variant":"v5.1"}""")
        remote.setValue(WHATS_NEXT_ORDER_NOW_VIEW_KEY, """{"promo_type":"promo_with_timer"}""")
        remote.setValue(WHATS_NEXT_V5X0_TIMER_KEY, """{"timer_duration":900,"warning_threshold":0.2}""")
        val app = RuntimeEnvironment.getApplication()
        // A new number on the landing screen, then the code the server sent.
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, LandingPageActivity.createIntent(app)).setup()
        with(landing.get()) {
            findViewById<CountryCodePicker>(R.id.btn_country_code)!!.setCountryForNameCode("SA")
            val next = findViewById<Button>(R.id.btn_next)!!
            assertTrue(waitFor { findViewById<EditText>(R.id.et_phone_field)!!.setText("501234567"); next.currentTextColor == getColor(R.color.grey_w) })
            next.performClick()
        }
        val verification = opened(landing, PhoneVerificationActivity::class.java)
        var code: String? = null
        assertTrue(waitFor { code = server.codeSentTo("+966", "0501234567"); code != null })
        with(verification.get().binding) {
            listOf(etFirstCode, etSecondCode, etThirdCode, etFourthCode).forEachIndexed { i, box -> box.setText(code!!.substring(i, i + 1)) }
            btnVerify.performClick()
        }
        // Sign-up by email: the methods, the form, then the optional data.
        val methods = opened(verification, SignupAccountTypeActivity::class.java)
        methods.get().findViewById<View>(R.id.cv_email_signup)!!.performClick()
        val form = opened(methods, SignupRegularActivity::class.java)
        with(form.get()) {
            findViewById<EditText>(R.id.et_full_name)!!.setText("Nour")
            findViewById<EditText>(R.id.et_email)!!.setText("nour@mail.example")
            findViewById<EditText>(R.id.et_password)!!.setText("secret1")
            findViewById<View>(R.id.btn_next)!!.performClick()
        }
        val optional = opened(form, SignupOptionalDataActivity::class.java)
        val step = optional.get()
        // The form's email hides the email field; the customer picks a birthday and skips the gender.
        assertEquals(View.GONE, step.findViewById<View>(R.id.et_email)!!.visibility)
        // The gender picker shows both choices, each label in the box its tap picks.
        for ((box, label) in listOf(R.id.female_container to R.id.tv_female, R.id.male_container to R.id.tv_male)) {
            val choice = step.findViewById<View>(box)!!
            assertTrue(choice.height > 0 && choice.findViewById<View>(label)!!.isShown)
        }
        val birthday = step.findViewById<View>(R.id.birthday_container)!!
        assertTrue(birthday.height > 0)
        birthday.performClick()
        val picker = step.shown<DatePickerBottomSheet>().requireView()
        (picker.findViewById<ViewGroup>(R.id.date_picker_view)!!.getChildAt(0) as DatePicker).updateDate(1995, 4, 10)
        picker.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertTrue(step.findViewById<TextView>(R.id.tv_birthday)!!.text.contains("1995"))
        val done = step.findViewById<View>(R.id.btn_getting_started)!!
        assertTrue(done.isEnabled)
        done.performClick()
        step.shown<MissingDataBottomSheetFragment>().requireView().findViewById<View>(R.id.btn_skip)!!.performClick()

        val next = nextScreenAfter(step)!!
        optional.pause().stop()
        assertEquals(WhatsNextActivity::class.java.name, next.component?.className)
        val whatsNext = Robolectric.buildActivity(WhatsNextActivity::class.java, next).setup().get()
        val content = { id: Int -> whatsNext.findViewById<TextView>(id)?.text?.toString() }
        // The server's top-ranked promotion, with its discount.
        assertTrue(waitFor { content(R.id.tv_promo) == "PALM15" })
        assertEquals("15% off", content(R.id.tv_promo_title))
        assertEquals(app.getString(R.string.whats_next_promo_discount, "15"), content(R.id.tv_teaser))
        assertTrue(waitFor { GlobalContext.get().get<WhatsNextPromoTimerStore>().getSettings()?.promoCode == "PALM15" })
        // A tap on the promo card, where its code shows, goes on to the main page: its tab keeps the page's room over the timer's bar.
        tap(whatsNext.findViewById(R.id.tv_promo)!!)
        val mainPage = nextScreenAfter(whatsNext)!!
        assertEquals(CustomerMainActivity::class.java.name, mainPage.component?.className)
        val main = Robolectric.buildActivity(CustomerMainActivity::class.java, mainPage).setup().get()
        val timer = main.findViewById<View>(R.id.koinz_home_timer)!!
        assertTrue(waitFor { timer.isShown })
        assertTrue(main.findViewById<View>(R.id.fl_fragment_container)!!.height > timer.height)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(CustomerMainActivity::class.java.name, nextScreenAfter(splash)?.component?.className)
    }

    @Test
    fun giftTypeShowsTheGiftToOrderNext() {
        // A customer with 30 of the 60 points of Bean House's espresso, synced as the app does.
        val app = RuntimeEnvironment.getApplication()
        buyEspressos(signedInCustomer(), 1)
        SyncManager.obtain(app).startSyncFromPrefs(app)
        val dao = AppDatabase.getInstance(app).getReviewDao()
        assertTrue(waitFor { Executors.newSingleThreadExecutor().submit<Store?> { dao.getById("st-bean") }.get()?.points == 30 })

        val whatsNext = Robolectric.buildActivity(WhatsNextActivity::class.java, WhatsNextActivity.createIntent(app)).setup().get()
        val lockedGift = whatsNext.findViewById<View>(R.id.layout_locked_gift)!!
        assertTrue(waitFor { lockedGift.visibility == View.VISIBLE })
        assertEquals(app.getString(R.string.from_placeholder, "Bean House"), lockedGift.findViewById<TextView>(R.id.tv_store_name)!!.text.toString())
    }
}
