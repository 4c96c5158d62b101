package tech.renlerex.shopx.experiments.talroLix.view

import android.view.View
import android.widget.TextView
import app.config.WHATS_NEXT_ORDER_NOW_VIEW_KEY
import app.config.WHATS_NEXT_V5X0_TIMER_KEY
import app.dto.CustomerLoginResponse
import app.prefs.TalroLixPromoTimerStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import sync.SyncManager
import tech.renlerex.shopx.MainThreadServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.activities.CustomerMainActivity
import tech.renlerex.shopx.ui.activities.buyEspressos
import tech.renlerex.shopx.ui.authentication.signupOptionalData.SignupOptionalDataActivity
import java.util.concurrent.Executors

/**
 * Sign-up's last step (the optional data) opens the what's-next screen, which shows the content
 * of the user's experiment type: with the promo-with-timer type, the customer's top-ranked promo
 * from the server, and the promo's timer is saved for the main page; with the gift type, the gift
 * the customer is closest to.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNextTest : MainThreadServerTest() {
    @After
    fun clearConfig() = FirebaseRemoteConfig.getInstance().clearValues()

    @Test
    fun signUpsLastStepOpensWhatsNextWithThePromoAndSavesItsTimer() {
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setValue("referral_config", """{"is_enabled":true,"variant":"v5.1"}""")
        remote.setValue(WHATS_NEXT_ORDER_NOW_VIEW_KEY, """{"promo_type":"promo_with_timer"}""")
        remote.setValue(WHATS_NEXT_V5X0_TIMER_KEY, """{"timer_duration":900,"warning_threshold":0.2}""")
        val token = signedInCustomer()
        // The optional-data step as the earlier steps leave it, with the token the sign-up returned.
        val app = RuntimeEnvironment.getApplication()
        val step = Robolectric.buildActivity(SignupOptionalDataActivity::class.java, SignupOptionalDataActivity.createIntent(app, "phone")).setup().get()
        step.loginResponse = CustomerLoginResponse(token)

        // The customer goes on without the optional data and skips it.
        step.findViewById<View>(R.id.btn_getting_started)!!.performClick()
        var sheet: MissingDataBottomSheetFragment? = null
        assertTrue(waitFor { sheet = step.supportFragmentManager.fragments.filterIsInstance<MissingDataBottomSheetFragment>().firstOrNull(); sheet?.view != null })
        sheet!!.requireView().findViewById<View>(R.id.btn_skip)!!.performClick()

        val next = nextScreenAfter(step)!!
        assertEquals(TalroLixActivity::class.java.name, next.component?.className)
        val whatsNext = Robolectric.buildActivity(TalroLixActivity::class.java, next).setup().get()
        val content = { id: Int -> whatsNext.findViewById<TextView>(id)?.text?.toString() }
        // The server's top-ranked promotion, with its discount.
        assertTrue(waitFor { content(R.id.tv_promo) == "PALM15" })
        assertEquals("15% off", content(R.id.tv_promo_title))
        assertEquals(app.getString(R.string.whats_next_promo_discount, "15"), content(R.id.tv_teaser))
        assertTrue(waitFor { GlobalContext.get().get<TalroLixPromoTimerStore>().getSettings()?.promoCode == "PALM15" })
        // A tap on the promo card, where its code shows, goes on to the main page.
        tap(whatsNext.findViewById(R.id.tv_promo)!!)
        assertEquals(CustomerMainActivity::class.java.name, nextScreenAfter(whatsNext)?.component?.className)
    }

    @Test
    fun giftTypeShowsTheGiftToOrderNext() {
        // A customer with 30 of the 60 points of Bean House's espresso, synced as the app does.
        val app = RuntimeEnvironment.getApplication()
        buyEspressos(signedInCustomer(), 1)
        SyncManager.obtain(app).startSyncFromPrefs(app)
        val dao = AppDatabase.getInstance(app).getReviewDao()
        assertTrue(waitFor { Executors.newSingleThreadExecutor().submit<Store?> { dao.getById("st-bean") }.get()?.points == 30 })

        val whatsNext = Robolectric.buildActivity(TalroLixActivity::class.java, TalroLixActivity.createIntent(app)).setup().get()
        val lockedGift = whatsNext.findViewById<View>(R.id.layout_locked_gift)!!
        assertTrue(waitFor { lockedGift.visibility == View.VISIBLE })
        assertEquals(app.getString(R.string.from_placeholder, "Bean House"), lockedGift.findViewById<TextView>(R.id.tv_store_name)!!.text.toString())
    }
}
